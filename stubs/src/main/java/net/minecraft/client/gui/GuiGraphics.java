// Minecraft's GuiGraphics: a 320 x 240 GUI that draws items, blits and item tooltips (renderItem and renderTooltipInternal are mixin targets)
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.joml.Matrix4f;
import org.joml.Vector2i;
import org.joml.Vector2ic;

public class GuiGraphics {
    private static final ResourceLocation ITEM_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    private final PoseStack f_279612_ = new PoseStack();
    private ItemStack tooltipStack = ItemStack.EMPTY;
    public final List<String> drawnText = new ArrayList<>();

    /**
     * Fixed at 320 by 240 here, whereas Minecraft returns the window's current scaled GUI size.
     */
    public int m_280182_() {
        return 320;
    }

    public int m_280206_() {
        return 240;
    }

    /**
     * Draws one 16-pixel quad of the whole block atlas, whereas Minecraft renders the item's
     * model.
     */
    public void renderItem(LivingEntity entity, Level level, ItemStack stack, int x, int y, int seed) {
        if (!stack.m_41619_()) {
            blit(ITEM_ATLAS, x, y, x + 16, y + 16, 0, 1, 0, 1);
        }
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, x + width, y + height, u / textureWidth, (u + width) / textureWidth, v / textureHeight, (v + height) / textureHeight);
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        tooltipStack = stack;
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        // Posts with a null player and only the hover name, whereas Minecraft posts the item's
        // full tooltip lines and the local player.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        List<ClientTooltipComponent> components = new ArrayList<>();
        lines.forEach(line -> components.add(new TextLine(line)));
        // This offset is not clamped to the screen, unlike Minecraft's default tooltip positioner.
        renderTooltipInternal(font, components, x, y, (screenWidth, screenHeight, mouseX, mouseY, width, height) -> new Vector2i(mouseX + 12, mouseY - 12));
        tooltipStack = ItemStack.EMPTY;
    }

    private void renderTooltipInternal(Font font, List<ClientTooltipComponent> components, int x, int y, ClientTooltipPositioner positioner) {
        if (components.isEmpty()) {
            return;
        }
        Font textFont = ForgeHooksClient.onRenderTooltipPre(tooltipStack, this, x, y, m_280182_(), m_280206_(), components, font, positioner).getFont();
        int width = 0;
        int height = components.size() == 1 ? -2 : 0;
        for (ClientTooltipComponent component : components) {
            width = Math.max(width, component.m_142069_(textFont));
            height += component.m_142103_();
        }
        Vector2ic corner = positioner.m_262814_(m_280182_(), m_280206_(), x, y, width, height);
        int right = corner.x() + width;
        int bottom = corner.y() + height;
        drawManaged(() -> blit(null, corner.x() - 3, corner.y() - 3, right + 3, bottom + 3, 0, 1, 0, 1));
        for (ClientTooltipComponent component : components) {
            if (component instanceof TextLine line) {
                drawnText.add(line.text().getString());
            }
        }
    }

    /**
     * Only runs the draw here, whereas Minecraft also flushes pending buffers before and after it.
     */
    public void drawManaged(Runnable draw) {
        draw.run();
    }

    private void blit(ResourceLocation texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        RenderSystem.setShaderTexture(0, texture);
        Matrix4f matrix = f_279612_.m_85850_().m_252922_();
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        builder.m_252986_(matrix, x1, y1, 0).m_7421_(u1, v1).m_5752_();
        builder.m_252986_(matrix, x1, y2, 0).m_7421_(u1, v2).m_5752_();
        builder.m_252986_(matrix, x2, y2, 0).m_7421_(u2, v2).m_5752_();
        builder.m_252986_(matrix, x2, y1, 0).m_7421_(u2, v1).m_5752_();
        BufferUploader.m_231202_(builder.m_231175_());
    }

    private record TextLine(Component text) implements ClientTooltipComponent {
        @Override
        public int m_142103_() {
            return 10;
        }

        @Override
        public int m_142069_(Font font) {
            return font.width(text);
        }
    }
}
