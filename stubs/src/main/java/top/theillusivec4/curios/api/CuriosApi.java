// Curios API: every player gets, on first use, empty ring (2), necklace (1) and charm (1) slots; other entities have none
package top.theillusivec4.curios.api;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();
    private static final ICuriosHelper HELPER = entity -> entity instanceof Player
            ? LazyOptional.of(HANDLERS.computeIfAbsent(entity, e -> newHandler()))
            : LazyOptional.empty();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    private static ICuriosItemHandler newHandler() {
        // Slot types and counts are fixed here, whereas Curios builds them from registered slot
        // types.
        Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
        curios.put("ring", new Slots(2));
        curios.put("necklace", new Slots(1));
        curios.put("charm", new Slots(1));
        return () -> curios;
    }

    private static class Slots implements ICurioStacksHandler, IDynamicStackHandler {
        private final ItemStack[] stacks;

        Slots(int count) {
            stacks = new ItemStack[count];
            Arrays.fill(stacks, ItemStack.EMPTY);
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public int getSlots() {
            return stacks.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stacks[slot];
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }
    }
}
