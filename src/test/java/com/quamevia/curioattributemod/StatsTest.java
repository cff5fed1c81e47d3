/*
 * Checks the stat changes worn curios make on a fresh player by reading max health, armor and
 * speed straight after equipping; unflagged stacks give the baseline of 20 health, 0 armor and 0.1
 * speed.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class StatsTest extends Stand {
    private float maxHealth(ItemStack... worn) {
        return player(worn).getMaxHealth();
    }

    @Test
    void curiosChangeMaxHealth() {
        assertEquals(28.6F, maxHealth(stack("quamevia", "steel", "paper")), 1e-4);
        // 20.8 is a 4% rise on the base of 20 at happy 4.
        assertEquals(20.8F, maxHealth(stack("can_has_attribute", "happy", 4)), 1e-4);
        assertEquals(17, maxHealth(stack("quamevia", "demon", 3)), 1e-4);
        assertEquals(20, maxHealth(stack("steel", "paper", "demon", 3)), 1e-4);
    }

    @Test
    void eachWornStackScalesTheTotalOfTheOnesBeforeIt() {
        assertEquals(28.6F, maxHealth(stack("quamevia", "steel"), stack("quamevia", "paper")), 1e-4);
        // Swapping the two stacks changes the result, so the order of the slots matters.
        assertEquals(28, maxHealth(stack("quamevia", "paper"), stack("quamevia", "steel")), 1e-4);
    }

    @Test
    void curiosChangeArmorInWholePoints() {
        Player player = player(stack("quamevia", "active", 1, "stone", "coconut"));
        // 8 and 4 are whole points, since getArmorValue returns an int.
        assertEquals(8, player.getArmorValue());
        assertEquals(4, player(stack("quamevia", "stone", "tricolor_crystal")).getArmorValue());
        assertEquals(0, player(stack("stone", "coconut")).getArmorValue());
    }

    @Test
    void curiosChangeSpeed() {
        // 0.1104 is 10.4% over the 0.1 base, and it appears only with the can_has_attribute flag.
        assertEquals(0.1104F, player(stack("can_has_attribute", "sad", -4, "seed")).getSpeed(), 1e-6);
        assertEquals(0.1F, player(stack("sad", -4, "seed")).getSpeed(), 1e-6);
    }
}
