// Minecraft's Player: food data and walking speed (getSpeed is the mixin's target)
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(level);
    }

    public float getSpeed() {
        // Fixed here, unlike the game, which reads the movement speed attribute.
        return 0.1F;
    }

    public FoodData m_36324_() {
        return foodData;
    }
}
