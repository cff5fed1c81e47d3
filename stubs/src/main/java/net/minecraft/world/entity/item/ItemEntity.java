// Minecraft's ItemEntity: a dropped stack, thrown with a random push as the game does
package net.minecraft.world.entity.item;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    public int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        this.item = item;
        setPos(x, y, z);
        // Uses a fresh random source, not the entity's own as the game does.
        RandomSource random = RandomSource.m_216327_();
        m_20334_(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32010_(int delay) {
        pickupDelay = delay;
    }
}
