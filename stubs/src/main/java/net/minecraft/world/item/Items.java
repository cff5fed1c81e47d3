// Minecraft's Items: the few vanilla items the mod, its tests and the example use, found by name
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;

public class Items {
    private static final Map<String, Item> BY_NAME = new HashMap<>();
    public static final Item f_41905_ = register("stone", "block.minecraft.stone", null, UseAnim.NONE);
    public static final Item f_42518_ = register("slime_ball", "item.minecraft.slime_ball", null, UseAnim.NONE);
    public static final Item f_42417_ = register("gold_ingot", "item.minecraft.gold_ingot", null, UseAnim.NONE);
    public static final Item DIAMOND = register("diamond", "item.minecraft.diamond", null, UseAnim.NONE);
    public static final Item APPLE = register("apple", "item.minecraft.apple", new FoodProperties(4), UseAnim.EAT);
    public static final Item HONEY_BOTTLE = register("honey_bottle", "item.minecraft.honey_bottle", new FoodProperties(6), UseAnim.DRINK);

    private static Item register(String name, String descriptionId, FoodProperties food, UseAnim useAnimation) {
        Item item = new Item(descriptionId, food, useAnimation);
        BY_NAME.put(name, item);
        return item;
    }

    /**
     * Not part of the game's Items; looks up only the items registered above by bare name and
     * throws for any other.
     */
    public static Item byName(String name) {
        Item item = BY_NAME.get(name);
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name + ", known: " + BY_NAME.keySet());
        }
        return item;
    }
}
