/*
 * Injects into GuiGraphics so that stacks carrying certain attributes, read through
 * EventQuameVia.getAttribute and Event.getQuamevia, get extra textures. An overlay is drawn on the
 * item icon after renderItem returns. Large 48x48 images are anchored to the tooltip box after
 * renderTooltipInternal returns. A row of 24x24 icons is drawn above the mouse point just before
 * that method calls drawManaged. The tooltip code reads the shadowed tooltipStack field rather
 * than taking a stack argument. The private blitA and blit chains both narrow their arguments to
 * one textured quad drawn with the matrix from the shadowed f_279612_ pose stack.
 */
package com.quamevia.curioattributemod.mixin.c;

import com.quamevia.curioattributemod.Attribute.EventQuameVia;
import com.quamevia.curioattributemod.Event;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderTooltipEvent;

import org.joml.Matrix4f;
import org.joml.Vector2ic;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Abstract so the shadowed methods can be declared without bodies; the members are merged into
 * GuiGraphics, so at run time this is the GuiGraphics instance being drawn with.
 */
@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {
    /**
     * Runs at each return of renderItem, so the overlays are drawn after the item itself. The two
     * checks are independent, so a stack meeting both gets both textures, with creeper_armor drawn
     * last.
     */
    @Inject(
            at = {@At("RETURN")},
            method = {"renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;III)V"},
            cancellable = true
    )
    //展示物品时可加入自己想要的图层信息
    public void quamevia$renderItem(LivingEntity pEntity, Level pLevel, ItemStack pStack, int pX, int pY, int pSeed, CallbackInfo ci) {
        //额外添加图层
        //有 demon 数值且带 die 属性时叠加 demon 贴图，随实体 tick 数滚动
        if (Event.getQuamevia(pStack,"demon")!=0 && !EventQuameVia.getAttribute(pStack,"die").isEmpty()) {
            // With no entity j1 stays 0 and the texture is drawn unshifted; otherwise the entity's
            // f_19797_ value sets the V offset.
            int j1 = pEntity != null ? pEntity.f_19797_ : 0;
            // Traced through blitA, this is a 16x16 quad at (pX, pY) with U from 0 to 1 and V from
            // j1/32 to j1/32 + 1; for j1 = 40, vOffset is 20 and V runs 20/16 = 1.25 to 36/16 =
            // 2.25.
            blitA(new ResourceLocation("quamevia", "textures/demon.png"), pX, pY, 0.0F, (float) j1 / 2.0F, 16, 16, 16, 16);
        }
        //带 lightning 属性时叠加 creeper_armor 贴图
        if (!EventQuameVia.getAttribute(pStack,"lightning").isEmpty()){
            int j1 = pEntity != null ? pEntity.f_19797_ : 0;
            // Here both offsets get j1 / 2, so U and V move together; for j1 = 8 both ranges run
            // 4/16 = 0.25 to 20/16 = 1.25.
            blitA(new ResourceLocation("quamevia", "textures/creeper_armor.png"), pX, pY, (float) j1 / 2.0F, (float) j1 / 2.0F, 16, 16, 16, 16);
        }
    }

    /**
     * The tooltip injections below read this field to decide which images and icons to draw.
     */
    @Shadow
    private ItemStack tooltipStack;

    /**
     * innerBlitA and innerBlit read their transform matrix from this pose stack at the moment each
     * quad is built.
     */
    @Shadow @Final private PoseStack f_279612_;

    /**
     * Entry point of the blitA chain: pUWidth and pVHeight are passed both as the on-screen size
     * and as the sampled region size, so the drawn size always equals the region size.
     */
    @Unique
    private void blitA(ResourceLocation pAtlasLocation, int pX, int pY, float pUOffset, float pVOffset, int pUWidth, int pVHeight, int pTextureWidth, int pTextureHeight) {
        this.blitA(pAtlasLocation, pX, pY, pUWidth, pVHeight, pUOffset, pVOffset, pUWidth, pVHeight, pTextureWidth, pTextureHeight);
    }

    @Unique
    private void blitA(ResourceLocation pAtlasLocation, int pX, int pY, int pWidth, int pHeight, float pUOffset, float pVOffset, int pUWidth, int pVHeight, int pTextureWidth, int pTextureHeight) {
        // Turns origin plus size into corner coordinates, x2 = pX + pWidth and y2 = pY + pHeight,
        // and fixes the z value pBlitOffset at 0.
        this.blitA(pAtlasLocation, pX, pX + pWidth, pY, pY + pHeight, 0, pUWidth, pVHeight, pUOffset, pVOffset, pTextureWidth, pTextureHeight);
    }

    @Unique
    private void blitA(ResourceLocation pAtlasLocation, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, int pUWidth, int pVHeight, float pUOffset, float pVOffset, int pTextureWidth, int pTextureHeight) {
        // Divides texel offsets by the texture size to get normalized UVs; for a 16-pixel texture
        // with pUOffset 0 and pUWidth 16, U runs 0/16 = 0 to 16/16 = 1. A zero texture width or
        // height gives infinite or NaN coordinates under float division.
        this.innerBlitA(pAtlasLocation, pX1, pX2, pY1, pY2, pBlitOffset, (pUOffset + 0.0F) / (float)pTextureWidth, (pUOffset + (float)pUWidth) / (float)pTextureWidth, (pVOffset + 0.0F) / (float)pTextureHeight, (pVOffset + (float)pVHeight) / (float)pTextureHeight);
    }

    @Unique
    private void innerBlitA(ResourceLocation pAtlasLocation, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, float pMinU, float pMaxU, float pMinV, float pMaxV) {
        // Binds the texture to slot 0 and picks the shader; both have to be in place before the
        // buffer is handed to BufferUploader below.
        RenderSystem.setShaderTexture(0, pAtlasLocation);
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Depth testing and depth writes are off so the overlay lands over what is already drawn
        // without leaving depth values behind; blending lets the texture's alpha show through.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        // Read at draw time, so the quad uses whatever matrix the pose stack holds when this
        // method is called.
        Matrix4f matrix4f = this.f_279612_.m_85850_().m_252922_();
        // The builder comes from the shared Tesselator instance and is begun in QUADS mode, so the
        // next four vertices form one quad.
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // Corners go (x1,y1), (x1,y2), (x2,y2), (x2,y1), each paired with the UV of the matching
        // texture corner, so the image is neither flipped nor rotated.
        bufferbuilder.m_252986_(matrix4f, (float)pX1, (float)pY1, (float)pBlitOffset).m_7421_(pMinU, pMinV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX1, (float)pY2, (float)pBlitOffset).m_7421_(pMinU, pMaxV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX2, (float)pY2, (float)pBlitOffset).m_7421_(pMaxU, pMaxV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX2, (float)pY1, (float)pBlitOffset).m_7421_(pMaxU, pMinV).m_5752_();
        // The finished buffer from m_231175_ goes to BufferUploader.m_231202_; the shader, texture
        // and blend state set above must still hold at this call.
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        // Restores depth mask, blend function, depth test and blend flag, so anything drawn next
        // sees depth testing on and blending off whatever the state was before the call.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    /**
     * Its result fills the second of the two int arguments after pY in onRenderTooltipPre and the
     * second argument of m_262814_.
     */
    @Shadow
    public abstract int m_280206_();

    /**
     * Its result fills the first of those two int arguments and the first argument of m_262814_.
     */
    @Shadow
    public abstract int m_280182_();

    /**
     * Runs at each return of renderTooltipInternal, after the tooltip is drawn, so these images
     * land over the finished box. Each of the five attribute blocks repeats the same work: post a
     * Forge RenderTooltipEvent.Pre, measure the components, ask pPositioner for an anchor, post a
     * Color event, then draw a 48x48 image up and left of that event's position.
     */
    @Inject(
            method = {"renderTooltipInternal(Lnet/minecraft/client/gui/Font;Ljava/util/List;IILnet/minecraft/client/gui/screens/inventory/tooltip/ClientTooltipPositioner;)V"},
            at = {@At("RETURN")},
            cancellable = true
    )
    public void quamevia$renderTooltipIcons(Font pFont, List<ClientTooltipComponent> pComponents, int pX, int pY, ClientTooltipPositioner pPositioner, CallbackInfo ci) {
        //展示鼠标悬浮上去时会实现的效果：按提示框位置在左上角绘制属性贴图
        if (!pComponents.isEmpty()) {
            // Blocks run in source order, and innerBlit disables depth testing, so an image drawn
            // by a later block covers an earlier one wherever they overlap.
            if (!EventQuameVia.getAttribute(this.tooltipStack, "industry_curio").isEmpty()) {
                // The cast goes through Object because the mixin class is not a GuiGraphics
                // subtype at compile time, though at run time this is the GuiGraphics instance.
                GuiGraphics graphics = (GuiGraphics) (Object) this;
                // The steps below take the font and position from the returned event rather than
                // from pFont, pX and pY.
                RenderTooltipEvent.Pre event = ForgeHooksClient.onRenderTooltipPre(this.tooltipStack,  graphics, pX, pY, m_280182_(), m_280206_(), pComponents, pFont, pPositioner);
                int i2 = 0;
                // j2 starts at -2 only for a one-component tooltip; for two components whose
                // m_142103_ values are 10 and 12 it ends at 22, and for one component with 10 it
                // ends at 8.
                int j2 = pComponents.size() == 1 ? -2 : 0;

                // i2 keeps the largest m_142069_ value over all components and j2 adds up every
                // m_142103_ value; an empty list never gets here because of the outer isEmpty
                // check.
                for (ClientTooltipComponent clienttooltipcomponent1 : pComponents) {
                    int k1 = clienttooltipcomponent1.m_142069_(event.getFont());
                    if (k1 > i2) {
                        i2 = k1;
                    }

                    j2 += clienttooltipcomponent1.m_142103_();
                }

                // The positioner turns the event position and the measured i2 by j2 size into the
                // anchor point for the image.
                Vector2ic vector2ic = pPositioner.m_262814_(m_280182_(), m_280206_(), event.getX(), event.getY(), i2, j2);
                int l = vector2ic.x();
                int i1 = vector2ic.y();
                // The Color event is posted at that anchor, and its getX and getY are what place
                // the image.
                RenderTooltipEvent.Color colorEvent = ForgeHooksClient.onRenderTooltipColor(this.tooltipStack,  graphics, l, i1, event.getFont(), pComponents);
                // The image is 48 pixels each way starting 8 pixels up and left of the anchor; for
                // an anchor at (100, 50) it covers x 92 to 140 and y 42 to 90.
                this.blit(new ResourceLocation("quamevia", "textures/industry_curio.png"), colorEvent.getX()-8, colorEvent.getY()-8, 0.0F, 0.0F, 48, 48, 48, 48);
            }
            // Same measuring and drawing as above, using die.png.
            if (!EventQuameVia.getAttribute(this.tooltipStack,"die").isEmpty()) {
                GuiGraphics graphics = (GuiGraphics) (Object) this;
                RenderTooltipEvent.Pre event = ForgeHooksClient.onRenderTooltipPre(this.tooltipStack,  graphics, pX, pY, m_280182_(), m_280206_(), pComponents, pFont, pPositioner);
                int i2 = 0;
                int j2 = pComponents.size() == 1 ? -2 : 0;

                for (ClientTooltipComponent clienttooltipcomponent1 : pComponents) {
                    int k1 = clienttooltipcomponent1.m_142069_(event.getFont());
                    if (k1 > i2) {
                        i2 = k1;
                    }

                    j2 += clienttooltipcomponent1.m_142103_();
                }

                Vector2ic vector2ic = pPositioner.m_262814_(m_280182_(), m_280206_(), event.getX(), event.getY(), i2, j2);
                int l = vector2ic.x();
                int i1 = vector2ic.y();
                RenderTooltipEvent.Color colorEvent = ForgeHooksClient.onRenderTooltipColor(this.tooltipStack,  graphics, l, i1, event.getFont(), pComponents);
                this.blit(new ResourceLocation("quamevia", "textures/die.png"), colorEvent.getX()-8, colorEvent.getY()-8, 0.0F, 0.0F, 48, 48, 48, 48);
            }
            //月球
            if (!EventQuameVia.getAttribute(this.tooltipStack,"moon").isEmpty()) {
                GuiGraphics graphics = (GuiGraphics) (Object) this;
                RenderTooltipEvent.Pre event = ForgeHooksClient.onRenderTooltipPre(this.tooltipStack,  graphics, pX, pY, m_280182_(), m_280206_(), pComponents, pFont, pPositioner);
                int i2 = 0;
                int j2 = pComponents.size() == 1 ? -2 : 0;

                for (ClientTooltipComponent clienttooltipcomponent1 : pComponents) {
                    int k1 = clienttooltipcomponent1.m_142069_(event.getFont());
                    if (k1 > i2) {
                        i2 = k1;
                    }

                    j2 += clienttooltipcomponent1.m_142103_();
                }

                Vector2ic vector2ic = pPositioner.m_262814_(m_280182_(), m_280206_(), event.getX(), event.getY(), i2, j2);
                int l = vector2ic.x();
                int i1 = vector2ic.y();
                RenderTooltipEvent.Color colorEvent = ForgeHooksClient.onRenderTooltipColor(this.tooltipStack,  graphics, l, i1, event.getFont(), pComponents);
                this.blit(new ResourceLocation("quamevia", "textures/moon.png"), colorEvent.getX()-8, colorEvent.getY()-8, 0.0F, 0.0F, 48, 48, 48, 48);
            }
            // The die check and image repeat here after the moon block, so for a stack with both
            // attributes die.png ends up above moon.png.
            if (!EventQuameVia.getAttribute(this.tooltipStack,"die").isEmpty()) {
                GuiGraphics graphics = (GuiGraphics) (Object) this;
                RenderTooltipEvent.Pre event = ForgeHooksClient.onRenderTooltipPre(this.tooltipStack,  graphics, pX, pY, m_280182_(), m_280206_(), pComponents, pFont, pPositioner);
                int i2 = 0;
                int j2 = pComponents.size() == 1 ? -2 : 0;

                for (ClientTooltipComponent clienttooltipcomponent1 : pComponents) {
                    int k1 = clienttooltipcomponent1.m_142069_(event.getFont());
                    if (k1 > i2) {
                        i2 = k1;
                    }

                    j2 += clienttooltipcomponent1.m_142103_();
                }

                Vector2ic vector2ic = pPositioner.m_262814_(m_280182_(), m_280206_(), event.getX(), event.getY(), i2, j2);
                int l = vector2ic.x();
                int i1 = vector2ic.y();
                RenderTooltipEvent.Color colorEvent = ForgeHooksClient.onRenderTooltipColor(this.tooltipStack,  graphics, l, i1, event.getFont(), pComponents);
                this.blit(new ResourceLocation("quamevia", "textures/die.png"), colorEvent.getX()-8, colorEvent.getY()-8, 0.0F, 0.0F, 48, 48, 48, 48);
            }
            // Same measuring and drawing, using war.png with a larger offset.
            if (!EventQuameVia.getAttribute(this.tooltipStack,"war").isEmpty()) {
                GuiGraphics graphics = (GuiGraphics) (Object) this;
                RenderTooltipEvent.Pre event = ForgeHooksClient.onRenderTooltipPre(this.tooltipStack,  graphics, pX, pY, m_280182_(), m_280206_(), pComponents, pFont, pPositioner);
                int i2 = 0;
                int j2 = pComponents.size() == 1 ? -2 : 0;

                for (ClientTooltipComponent clienttooltipcomponent1 : pComponents) {
                    int k1 = clienttooltipcomponent1.m_142069_(event.getFont());
                    if (k1 > i2) {
                        i2 = k1;
                    }

                    j2 += clienttooltipcomponent1.m_142103_();
                }

                Vector2ic vector2ic = pPositioner.m_262814_(m_280182_(), m_280206_(), event.getX(), event.getY(), i2, j2);
                int l = vector2ic.x();
                int i1 = vector2ic.y();
                RenderTooltipEvent.Color colorEvent = ForgeHooksClient.onRenderTooltipColor(this.tooltipStack,  graphics, l, i1, event.getFont(), pComponents);
                // The war image is offset 12 instead of 8; for an anchor at (100, 50) it covers x
                // 88 to 136 and y 38 to 86.
                this.blit(new ResourceLocation("quamevia", "textures/war.png"), colorEvent.getX()-12, colorEvent.getY()-12, 0.0F, 0.0F, 48, 48, 48, 48);
            }
        }
    }

    /**
     * Entry point of the blit chain used by the tooltip images; it takes the same three steps as
     * the blitA chain and ends in innerBlit.
     */
    @Unique
    private void blit(ResourceLocation pAtlasLocation, int pX, int pY, float pUOffset, float pVOffset, int pUWidth, int pVHeight, int pTextureWidth, int pTextureHeight) {
        this.blit(pAtlasLocation, pX, pY, pUWidth, pVHeight, pUOffset, pVOffset, pUWidth, pVHeight, pTextureWidth, pTextureHeight);
    }

    @Unique
    private void blit(ResourceLocation pAtlasLocation, int pX, int pY, int pWidth, int pHeight, float pUOffset, float pVOffset, int pUWidth, int pVHeight, int pTextureWidth, int pTextureHeight) {
        this.blit(pAtlasLocation, pX, pX + pWidth, pY, pY + pHeight, 0, pUWidth, pVHeight, pUOffset, pVOffset, pTextureWidth, pTextureHeight);
    }

    @Unique
    private void blit(ResourceLocation pAtlasLocation, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, int pUWidth, int pVHeight, float pUOffset, float pVOffset, int pTextureWidth, int pTextureHeight) {
        // For the 48x48 images with zero offsets both UV ranges run 0/48 = 0 to 48/48 = 1, so the
        // whole texture is drawn exactly once.
        this.innerBlit(pAtlasLocation, pX1, pX2, pY1, pY2, pBlitOffset, (pUOffset + 0.0F) / (float)pTextureWidth, (pUOffset + (float)pUWidth) / (float)pTextureWidth, (pVOffset + 0.0F) / (float)pTextureHeight, (pVOffset + (float)pVHeight) / (float)pTextureHeight);
    }

    /**
     * Same render state changes and quad layout as innerBlitA, and it likewise leaves depth
     * testing on and blending off on return.
     */
    @Unique
    private void innerBlit(ResourceLocation pAtlasLocation, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, float pMinU, float pMaxU, float pMinV, float pMaxV) {
        RenderSystem.setShaderTexture(0, pAtlasLocation);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        Matrix4f matrix4f = this.f_279612_.m_85850_().m_252922_();
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_252986_(matrix4f, (float)pX1, (float)pY1, (float)pBlitOffset).m_7421_(pMinU, pMinV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX1, (float)pY2, (float)pBlitOffset).m_7421_(pMinU, pMaxV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX2, (float)pY2, (float)pBlitOffset).m_7421_(pMaxU, pMaxV).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)pX2, (float)pY1, (float)pBlitOffset).m_7421_(pMaxU, pMinV).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    /**
     * Injected just before renderTooltipInternal calls drawManaged, so the icons are issued ahead
     * of that call, unlike quamevia$renderTooltipIcons, which runs after the tooltip.
     */
    @Inject(
            method = {"renderTooltipInternal(Lnet/minecraft/client/gui/Font;Ljava/util/List;IILnet/minecraft/client/gui/screens/inventory/tooltip/ClientTooltipPositioner;)V"},
            at = {@At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawManaged(Ljava/lang/Runnable;)V"
            )},
            cancellable = true
    )
    //展示鼠标悬浮在物品上时实现的效果
    public void quamevia$renderIconRow(Font pFont, List<ClientTooltipComponent> pComponents, int pX, int pY, ClientTooltipPositioner pPositioner, CallbackInfo ci) {
        //每个属性在鼠标位置上方绘制一个 24x24 图标，每个图标向左错开 12 像素
        if (!EventQuameVia.getAttribute(this.tooltipStack,"grail").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            // pX is the method's own copy of the argument, so shifting it moves only the icons
            // drawn later in this method, not the tooltip; an attribute that is absent adds no
            // shift.
            pX=pX-12;
            // Drawn through m_280163_ rather than the private blit chain, 24 pixels above pY. With
            // pX = 100 and pY = 60, a stack with grail and candle gets grail at x 88 and candle at
            // x 76, both at y 36, so candle covers the left half of grail.
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/grail.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"triangle").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/triangle.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"candle").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/candle.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"book").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/book.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"stone").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/stone.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"moss").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/moss.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"steel").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/steel.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"pear").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/pear.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"cherry").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/cherry.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"paper").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/paper.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"apple").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/apple.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"seed").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/seed.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"coconut").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/coconut.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"amber").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/amber.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"drug").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/drug.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"treasure_chest").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/treasure_chest.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"sacred").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/sacred.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"tricolor_crystal").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/tricolor_crystal.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
        if (!EventQuameVia.getAttribute(this.tooltipStack,"black_apple").isEmpty()) {
            GuiGraphics graphics = (GuiGraphics) (Object) this;
            pX=pX-12;
            // black_apple is the last of the 19 checks, so with every attribute present the
            // leftmost icon sits at pX - 228.
            graphics.m_280163_(new ResourceLocation("quamevia", "textures/black_apple.png"), pX, pY - 24, 0.0F, 0.0F, 24, 24, 24, 24);
        }
    }
}
