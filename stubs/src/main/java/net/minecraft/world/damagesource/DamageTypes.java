// Minecraft's DamageTypes: keys of the damage kinds the mod and its tests use
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268515_ = new ResourceKey<>(new ResourceLocation("magic"));
    public static final ResourceKey<DamageType> PLAYER_ATTACK = new ResourceKey<>(new ResourceLocation("player_attack"));
}
