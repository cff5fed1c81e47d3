// Minecraft's LivingEntity: health, effects, and the tick and heal events Forge posts (getMaxHealth and getArmorValue are mixin targets)
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;

    public LivingEntity(Level level) {
        super(level);
        health = getMaxHealth();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * Fixed here; the game reads the max-health attribute.
     */
    public float getMaxHealth() {
        return 20;
    }

    public final float m_21233_() {
        return getMaxHealth();
    }

    /**
     * Fixed here; the game reads the armour attribute.
     */
    public int getArmorValue() {
        return 0;
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getAmount() > 0 && health > 0) {
            setHealth(health + event.getAmount());
        }
    }

    /**
     * Replaces any current effect of this kind; the game merges the two.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.tick();
    }
}
