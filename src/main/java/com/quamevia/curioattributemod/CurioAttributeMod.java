/*
 * Sets up the mod on load: the constructor hooks the particle type register onto the mod loading
 * bus and subscribes five handler instances to the Forge game event bus, where gameplay events
 * reach them.
 */
package com.quamevia.curioattributemod;

import com.quamevia.curioattributemod.Attribute.EventAttribute;
import com.quamevia.curioattributemod.Attribute.EventQuameVia;
import com.quamevia.curioattributemod.Generate.Lightning;
import com.quamevia.curioattributemod.Particle.Reg;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("quamevia")
public class CurioAttributeMod {
    public CurioAttributeMod() {
        // Particle types are held in a deferred register, which must sit on the mod bus to be
        // filled during loading.
        Reg.PARTICLE_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(new Event());
        MinecraftForge.EVENT_BUS.register(new EventAttribute());
        MinecraftForge.EVENT_BUS.register(new EventQuameVia());
        MinecraftForge.EVENT_BUS.register(new Lightning());
        MinecraftForge.EVENT_BUS.register(new AllEvent());
    }
}
