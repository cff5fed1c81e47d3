// Minecraft's Item: an item type with its description id, food and use animation
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    private final String descriptionId;
    private final FoodProperties food;
    private final UseAnim useAnimation;

    /**
     * Takes the description id directly; the game builds it from the item's registry name.
     */
    public Item(String descriptionId, FoodProperties food, UseAnim useAnimation) {
        this.descriptionId = descriptionId;
        this.food = food;
        this.useAnimation = useAnimation;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public FoodProperties getFoodProperties() {
        return food;
    }

    public UseAnim getUseAnimation() {
        return useAnimation;
    }
}
