// Minecraft's Particle: position, velocity, age, lifetime, alpha, size and roll; removed past its lifetime
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double x, y, z;
    protected double xd, yd, zd;
    protected int age;
    protected int f_107225_;
    protected float f_107230_ = 1.0F;
    protected float f_107663_ = 0.2F;
    protected float f_107231_;
    protected float f_107204_;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        m_172260_(xd, yd, zd);
    }

    public abstract ParticleRenderType m_7556_();

    /**
     * Unlike Minecraft, this tick applies no gravity, friction or collision and moves by the full
     * speed each tick.
     */
    public void m_5989_() {
        if (age++ >= f_107225_) {
            m_107274_();
        } else {
            x += xd;
            y += yd;
            z += zd;
        }
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void m_172260_(double xd, double yd, double zd) {
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }
}
