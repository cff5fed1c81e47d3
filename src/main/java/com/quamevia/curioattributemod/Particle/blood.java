/*
 * Client-side sprite particle: the Provider record builds a blood at the requested position with
 * zero movement and picks its sprite from the given set, then each m_5989_ call shrinks f_107663_
 * and lowers f_107230_ until m_107274_ is called.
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

public class blood extends TextureSheetParticle {
    public blood(ClientLevel level, double x, double y, double z, float movementX, float movementY, float movementZ, int minlife, boolean checkSkylight) {
        super(level, x, y, z, movementX, movementY, movementZ);
        this.f_107225_ = 500;
        // Enlarges the inherited f_107663_ by a quarter before the per-call shrinking starts.
        this.f_107663_ *= 1.25F;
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
        // Multiplying by 0.925 per call leaves f_107663_ at about 0.46 of its start after 10 calls
        // (0.925^10 ≈ 0.458).
        this.f_107663_ *= 0.925F;
        // A step of 0.005 takes about 200 calls to bring a value of 1.0 down to zero.
        this.f_107230_ -= 0.005F;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double d1, double d2, double d3) {
            // d1, d2 and d3 are not passed on, so the particle always starts with zero movement.
            blood particle = new blood(world, x, y, z, 0.f, 0.f, 0.f, 0, true);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
