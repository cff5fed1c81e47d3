/*
 * Adjusts a living entity's max health and armor from the curio items it wears. Both injectors run
 * when the original getMaxHealth or getArmorValue returns, walk each slot of each curio type
 * reported by the Curios handler, and for each stack carrying the quamevia or can_has_attribute
 * flag fold that stack's bonuses into the current return value. Because each qualifying stack
 * rewrites the value the next one reads, effects from several stacks compound rather than simply
 * add. Entities without a curios handler keep the original value.
 */
package com.quamevia.curioattributemod.mixin;

import com.quamevia.curioattributemod.Attribute.EventAttribute;
import com.quamevia.curioattributemod.Attribute.EventQuameVia;
import com.quamevia.curioattributemod.Event;

import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    /**
     * Each qualifying stack applies (value + health + steel + cherry − demon) × (1 + happy/100) ×
     * (1 + paper) × (1 − drug) × (1 + tricolor_crystal) × (1 − grail) × (1 − candle) × (1 −
     * triangle): flat terms first, then every multiplier.
     */
    @Inject(at = @At("RETURN"), method = "getMaxHealth", cancellable = true)
    public void quamevia$getMaxHealth(CallbackInfoReturnable<Float> cir) {
        LivingEntity living = (LivingEntity) (Object) this;
        // ifPresent runs the lambda only when the entity has a curios handler; otherwise cir keeps
        // the original value.
        CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent((ICuriosItemHandler handler) -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    // Stacks for which m_41619_ is true are skipped before any flag is read.
                    if (stack.m_41619_()) {
                        continue;
                    }
                    // A stack counts if it has either the quamevia flag or the
                    // can_has_attribute flag.
                    if (stack.m_41784_().m_128471_("quamevia") || stack.m_41784_().m_128471_("can_has_attribute")) {
                        // The doomsday value is added as flat health, and the demon value read
                        // below is subtracted inside the same bracket.
                        int health = Event.getQuamevia(stack, "doomsday");
                        int happy = EventAttribute.getAttribute(stack, "happy");
                        float do_happy = 0.f;
                        if (happy != 0) {
                            // Casting to float before dividing makes, for example, happy 25 give
                            // 0.25 instead of the integer result 0.
                            do_happy = (float) happy / 100;
                        }
                        int steel = 0;
                        if (!EventQuameVia.getAttribute(stack, "steel").isEmpty()) {
                            steel = 6;
                        }
                        float paper = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "paper").isEmpty()) {
                            paper = 0.1f;
                        }
                        int cherry = 0;
                        if (!EventQuameVia.getAttribute(stack, "cherry").isEmpty()) {
                            cherry = 2;
                        }
                        float drug = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "drug").isEmpty()) {
                            drug = 0.1f;
                        }
                        float tricolor_crystal = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "tricolor_crystal").isEmpty()) {
                            tricolor_crystal = 0.03f;
                        }
                        float grail = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "grail").isEmpty()) {
                            grail = 0.1f;
                        }
                        float candle = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "candle").isEmpty()) {
                            candle = 0.1f;
                        }
                        float triangle = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "triangle").isEmpty()) {
                            triangle = 0.1f;
                        }
                        int demon = Event.getQuamevia(stack, "demon");
                        // Example with an original 20: a stack with steel and grail gives (20 + 6)
                        // × 0.9 = 23.4; a later stack with only paper then gives 23.4 × 1.1 =
                        // 25.74, since it starts from the already changed value.
                        cir.setReturnValue((cir.getReturnValue() + health + steel + cherry - demon) * (1 + do_happy) * (1 + paper) * (1 - drug) * (1 + tricolor_crystal) * (1 - grail) * (1 - candle) * (1 - triangle));
                    }
                }
            }
        });
    }

    /**
     * Same slot walk and flag test as getMaxHealth, but only the flat terms from active, stone and
     * coconut plus the tricolor_crystal factor are applied.
     */
    @Inject(at = @At("RETURN"), method = "getArmorValue", cancellable = true)
    public void quamevia$getArmorValue(CallbackInfoReturnable<Integer> cir) {
        LivingEntity living = (LivingEntity) (Object) this;
        CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent((ICuriosItemHandler handler) -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    if (stack.m_41619_()) {
                        continue;
                    }
                    if (stack.m_41784_().m_128471_("quamevia") || stack.m_41784_().m_128471_("can_has_attribute")) {
                        // The active value is taken directly as a flat armor amount.
                        int armor = EventAttribute.getAttribute(stack, "active");
                        int stone = 0;
                        if (!EventQuameVia.getAttribute(stack, "stone").isEmpty()) {
                            stone = 4;
                        }
                        int coconut = 0;
                        if (!EventQuameVia.getAttribute(stack, "coconut").isEmpty()) {
                            coconut = 3;
                        }
                        float tricolor_crystal = 0.f;
                        if (!EventQuameVia.getAttribute(stack, "tricolor_crystal").isEmpty()) {
                            tricolor_crystal = 0.03f;
                        }
                        // The int cast truncates after each stack: an original 10 with stone gives
                        // 14 × 1.03 = 14.42, stored as 14, so the 3% factor adds nothing until the
                        // sum reaches 34 (34 × 1.03 = 35.02, stored as 35).
                        cir.setReturnValue((int) ((cir.getReturnValue() + armor + stone + coconut) * (1 + tricolor_crystal)));
                    }
                }
            }
        });
    }
}
