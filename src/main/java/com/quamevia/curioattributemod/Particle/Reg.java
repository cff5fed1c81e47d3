package com.quamevia.curioattributemod.Particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "quamevia",bus = Mod.EventBusSubscriber.Bus.MOD,value = Dist.CLIENT)
public class Reg {
    /**
     * All five particle types are registered under the quamevia namespace; each registry
     * name must match a particle definition with that name.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "quamevia");
    /**
     * The false flag means these particles are not forced to render regardless of the client
     * particle setting.
     */
    public static final RegistryObject<SimpleParticleType> TIME = PARTICLE_TYPES.register("time", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> IC = PARTICLE_TYPES.register("ic", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHTNING = PARTICLE_TYPES.register("lightning", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLOOD = PARTICLE_TYPES.register("blood", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> EYE = PARTICLE_TYPES.register("eye", () -> new SimpleParticleType(false));

    /**
     * Each sprite-set provider must be registered for every type above, or spawning that type on
     * the client has no factory.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerFactories(RegisterParticleProvidersEvent event) {
        // The registry name and the provider class are paired by hand here, for example
        // "lightning" goes to the lightning class through LIGHTNING.
        event.registerSpriteSet(TIME.get(), time.Provider::new);
        event.registerSpriteSet(IC.get(), ic.Provider::new);
        event.registerSpriteSet(LIGHTNING.get(),lightning.Provider::new);
        event.registerSpriteSet(BLOOD.get(),blood.Provider::new);
        event.registerSpriteSet(EYE.get(),eye.Provider::new);
    }

}
