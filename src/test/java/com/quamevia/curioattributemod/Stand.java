package com.quamevia.curioattributemod;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * Loads the mod once, as the game does, and builds players wearing tagged curios.
 */
public abstract class Stand {
    private static final Set<String> FLAGS = Set.of("quamevia", "can_has_attribute", "can_has_curio");

    static {
        // Runs once per JVM, when the first test class loads, so every test shares one load of the
        // mod.
        ModLoader.loadMods();
    }

    protected final ClientLevel level = new ClientLevel();

    /** A stack whose tags are given as flags, string tags holding their own name, or a name followed by its int. */
    protected static ItemStack stack(Object... tags) {
        ItemStack stack = new ItemStack(Items.DIAMOND);
        CompoundTag tag = stack.m_41784_();
        for (int i = 0; i < tags.length; i++) {
            String key = (String) tags[i];
            // An Integer right after a name is read as that name's value and skipped, even if the
            // name is one of the flags.
            if (i + 1 < tags.length && tags[i + 1] instanceof Integer value) {
                tag.m_128405_(key, value);
                i++;
            } else if (FLAGS.contains(key)) {
                tag.m_128379_(key, true);
            } else {
                tag.m_128359_(key, key);
            }
        }
        return stack;
    }

    /** A player in the level wearing the stacks in its ring, necklace and charm slots, in that order. */
    protected Player player(ItemStack... worn) {
        Player player = new Player(level);
        level.m_7967_(player);
        List<ItemStack> left = new ArrayList<>(List.of(worn));
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
            for (ICurioStacksHandler slots : handler.getCurios().values()) {
                // Slots are filled in the handler's order. Stacks left over once all slots are
                // full are dropped without notice.
                for (int i = 0; i < slots.getSlots() && !left.isEmpty(); i++) {
                    slots.getStacks().setStackInSlot(i, left.remove(0));
                }
            }
        });
        return player;
    }

    protected LivingEntity mob() {
        LivingEntity mob = new LivingEntity(level);
        level.m_7967_(mob);
        return mob;
    }

    /** A still item entity in the level, already the given number of ticks old. */
    protected ItemEntity item(ItemStack stack, double x, double y, double z, int age) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_20334_(0, 0, 0);
        // This sets the entity's age in ticks, so tests can start items at an age near a
        // threshold.
        item.f_19797_ = age;
        level.m_7967_(item);
        return item;
    }

    /**
     * Item entities, in the order they were added to the level.
     */
    protected List<ItemEntity> items() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
