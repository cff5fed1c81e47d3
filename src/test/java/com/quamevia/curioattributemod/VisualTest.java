/*
 * Checks what the mod draws: particles spawned over tagged item entities near a player, how long
 * two particle kinds last, overlay quads on rendered items and icon quads on tooltips. Drawn quads
 * are read from the static BufferUploader.DRAWN list, each holding a texture plus screen and
 * texture coordinates.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.BufferUploader.Quad;
import com.quamevia.curioattributemod.Particle.Reg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VisualTest extends Stand {
    private static final String[] SMALL = {"grail", "triangle", "candle", "book", "stone", "moss", "steel", "pear", "cherry",
            "paper", "apple", "seed", "coconut", "amber", "drug", "treasure_chest", "sacred", "tricolor_crystal", "black_apple"};

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("quamevia", "textures/" + name + ".png");
    }

    @BeforeEach
    void clearDrawn() {
        BufferUploader.DRAWN.clear();
    }

    private int lifetime(SimpleParticleType type) {
        level.m_7106_(type, 0, 0, 0, 0, 0, 0);
        int ticks = 0;
        // Ticks until the level holds no particles, capped at 1000 so a particle that never ends
        // fails the test instead of hanging it.
        for (; !level.particles.isEmpty() && ticks < 1000; ticks++) {
            level.tick();
        }
        return ticks;
    }

    @Test
    void aPlayersTickPutsParticlesOverTaggedItemsWithinEightBlocks() {
        player();
        ItemStack pain = new ItemStack(Items.f_41905_);
        pain.m_41784_().m_128379_("pain", true);
        ItemStack slime = new ItemStack(Items.f_42518_);
        slime.m_41784_().m_128379_("i_c", true);
        item(pain, 3, 0, 0, 0);
        item(slime, 0, 0, 3, 0);
        item(stack("lightning"), -3, 0, 0, 0);
        item(stack("die"), 0, 0, -3, 0);
        item(stack("black_apple"), 3, 0, 3, 0);
        // A copy of the pain stone 10 blocks away lies beyond the eight-block reach and gets no
        // particle, while the five nearer tagged items give five.
        item(pain.m_41777_(), 10, 0, 0, 0);
        level.tick();
        Map<String, Integer> kinds = new TreeMap<>();
        level.particles.forEach(particle -> kinds.merge(particle.getClass().getSimpleName(), 1, Integer::sum));
        assertEquals(Map.of("blood", 2, "ic", 1, "lightning", 1, "time", 1), kinds);
    }

    @Test
    void particlesFadeByTheirOwnRuleUntilTheLevelDropsThem() {
        assertEquals(200, lifetime(Reg.BLOOD.get()), 2);
        assertEquals(19, lifetime(Reg.IC.get()), 1);
    }

    @Test
    void renderedItemsGetOverlaysScrollingWithTheEntitysTicks() {
        Player player = player();
        // Setting the player's age to 10 fixes the scroll offset at 0.3125 in the quads below.
        player.f_19797_ = 10;
        GuiGraphics graphics = new GuiGraphics();
        graphics.renderItem(player, level, stack("demon", 3, "die"), 20, 30, 0);
        graphics.renderItem(player, level, stack("lightning"), 20, 30, 0);
        graphics.renderItem(player, level, stack("die"), 20, 30, 0);
        List<Quad> drawn = BufferUploader.DRAWN;
        assertEquals(5, drawn.size());
        // A 16 × 16 square at (20, 30); demon shifts only the second texture coordinate of each
        // pair by 0.3125, while creeper_armor below shifts both.
        assertEquals(new Quad(texture("demon"), 20, 30, 36, 46, 0, 0.3125F, 1, 1.3125F), drawn.get(1));
        assertEquals(new Quad(texture("creeper_armor"), 20, 30, 36, 46, 0.3125F, 0.3125F, 1.3125F, 1.3125F), drawn.get(3));
        assertEquals(drawn.get(0).texture(), drawn.get(4).texture());
    }

    @Test
    void aTooltipGetsItsLargeIconsAtItsCornerAfterTheBackground() {
        new GuiGraphics().renderTooltip(new Font(), stack("industry_curio", "die", "moon", "war"), 40, 120);
        List<Quad> drawn = BufferUploader.DRAWN;
        List<ResourceLocation> textures = new ArrayList<>();
        drawn.forEach(quad -> textures.add(quad.texture()));
        // null is the tooltip background, drawn before the large icons; die's texture is drawn
        // twice, both before and after moon.
        assertEquals(Arrays.asList(null, texture("industry_curio"), texture("die"), texture("moon"), texture("die"), texture("war")), textures);
        // Large icons are 48 pixels square; industry_curio starts at (44, 100) and war at (40,
        // 96), with the mouse at (40, 120).
        assertEquals(new Quad(texture("industry_curio"), 44, 100, 92, 148, 0, 0, 1, 1), drawn.get(1));
        assertEquals(new Quad(texture("war"), 40, 96, 88, 144, 0, 0, 1, 1), drawn.get(5));
    }

    @Test
    void aTooltipGetsItsSmallIconsLeftOfTheMouseBeforeTheBackground() {
        new GuiGraphics().renderTooltip(new Font(), stack((Object[]) SMALL), 200, 120);
        List<Quad> drawn = BufferUploader.DRAWN;
        assertEquals(SMALL.length + 1, drawn.size());
        for (int i = 0; i < SMALL.length; i++) {
            // Each small icon is 24 pixels square and sits 12 left of the one before, so they
            // overlap by half: the first spans 188 to 212, the second 176 to 200, each from y 96
            // to 120.
            int x = 200 - 12 * (i + 1);
            assertEquals(new Quad(texture(SMALL[i]), x, 96, x + 24, 120, 0, 0, 1, 1), drawn.get(i));
        }
        // The background comes last, after every small icon.
        assertNull(drawn.get(SMALL.length).texture());
    }
}
