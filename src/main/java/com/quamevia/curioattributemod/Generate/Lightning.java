package com.quamevia.curioattributemod.Generate;

import com.quamevia.curioattributemod.Attribute.EventQuameVia;

import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Lightning {
    @SubscribeEvent
    public void generate(EntityStruckByLightningEvent event) {
        if(event.getEntity() instanceof ItemEntity) {
            // The copy is taken before anything is changed, so the spawned entity keeps the full
            // count even though the original stack is emptied below.
            ItemStack stack_c = ((ItemEntity) event.getEntity()).m_32055_().m_41777_();
            ItemStack stack = ((ItemEntity) event.getEntity()).m_32055_();
            // Only stacks already tagged with the quamevia flag are converted; plain items
            // struck by lightning are left alone.
            if (stack.m_41784_().m_128471_("quamevia")) {
                // Cancelled, so the bolt's later ticks do not burn the copy made below.
                event.setCanceled(true);
                LightningBolt lightningBolt = event.getLightning();
                ItemEntity entity = new ItemEntity(lightningBolt.m_9236_(), lightningBolt.m_20185_(), lightningBolt.m_20186_(), lightningBolt.m_20189_(), stack_c);
                // Replace the struck item with a copy carrying the lightning attribute
                if (EventQuameVia.getAttribute(entity.m_32055_(), "lightning").isEmpty()) {
                    // The attribute goes onto the copy, and the empty check above stops a second
                    // strike from adding it twice.
                    EventQuameVia.addAttribute(entity.m_32055_(), "lightning");
                    lightningBolt.m_9236_().m_7967_(entity);
                    // Shrinking by the whole count empties the original stack, so the struck item
                    // is replaced, not duplicated.
                    stack.m_41774_(stack.m_41613_());
                }
            }
        }
    }
}
