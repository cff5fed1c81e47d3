/*
 * Client-side sprite particle: the Provider record builds an eye at the requested position with
 * zero movement and picks its sprite, after which each m_5989_ call shrinks f_107663_ and fades
 * f_107230_ until m_107274_ is called.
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

public class eye extends TextureSheetParticle{
    public eye(ClientLevel level, double x, double y, double z, float movementX, float movementY, float movementZ, int minlife, boolean checkSkylight) {
        super(level, x, y, z, movementX, movementY, movementZ);
        this.f_107225_ = 350;
        // f_107663_ is doubled before the per-call shrinking starts.
        this.f_107663_ *= 2;
        this.f_107230_ = 0.5F;
    }


    protected int m_6355_(float partialTick) {
        return 240;
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        this.f_107663_ *= 0.9F;
        // From the 0.5 set in the constructor, steps of 0.025 reach zero after about 20 calls, and
        // by then f_107663_ has been scaled by 0.9^20 ≈ 0.12.
        this.f_107230_ -= 0.025F;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double d1, double d2, double d3) {
            // d1, d2 and d3 are not passed on, so the particle always starts with zero movement.
            eye particle = new eye(world, x, y, z, 0.f, 0.f, 0.f, 0, true);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
