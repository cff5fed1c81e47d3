/*
 * Client particle drawn from a sprite set: the provider builds it at the requested spot with no
 * movement and attaches the sprites, and each update lowers f_107230_ by a fixed step until it
 * reaches zero or below, at which point m_107274_ is called.
 */
package com.quamevia.curioattributemod.Particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * The marker over a floating pain item: it fades out over about 50 ticks.
 */
public class time extends TextureSheetParticle {
    public time(ClientLevel level, double x, double y, double z, float movementX, float movementY, float movementZ, int minlife, boolean checkSkylight) {
        super(level, x, y, z, movementX, movementY, movementZ);
        this.f_107225_ = 100;
    }

    protected int m_6355_(float partialTick) {
        // A fixed 240, whatever partialTick is.
        return 240;
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // At 0.02 per update, a value starting at 1.0 reaches zero after 50 updates; the check
        // uses <= so float rounding just under zero still counts.
        this.f_107230_ -= 0.02F;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double d1, double d2, double d3) {
            time particle = new time(world, x, y, z, 0.f, 0.f, 0.f, 0, true);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
