/*
 * Rewrites the hover name of ItemStack for stacks carrying the quamevia flag: after the normal
 * getHoverName result is computed, the injected handler builds a new name from the stack's
 * m_41778_ key, appends one translatable suffix per attribute found on the stack, and replaces the
 * return value. Stacks without the flag keep the original result.
 */
package com.quamevia.curioattributemod.mixin;

import com.quamevia.curioattributemod.Attribute.EventAttribute;
import com.quamevia.curioattributemod.Attribute.EventQuameVia;
import com.quamevia.curioattributemod.Event;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The mixin target is ItemStack, so at runtime this object is an ItemStack; the class is abstract
 * because m_41778_ is only a shadow declaration that resolves to the target's own method.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Shadow
    public abstract String m_41778_();
    /**
     * Injecting at RETURN with cancellable set is what lets setReturnValue override the name the
     * original method already produced.
     */
    @Inject(at = @At("RETURN"), method = "getHoverName", cancellable = true)
    public void quamevia$getHoverName(CallbackInfoReturnable<Component> cir) {
        // The cast goes through Object because the compiler cannot see that this mixin class
        // becomes ItemStack.
        ItemStack stack = (ItemStack)(Object)this;
        // Both checks must pass; otherwise cir is left untouched and the original name is
        // returned.
        if (stack.m_41782_() && stack.m_41784_().m_128471_("quamevia")) {
            Component industry = Component.m_237115_("poison.quamevia.tooltip.industry").m_130946_(" ");
            Component biochemistry = Component.m_237115_("biochemistry.quamevia.tooltip").m_130946_(" ");
            Component radiation = Component.m_237115_("radiation.quamevia.tooltip").m_130946_(" ");
            Component doomsday = Component.m_237115_("doomsday.quamevia.tooltip").m_130946_(" ");
            Component happy = Component.m_237115_("happy.quamevia.tooltip.happy").m_130946_(" ");
            Component irascible = Component.m_237115_("irascible.quamevia.tooltip.irascible").m_130946_(" ");
            Component sad = Component.m_237115_("sad.quamevia.tooltip.sad").m_130946_(" ");
            Component active = Component.m_237115_("active.quamevia.tooltip.active").m_130946_(" ");
            Component demon= Component.m_237115_("demon.quamevia.tooltip.demon").m_130946_(" ");
            // The new name is built from the m_41778_ key, not from cir.getReturnValue(), so the
            // original result is discarded rather than extended.
            MutableComponent name =  MutableComponent.m_237204_(new TranslatableContents(this.m_41778_(),null, TranslatableContents.f_237494_));
            name.m_130946_(" ");
            // Suffixes are appended in a fixed order: happy, irascible, sad, active, then
            // industry, biochemistry, radiation, doomsday and demon; for example a stack with
            // nonzero sad and radiation values reads as the name, then the sad suffix, then the
            // radiation suffix.
            if(EventAttribute.getAttribute(stack,"happy") != 0){
                name.m_7220_(happy);
            }
            if(EventAttribute.getAttribute(stack,"irascible") != 0){
                name.m_7220_(irascible);
            }
            if(EventAttribute.getAttribute(stack,"sad") != 0){
                name.m_7220_(sad);
            }
            if(EventAttribute.getAttribute(stack,"active") != 0){
                name.m_7220_(active);
            }
            if(Event.getQuamevia(stack,"industry") != 0){
                name.m_7220_(industry);
            }
            if(Event.getQuamevia(stack,"biochemistry") != 0){
                name.m_7220_(biochemistry);
            }
            if(Event.getQuamevia(stack,"radiation") != 0){
                name.m_7220_(radiation);
            }
            if(Event.getQuamevia(stack,"doomsday") != 0){
                name.m_7220_(doomsday);
            }
            if(Event.getQuamevia(stack,"demon") != 0){
                name.m_7220_(demon);
            }
            if(!EventQuameVia.getAttribute(stack, "moss").isEmpty()){
                name.m_7220_(doomsday);
            }
            if(!EventQuameVia.getAttribute(stack, "steel").isEmpty()){
                name.m_7220_(doomsday);
            }
            if(!EventQuameVia.getAttribute(stack, "stone").isEmpty()){
                name.m_7220_(doomsday);
            }
            cir.setReturnValue(name);
        }
    }
}
