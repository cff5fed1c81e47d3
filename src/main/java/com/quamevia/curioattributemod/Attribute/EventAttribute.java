/*
 * Gives each non-empty curio stack worn by a ticking living entity one random personality roll,
 * then uses the stored irascible value to scale damage that the wearer deals. roll and attack
 * share state only through keys on each stack's tag. roll writes at most one attribute key plus
 * the canHasAtt marker, and attack reads only stacks that carry the marker.
 */
package com.quamevia.curioattributemod.Attribute;

import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mod.EventBusSubscriber( modid = "quamevia", bus = Mod.EventBusSubscriber.Bus.FORGE )
public class EventAttribute {
    /**
     * Marker key: once true, roll skips the stack and attack starts reading it.
     */
    public static final String canHasAtt = "can_has_attribute";
    public static final String happy = "happy"; //快乐
    public static final String irascible = "irascible"; //暴躁
    public static final String sad = "sad"; //悲伤
    public static final String active = "active"; //活泼


    /**
     * A zero value is never written, so the key stays absent.
     */
    public static void addAttribute(ItemStack item,String attribute,Integer value) {
        if (value !=0) {
            item.m_41784_().m_128405_(attribute,value);
        }
    }

    /**
     * A stack with no tag reports 0, and no tag is created by the read.
     */
    public static Integer getAttribute(ItemStack item,String attribute) {
        return item.m_41782_() ? item.m_41784_().m_128451_(attribute) : 0;
    }

    @SubscribeEvent
    public void roll(LivingEvent.LivingTickEvent event) {
        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(c -> {
            Map<String, ICurioStacksHandler> map = c.getCurios();
            for (ICurioStacksHandler i : map.values()) {
                IDynamicStackHandler h = i.getStacks();
                for (int j = 0; j < i.getSlots(); j++) {
                    ItemStack it = h.getStackInSlot(j);
                    if (!it.m_41619_() && !it.m_41784_().m_128471_(canHasAtt)) {
                        // Only choices 1 to 4 add an attribute, so any other result within the
                        // 1-to-12 bounds leaves just the marker.
                        int choice = Mth.m_216271_(RandomSource.m_216327_(),1,12);
                        if (choice==1) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
                            addAttribute(it,happy,size);
                        }
                        if (choice==2) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), 1,5);
                            addAttribute(it,irascible,size);
                        }
                        if (choice==3) {
                            // This range can give zero, which addAttribute drops, or a negative
                            // value, which is stored as rolled.
                            int size = Mth.m_216271_(RandomSource.m_216327_(), -4,4);
                            addAttribute(it,sad,size);
                        }
                        if (choice==4) {
                            addAttribute(it,active,1);
                        }

                        // Set even when nothing was added, so each stack gets only one roll.
                        it.m_41784_().m_128379_(canHasAtt, true);
                    }
                }
            }
        });
    }

    @SubscribeEvent
    public void attack(LivingHurtEvent event) {
        // Only damage whose m_7639_ entity is living is scaled, and it uses that entity's curios
        // rather than the victim's.
        if (event.getSource().m_7639_() instanceof LivingEntity living) {
            CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent(c -> {
                Map<String, ICurioStacksHandler> map = c.getCurios();
                for (ICurioStacksHandler i : map.values()) {
                    IDynamicStackHandler h = i.getStacks();
                    for (int j = 0; j < i.getSlots(); j++) {
                        ItemStack it = h.getStackInSlot(j);
                        if (!it.m_41619_() && it.m_41784_().m_128471_(canHasAtt)) {
                            int value = getAttribute(it, irascible);
                            if (value != 0) {
                                float d = (float) value / 100;
                                // Each marked curio multiplies in turn, so bonuses compound:
                                // irascible 3 on two curios turns 10 damage into 10 × 1.03 × 1.03
                                // ≈ 10.61.
                                event.setAmount(event.getAmount() * (1.0F + d));
                            }
                        }
                    }
                }
            });
        }

    }
}
