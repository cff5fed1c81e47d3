// Forge's RenderTooltipEvent: a tooltip about to be drawn, its position and font; Pre before layout, Color for its colours
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderTooltipEvent extends Event {
    private final int x;
    private final int y;
    private final Font font;

    /**
     * Keeps only position and font; Forge's also returns stack, graphics and components, and its
     * Pre can change position and font.
     */
    public RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font, List<ClientTooltipComponent> components) {
        this.x = x;
        this.y = y;
        this.font = font;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Font getFont() {
        return font;
    }

    public static class Pre extends RenderTooltipEvent {
        public Pre(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font, List<ClientTooltipComponent> components) {
            super(itemStack, graphics, x, y, font, components);
        }
    }

    public static class Color extends RenderTooltipEvent {
        public Color(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font, List<ClientTooltipComponent> components) {
            super(itemStack, graphics, x, y, font, components);
        }
    }
}
