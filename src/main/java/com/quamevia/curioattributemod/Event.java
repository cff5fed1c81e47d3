/*
 * Rolls one random attribute onto each non-empty curio stack worn by a ticking living entity, then
 * applies the stored values whenever damage is dealt. roll writes at most one attribute per stack
 * plus the quamevia marker. addAttributes also increments a counter under the size key, and that
 * counter caps how many writes a stack accepts. attack reads only marked stacks in three passes:
 * the attacker's radiation and demon values scale damage, and a hurt player's biochemistry value
 * scales one damage type. In the last pass, the attacker's industry value may apply an effect to
 * the victim. The passes run in order, so each one works on the amount the previous pass left.
 */
package com.quamevia.curioattributemod;

import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mod.EventBusSubscriber( modid = "quamevia", bus = Mod.EventBusSubscriber.Bus.FORGE )
public class Event {
    /**
     * Counter key, incremented by addAttributes after each stored attribute.
     */
    public static final String size = "quamevia_size";
    public static final String quamevia = "quamevia";
    public static final String Industry = "industry";//工业
    public static final String Biochemistry = "biochemistry";//生物化学
    public static final String radiation = "radiation";//辐射
    public static final String doomsday = "doomsday";//末日
    public static final String demon = "demon";//恶魔

    /**
     * Writes are allowed while the counter is at most 1, so addAttributes can store at most two
     * attributes on a stack.
     */
    public static boolean canHasAttribute(ItemStack item) {
        return item.m_41784_().m_128451_(size) <= 1;
    }

    public static void addAttribute(ItemStack item) {
        item.m_41784_().m_128405_(size,item.m_41784_().m_128451_(size) + 1);
    }

    public static void addAttributes(ItemStack item,String attribute,Integer value) {
        // A zero value is neither stored nor counted, so it does not use up an allowed write.
        if (canHasAttribute(item)&&value != 0) {
            item.m_41784_().m_128405_(attribute,value);
            addAttribute(item);
        }
    }

    /**
     * An untagged stack gives 0, and the read creates no tag.
     */
    public static Integer getQuamevia(ItemStack item,String attribute) {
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
                    // An unmarked stack is rolled once; the marker set below stops any further
                    // rolls.
                    if (!it.m_41619_() && !it.m_41784_().m_128471_(quamevia)) {
                        // Choices 1 to 5 each pick an attribute; any other result within the
                        // 1-to-12 bounds leaves only the marker.
                        int choice = Mth.m_216271_(RandomSource.m_216327_(),1,12);
                        if (choice==1) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), 1, 20);
                            addAttributes(it,Industry,size);
                        }
                        if (choice==2) {
                            // Negative values are stored as rolled; in attack, a negative
                            // biochemistry value raises the damage taken.
                            int size = Mth.m_216271_(RandomSource.m_216327_(), -10,10);
                            addAttributes(it,Biochemistry,size);
                        }
                        if (choice==3) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), -5,5);
                            addAttributes(it,radiation,size);
                        }
                        if (choice==4) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), -2,2);
                            addAttributes(it,doomsday,size);
                        }
                        if (choice==5) {
                            int size = Mth.m_216271_(RandomSource.m_216327_(), 1,3);
                            addAttributes(it,demon,size);
                        }

                        // Written whether or not an attribute was added, so the stack never rolls
                        // again.
                        it.m_41784_().m_128379_(quamevia, true);
                    }
                }
            }
        });
    }

    @SubscribeEvent
    public void attack(LivingHurtEvent event) {
        // Uses the entity returned by m_7639_, so only the attacker's curios count here.
        if (event.getSource().m_7639_() instanceof LivingEntity living) {
            CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent(c -> {
                Map<String, ICurioStacksHandler> map = c.getCurios();
                for (ICurioStacksHandler i : map.values()) {
                    IDynamicStackHandler h = i.getStacks();
                    for (int j = 0; j < i.getSlots(); j++) {
                        ItemStack it = h.getStackInSlot(j);
                        if (!it.m_41619_() && it.m_41784_().m_128471_(quamevia)) {
                            int value = getQuamevia(it, radiation);
                            if (value != 0) {
                                float d = (float) value / 100;
                                // With radiation 5, 10 damage becomes 10.5; with radiation -5, it
                                // becomes 9.5.
                                event.setAmount(event.getAmount() * (1.0F + d));
                            }
                            int da = getQuamevia(it, demon);
                            if (da != 0) {
                                // Applied after radiation on the same stack, so the two multiply:
                                // radiation 5 and demon 3 turn 10 into 10 × 1.05 × 1.03 ≈ 10.82.
                                event.setAmount(event.getAmount() * (1.0F + (float) da/100));
                            }
                        }
                    }
                }
            });
        }
        // This pass reads the hurt entity's own curios, and only when that entity is a player.
        if (event.getEntity() instanceof Player living) {
            CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent(c -> {
                Map<String, ICurioStacksHandler> map = c.getCurios();
                for (ICurioStacksHandler i : map.values()) {
                    IDynamicStackHandler h = i.getStacks();
                    for (int j = 0; j < i.getSlots(); j++) {
                        ItemStack it = h.getStackInSlot(j);
                        if (!it.m_41619_() && it.m_41784_().m_128471_(quamevia)) {
                            int value = getQuamevia(it, Biochemistry);
                            if (value != 0) {
                                // Only damage matching this one damage type is changed.
                                if (event.getSource().m_276093_(DamageTypes.f_268515_)) {
                                    float d = (float) value / 100;
                                    // Because d is subtracted, a positive value reduces damage: 10
                                    // gives 10 × 0.9 = 9, while -10 gives 11.
                                    event.setAmount(event.getAmount() * (1.0F - d));
                                }
                            }
                        }
                    }
                }
            });
        }
        if (event.getSource().m_7639_() instanceof LivingEntity living) {
            CuriosApi.getCuriosHelper().getCuriosHandler(living).ifPresent(c -> {
                Map<String, ICurioStacksHandler> map = c.getCurios();
                for (ICurioStacksHandler i : map.values()) {
                    IDynamicStackHandler h = i.getStacks();
                    for (int j = 0; j < i.getSlots(); j++) {
                        ItemStack it = h.getStackInSlot(j);
                        if (!it.m_41619_() && it.m_41784_().m_128471_(quamevia)) {
                            int value = getQuamevia(it, Industry);
                            if (value != 0) {
                                // The roll r lies between value and 100, and the test holds when r
                                // is at least 100 - value; with industry 20, r must land at 80 or
                                // above.
                                if (100-Mth.m_216271_(RandomSource.m_216327_(),value,100)<=value) {
                                    // The effect goes on the hurt entity at amplifier 2, lasting
                                    // five ticks per industry point, for example 100 ticks for
                                    // industry 20.
                                    event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_,value*5,2));
                                }
                            }
                        }
                    }
                }
            });
        }

    }
}
