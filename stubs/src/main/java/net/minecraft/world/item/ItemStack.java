// Minecraft's ItemStack: an item, its count and its tag (getHoverName is the mixin's target)
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ItemStack m_41777_() {
        // Copies an empty stack too, where the game returns EMPTY.
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41613_() {
        return count;
    }

    public UseAnim m_41780_() {
        return item.getUseAnimation();
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public String m_41778_() {
        return item.getDescriptionId();
    }

    public Component getHoverName() {
        // Ignores any custom name in the tag; the game shows it.
        return Component.m_237115_(m_41778_());
    }

    public FoodProperties getFoodProperties(LivingEntity entity) {
        return item.getFoodProperties();
    }
}
