/*
 * After Player.getSpeed returns, scales its result by factors read from the player's equipped
 * curio stacks. Each qualifying stack in every slot of every curio handler multiplies the current
 * return value again, so factors compound across stacks. Worked example: base 0.1 with a "sad"
 * value of 20 and a "seed" entry gives 0.1 × 1.2 × 1.15 = 0.138.
 */
package com.quamevia.curioattributemod.mixin;

import com.quamevia.curioattributemod.Attribute.EventAttribute;
import com.quamevia.curioattributemod.Attribute.EventQuameVia;

import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(Player.class)
public class PlayerMixin {
    @Inject(at = @At("RETURN"), method = "getSpeed", cancellable = true)
    public void quamevia$getSpeed(CallbackInfoReturnable<Float> cir) {
        // The double cast is needed because the mixin class is not declared as a subclass; at
        // runtime this is the Player instance.
        LivingEntity livingEntity = (LivingEntity)(Object)this;
        // If the entity has no curios handler, the vanilla speed is returned unchanged.
        CuriosApi.getCuriosHelper().getCuriosHandler(livingEntity).ifPresent((ICuriosItemHandler curiosItemHandler) -> {
            Map<String, ICurioStacksHandler> curioHandlers = curiosItemHandler.getCurios();

            // Each tagged curio stack scales the player's speed multiplicatively
            curioHandlers.forEach((key, icurioStacksHandler) -> {
                IDynamicStackHandler stackHandler = icurioStacksHandler.getStacks();
                for (int i = 0; i < icurioStacksHandler.getSlots(); i++) {
                    ItemStack itemStack = stackHandler.getStackInSlot(i);
                    // Stacks that fail the m_41619_ check, or match neither "quamevia" nor
                    // "can_has_attribute", leave the speed unchanged.
                    if (!itemStack.m_41619_() && (itemStack.m_41784_().m_128471_("quamevia") || itemStack.m_41784_().m_128471_("can_has_attribute"))) {
                        int speed = EventAttribute.getAttribute(itemStack,"sad");
                        // Treats the attribute as a percentage: 20 gives 0.2, 0 gives a factor of
                        // 1.0, and negative values slow the player.
                        float do_speed = (float) speed/100.0f;
                        float this_speed = 1.0f + do_speed;
                        float seed = 0.0f;
                        // The factor only depends on whether the entry is non-empty, not on its
                        // contents.
                        if (!EventQuameVia.getAttribute(itemStack, "seed").isEmpty()) {
                            seed = 0.15f;
                        }
                        float tricolor_crystal = 0.0f;
                        if (!EventQuameVia.getAttribute(itemStack, "tricolor_crystal").isEmpty()) {
                            tricolor_crystal = 0.03f;
                        }
                        // Reads the current return value rather than the base speed, so each stack
                        // multiplies onto the earlier results.
                        cir.setReturnValue(cir.getReturnValue() * this_speed * (1.0f + seed) *(1.0f + tricolor_crystal));
                    }
                }
            });
        });
    }
}
