/*
 * Client-side sprite particle that grows while it fades: the Provider record builds an ic with its
 * sprite, the constructor zeroes all movement, and each m_5989_ call advances f_107231_ and
 * f_107204_, enlarges f_107663_ and lowers f_107230_ until m_107274_ is called.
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

public class ic extends TextureSheetParticle {
    public ic(ClientLevel level, double x, double y, double z, float movementX, float movementY, float movementZ, int minlife, boolean checkSkylight) {
        // The movement arguments are ignored and zeros passed instead; m_172260_ below is given
        // zeros as well.
        super(level, x, y, z, 0.f, 0.f, 0.f);
        this.f_107225_ = 60;
        this.f_107663_ *= 2;
        this.m_172260_(0,0,0);
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // f_107231_ and f_107204_ get the same 0.5 step on each call.
        this.f_107231_ += 0.5F;
        this.f_107204_ += 0.5F;
        this.f_107663_ *= 1.025F;
        // From 1.0, steps of 0.055 reach zero on the 19th call, by which time f_107663_ has grown
        // by 1.025^19 ≈ 1.6.
        this.f_107230_ -= 0.055F;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
        super.m_5989_();
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double d1, double d2, double d3) {
            ic particle = new ic(world, x, y, z, 0.f, 0.f, 0.f, 0, true);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
