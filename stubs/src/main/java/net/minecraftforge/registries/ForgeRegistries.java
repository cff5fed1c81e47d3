// Forge's ForgeRegistries: the registries the mod adds to
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;

public class ForgeRegistries {
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();
}
