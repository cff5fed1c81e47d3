/*
 * Client-side sprite particle: the Provider record builds a lightning at the requested position
 * with zero movement and picks its sprite, then each m_5989_ call advances f_107231_ and f_107204_
 * by 0.5, shrinks f_107663_ and lowers f_107230_ until m_107274_ is called.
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

public class lightning extends TextureSheetParticle {
    public lightning(ClientLevel level, double x, double y, double z, float movementX, float movementY, float movementZ, int minlife, boolean checkSkylight) {
        super(level, x, y, z, movementX, movementY, movementZ);
        this.f_107225_ = 450;
        // f_107663_ is doubled before the per-call shrinking begins.
        this.f_107663_ *= 2;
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
        this.f_107231_ += 0.5F;
        this.f_107204_ += 0.5F;
        // Scaling by 0.925 per call leaves about 0.46 of the start after 10 calls, while the 0.005
        // step on f_107230_ needs about 200 calls to take 1.0 to zero, so the size drops far
        // faster than f_107230_ falls.
        this.f_107663_ *= 0.925F;
        this.f_107230_ -= 0.005F;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double d1, double d2, double d3) {
            lightning particle = new lightning(world, x, y, z, 0.f, 0.f, 0.f, 0, true);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
