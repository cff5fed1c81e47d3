/*
 * Tests what loading and the first ticks produce: each of five particle names resolves to a type
 * whose spawn adds one particle of the expected class, and one level tick gives every worn stack
 * its three flags plus at most two in-range attributes and one trait, rolled once and kept on
 * later ticks.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quamevia.curioattributemod.Particle.blood;
import com.quamevia.curioattributemod.Particle.eye;
import com.quamevia.curioattributemod.Particle.ic;
import com.quamevia.curioattributemod.Particle.lightning;
import com.quamevia.curioattributemod.Particle.time;

import java.util.ArrayList;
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
    /**
     * Inclusive bounds per int tag, as {min, max}.
     */
    private static final Map<String, int[]> ATTRIBUTES = Map.of("industry", new int[] {1, 20}, "biochemistry", new int[] {-10, 10},
            "radiation", new int[] {-5, 5}, "doomsday", new int[] {-2, 2}, "demon", new int[] {1, 3});
    private static final Map<String, int[]> TRAITS = Map.of("happy", new int[] {1, 4}, "irascible", new int[] {1, 5},
            "sad", new int[] {-4, 4}, "active", new int[] {1, 1});

    /** How many of the keys the tag holds, each checked to be within its range. */
    private static int within(CompoundTag tag, Map<String, int[]> ranges) {
        int found = 0;
        for (Map.Entry<String, int[]> range : ranges.entrySet()) {
            int value = tag.m_128451_(range.getKey());
            // Zero is taken as absent, so an attribute rolled to 0, which biochemistry, radiation,
            // doomsday and sad allow, is not counted.
            if (value != 0) {
                found++;
                assertTrue(value >= range.getValue()[0] && value <= range.getValue()[1], range.getKey() + " " + value);
            }
        }
        return found;
    }

    @Test
    void loadingRegistersTheFiveParticleTypesWithTheirProviders() {
        Map<String, Class<?>> kinds = Map.of("time", time.class, "ic", ic.class, "lightning", lightning.class, "blood", blood.class, "eye", eye.class);
        kinds.forEach((name, kind) -> {
            ParticleOptions type = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("quamevia", name));
            level.m_7106_(type, 0, 0, 0, 0, 0, 0);
            // The newest particle is the one just spawned, so its class is checked against the
            // name.
            assertInstanceOf(kind, level.particles.get(level.particles.size() - 1), name);
        });
        // Five in total shows each spawn added exactly one particle.
        assertEquals(5, level.particles.size());
    }

    @Test
    void aTickRollsEachWornItemOnceWithinTheRanges() {
        List<ItemStack> worn = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            worn.add(new ItemStack(Items.DIAMOND));
        }
        // Groups of four fill 25 players; 100 divides evenly, so subList never runs past the end.
        for (int i = 0; i < worn.size(); i += 4) {
            player(worn.subList(i, i + 4).toArray(new ItemStack[0]));
        }
        level.tick();
        int attributes = 0;
        List<String> rolled = new ArrayList<>();
        for (ItemStack stack : worn) {
            CompoundTag tag = stack.m_41784_();
            assertTrue(tag.m_128471_("quamevia") && tag.m_128471_("can_has_attribute") && tag.m_128471_("can_has_curio"));
            int count = within(tag, ATTRIBUTES);
            assertTrue(count <= 2);
            // quamevia_size has to equal the number of attributes actually present.
            assertEquals(count, tag.m_128451_("quamevia_size"));
            assertTrue(within(tag, TRAITS) <= 1);
            attributes += count;
            rolled.add(tag.toString());
        }
        // Across 100 stacks at least one attribute must come up, though a single stack may roll
        // none.
        assertTrue(attributes > 0);
        level.tick();
        // Tag strings after a second tick must match the first, so a stack already rolled is not
        // rolled again.
        assertEquals(rolled, worn.stream().map(stack -> stack.m_41784_().toString()).toList());
    }
}
