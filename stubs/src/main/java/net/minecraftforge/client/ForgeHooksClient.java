// Forge's ForgeHooksClient: posts the tooltip events on the game bus and hands them back
package net.minecraftforge.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    public static RenderTooltipEvent.Pre onRenderTooltipPre(ItemStack stack, GuiGraphics graphics, int x, int y, int screenWidth, int screenHeight, List<ClientTooltipComponent> components, Font font, ClientTooltipPositioner positioner) {
        // Drops the screen size and positioner, which Forge's event carries.
        RenderTooltipEvent.Pre event = new RenderTooltipEvent.Pre(stack, graphics, x, y, font, components);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    public static RenderTooltipEvent.Color onRenderTooltipColor(ItemStack stack, GuiGraphics graphics, int x, int y, Font font, List<ClientTooltipComponent> components) {
        // The event holds no colours here; Forge's holds background and border colours.
        RenderTooltipEvent.Color event = new RenderTooltipEvent.Color(stack, graphics, x, y, font, components);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
