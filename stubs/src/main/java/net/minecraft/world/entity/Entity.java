// Minecraft's Entity: position, movement, gravity flag and tick count in its level
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean noGravity;
    private boolean removed;
    public int f_19797_;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public int m_146903_() {
        return (int) Math.floor(m_20185_());
    }

    public int m_146904_() {
        return (int) Math.floor(m_20186_());
    }

    public int m_146907_() {
        return (int) Math.floor(m_20189_());
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    /**
     * Moving by the whole delta each tick happens here, whereas Minecraft's base Entity tick moves
     * nothing and leaves motion to subclasses.
     */
    public void tick() {
        f_19797_++;
        position = position.m_82520_(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_);
    }
}
