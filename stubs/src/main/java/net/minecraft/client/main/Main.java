// Minecraft's client main, the example: loads the mods, wears the named items on a player in a client level, ticks once and prints what the mod made of them
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.BufferUploader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * Unlike Minecraft's client entry point, which parses launch options and opens the game window,
 * this runs one scripted session and prints what it produced.
 */
public class Main {
    public static void main(String[] args) {
        ModLoader.loadMods();
        ClientLevel level = new ClientLevel();
        Player player = new Player(level);
        level.m_7967_(player);
        List<ItemStack> worn = new ArrayList<>();
        Iterator<String> names = List.of(args).iterator();
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
            for (ICurioStacksHandler slots : handler.getCurios().values()) {
                for (int slot = 0; slot < slots.getSlots() && names.hasNext(); slot++) {
                    ItemStack stack = new ItemStack(Items.byName(names.next()));
                    slots.getStacks().setStackInSlot(slot, stack);
                    worn.add(stack);
                }
            }
        });
        level.tick();
        GuiGraphics graphics = new GuiGraphics();
        for (ItemStack stack : worn) {
            System.out.println("tags: " + stack.m_41784_());
            System.out.println("name: " + stack.getHoverName().getString());
            graphics.drawnText.clear();
            BufferUploader.DRAWN.clear();
            graphics.renderItem(player, level, stack, 8, 8, 0);
            graphics.renderTooltip(new Font(), stack, 40, 120);
            System.out.println("tooltip:");
            graphics.drawnText.forEach(line -> System.out.println("  " + line));
            System.out.println("quads drawn:");
            BufferUploader.DRAWN.forEach(quad -> System.out.printf("  %s (%.0f,%.0f)-(%.0f,%.0f)%n", quad.texture() == null ? "tooltip background" : quad.texture(), quad.x1(), quad.y1(), quad.x2(), quad.y2()));
            System.out.println();
        }
        System.out.printf("max health %.2f, armor %d, speed %.4f%n", player.getMaxHealth(), player.getArmorValue(), player.getSpeed());
    }
}
