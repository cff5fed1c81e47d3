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
 * Rewrites the display name of tagged stacks to add a label for each attribute the stack has.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Shadow
    public abstract String m_41778_();
    /**
     * The injection runs at return and replaces the result, so any name computed by vanilla or
     * other mods is thrown away for tagged stacks.
     */
    @Inject(at = @At("RETURN"), method = "getHoverName", cancellable = true)
    public void quamevia$getHoverName(CallbackInfoReturnable<Component> cir) {
        ItemStack stack = (ItemStack)(Object)this;
        // Untagged stacks keep their normal name.
        if (stack.m_41782_() && stack.m_41784_().m_128471_("quamevia")) {
            Component component = Component.m_237115_("poison.quamevia.tooltip.industry").m_130946_(" ");
            Component component1 = Component.m_237115_("biochemistry.quamevia.tooltip").m_130946_(" ");
            Component component2 = Component.m_237115_("radiation.quamevia.tooltip").m_130946_(" ");
            Component component3 = Component.m_237115_("doomsday.quamevia.tooltip").m_130946_(" ");
            Component component4 = Component.m_237115_("happy.quamevia.tooltip.happy").m_130946_(" ");
            Component component5 = Component.m_237115_("irascible.quamevia.tooltip.irascible").m_130946_(" ");
            Component component6 = Component.m_237115_("sad.quamevia.tooltip.sad").m_130946_(" ");
            Component component7 = Component.m_237115_("active.quamevia.tooltip.active").m_130946_(" ");
            Component demon= Component.m_237115_("demon.quamevia.tooltip.demon").m_130946_(" ");
            // The name is rebuilt from the description id, so a custom name given to the stack
            // does not show here.
            MutableComponent component8 =  MutableComponent.m_237204_(new TranslatableContents(this.m_41778_(),null, TranslatableContents.f_237494_));
            component8.m_130946_(" ");
            // Labels are appended in a fixed order: the emotion attributes first, then the curio
            // attributes, then the string-valued ones. Each one is followed by a space.
            if(EventAttribute.getAttribute(stack,"happy") != 0){
                component8.m_7220_(component4);
            }
            if(EventAttribute.getAttribute(stack,"irascible") != 0){
                component8.m_7220_(component5);
            }
            if(EventAttribute.getAttribute(stack,"sad") != 0){
                component8.m_7220_(component6);
            }
            if(EventAttribute.getAttribute(stack,"active") != 0){
                component8.m_7220_(component7);
            }
            if(Event.getQuamevia(stack,"industry") != 0){
                component8.m_7220_(component);
            }
            if(Event.getQuamevia(stack,"biochemistry") != 0){
                component8.m_7220_(component1);
            }
            if(Event.getQuamevia(stack,"radiation") != 0){
                component8.m_7220_(component2);
            }
            if(Event.getQuamevia(stack,"doomsday") != 0){
                component8.m_7220_(component3);
            }
            if(Event.getQuamevia(stack,"demon") != 0){
                component8.m_7220_(demon);
            }
            // The moss, steel and stone checks reuse the doomsday label, so each of these adds
            // that same text again.
            if(!EventQuameVia.getAttribute(stack, "moss").isEmpty()){
                component8.m_7220_(component3);
            }
            if(!EventQuameVia.getAttribute(stack, "steel").isEmpty()){
                component8.m_7220_(component3);
            }
            if(!EventQuameVia.getAttribute(stack, "stone").isEmpty()){
                component8.m_7220_(component3);
            }
            cir.setReturnValue(component8);
        }
    }
}
