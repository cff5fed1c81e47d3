// Minecraft's ClientLevel: a level that also makes, keeps and ticks particles
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // The level keeps particles here, not Minecraft's particle engine.
        Particle particle = ParticleEngine.createParticle(options, this, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            particles.add(particle);
        }
    }

    @Override
    public void tick() {
        super.tick();
        particles.forEach(Particle::m_5989_);
        particles.removeIf(particle -> !particle.isAlive());
    }
}
