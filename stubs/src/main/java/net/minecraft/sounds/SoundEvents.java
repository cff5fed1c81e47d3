// Minecraft's SoundEvents: the sounds the mod plays
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent(new ResourceLocation("block.beacon.activate"));
    public static final SoundEvent f_215735_ = new SoundEvent(new ResourceLocation("placeholder.f_215735_"));
}
