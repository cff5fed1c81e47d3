package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quamevia.curioattributemod.Particle.blood;
import com.quamevia.curioattributemod.Particle.eye;
import com.quamevia.curioattributemod.Particle.ic;
import com.quamevia.curioattributemod.Particle.lightning;
import com.quamevia.curioattributemod.Particle.time;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends Stand {
    @Test
    void loadingRegistersTheFiveParticleTypesWithTheirProviders() {
        Map<String, Class<?>> kinds = Map.of("time", time.class, "ic", ic.class, "lightning", lightning.class, "blood", blood.class, "eye", eye.class);
        kinds.forEach((name, kind) -> {
            ParticleOptions type = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("quamevia", name));
            level.m_7106_(type, 0, 0, 0, 0, 0, 0);
            assertInstanceOf(kind, level.particles.get(level.particles.size() - 1), name);
        });
        assertEquals(5, level.particles.size());
    }

    @Test
    void aTickRollsAWornItemOnceWithinTheRanges() {
        ItemStack plain = new ItemStack(Items.DIAMOND);
        player(plain);
        level.tick();
        CompoundTag tag = plain.m_41784_();
        assertTrue(tag.m_128471_("quamevia") && tag.m_128471_("can_has_attribute") && tag.m_128471_("can_has_curio"));
        int rolled = 0;
        for (Object[] range : List.of(new Object[] {"industry", 1, 20}, new Object[] {"biochemistry", -10, 10},
                new Object[] {"radiation", -5, 5}, new Object[] {"doomsday", -2, 2}, new Object[] {"demon", 1, 3})) {
            int value = tag.m_128451_((String) range[0]);
            if (value != 0) {
                rolled++;
                assertTrue(value >= (int) range[1] && value <= (int) range[2], range[0] + " " + value);
            }
        }
        assertTrue(rolled <= 2);
        assertEquals(rolled, tag.m_128451_("quamevia_size"));
        int traits = 0;
        for (Object[] range : List.of(new Object[] {"happy", 1, 4}, new Object[] {"irascible", 1, 5}, new Object[] {"sad", -4, 4}, new Object[] {"active", 1, 1})) {
            int value = tag.m_128451_((String) range[0]);
            if (value != 0) {
                traits++;
                assertTrue(value >= (int) range[1] && value <= (int) range[2], range[0] + " " + value);
            }
        }
        assertTrue(traits <= 1);
        String before = tag.toString();
        level.tick();
        assertEquals(before, plain.m_41784_().toString());
    }
}
