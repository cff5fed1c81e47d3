// Minecraft's Mth: random numbers in a range
package net.minecraft.util;

public class Mth {
    /**
     * Max below min throws here; Minecraft returns min.
     */
    public static int m_216271_(RandomSource random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static float m_216267_(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
