/*
 * Checks the tooltip and name text the mod builds for tagged stacks by posting a tooltip event
 * over a list holding the name and a lore line, then reading the lines in order; rendering is
 * checked through GuiGraphics, which records the text it draws. Holding Ctrl, set through the
 * static Screen.controlDown, swaps short curio lines for long ones.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

class TextTest extends Stand {
    private static final String[] CURIOS = {"black_apple", "lightning", "industry_curio", "grail", "candle", "triangle", "book",
            "moon", "die", "war", "treasure_chest", "sacred", "tricolor_crystal", "stone", "moss", "steel", "apple", "cherry",
            "paper", "pear", "seed", "coconut", "amber", "drug"};

    private static List<Component> lines(ItemStack stack) {
        // The lore entry shows that added lines go between the name and whatever was already
        // there.
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName(), Component.literal("lore")));
        // A null player is passed, so the lines shown do not depend on one.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines;
    }

    private static List<String> tooltip(ItemStack stack) {
        return lines(stack).stream().map(Component::getString).toList();
    }

    @Test
    void theTooltipListsAttributesThenCuriosUnderTheName() {
        ItemStack stack = stack("quamevia", "can_has_curio", "radiation", 5, "grail");
        String name = stack.getHoverName().getString();
        assertEquals(List.of(name, "Attributes: ", "Damage dealt: 5%", "Curio traits: ", "Grail: kills heal (Ctrl)", "lore"), tooltip(stack));
        // Index 3 is the curio header, styled bold and gold.
        assertEquals(List.of(ChatFormatting.BOLD, ChatFormatting.GOLD), ((MutableComponent) lines(stack).get(3)).getStyle());
        Screen.controlDown = true;
        try {
            assertEquals("Grail: each kill heals 15% of max health; max health -10%; counts 1 for the book", tooltip(stack).get(4));
        } finally {
            Screen.controlDown = false;
        }
        GuiGraphics graphics = new GuiGraphics();
        graphics.renderTooltip(new Font(), stack, 40, 120);
        // The drawn text is the first five lines, from the name through the grail line, without
        // the trailing lore.
        assertEquals(tooltip(stack).subList(0, 5), graphics.drawnText);
    }

    @Test
    void demonAndIndustryLinesCarryTheirNumbers() {
        assertEquals(List.of("Attributes: ", "Demon:", " ┊ Max health: -3%", " ┊ Damage dealt: 3%"), tooltip(stack("quamevia", "demon", 3)).subList(1, 5));
        assertEquals("Poisons on hit: time: 2s / lvl: 3 / 8%", tooltip(stack("quamevia", "industry", 8)).get(2));
    }

    @Test
    void anUnrolledStackKeepsItsTooltipAndName() {
        ItemStack stack = stack("can_has_curio", "grail", "radiation", 5);
        // can_has_curio without quamevia adds nothing, and the name keeps its plain translation
        // key.
        assertEquals(List.of("item.minecraft.diamond", "lore"), tooltip(stack));
        assertEquals("item.minecraft.diamond", stack.getHoverName().getString());
        ItemStack plain = new ItemStack(Items.DIAMOND);
        GuiGraphics graphics = new GuiGraphics();
        graphics.renderTooltip(new Font(), plain, 40, 120);
        graphics.renderItem(player(), level, plain, 0, 0, 0);
        // m_41782_ must stay false after the plain stack is shown and drawn.
        assertFalse(plain.m_41782_());
    }

    @Test
    void theNameGainsALabelPerAttribute() {
        // Each label is followed by a space, so the name ends with one.
        assertEquals("item.minecraft.diamond Happy Radiant ", stack("quamevia", "happy", 2, "radiation", 5).getHoverName().getString());
    }

    @Test
    void everyKeyTheModShowsResolvesFromTheLanguageFile() {
        List<Object> tags = new ArrayList<>(List.of("quamevia", "can_has_curio", "happy", 1, "irascible", 1, "sad", 1, "active", 1,
                "industry", 1, "biochemistry", 1, "radiation", 1, "doomsday", 1, "demon", 1));
        tags.addAll(List.of(CURIOS));
        ItemStack stack = stack(tags.toArray());
        List<String> shown = new ArrayList<>(tooltip(stack));
        Screen.controlDown = true;
        try {
            shown.addAll(tooltip(stack));
        } finally {
            Screen.controlDown = false;
        }
        // Per pass: 1 name, 1 attribute header, eight one-line attributes and traits, 3 lines for
        // demon, 1 curio header, 24 curios and 1 lore line, 39 in all; two passes give 78.
        assertEquals(2 * (1 + 1 + 4 + 4 + 3 + 1 + CURIOS.length + 1), shown.size());
        for (String line : shown) {
            // An unresolved key shows as itself, so any line containing quamevia. marks a key
            // missing from the language file.
            assertFalse(line.contains("quamevia."), line);
        }
    }
}
