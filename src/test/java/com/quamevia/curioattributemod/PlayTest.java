/*
 * Drives single gameplay events through the Forge bus against players wearing tagged curios and
 * checks their effects: heal boosts, food, mining speed, kill rewards, loot and experience, and
 * the floating pain stones and slime balls that later ticks turn into effects. Events with a
 * random outcome are posted in a capped loop until the outcome first shows.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.Test;

class PlayTest extends Stand {
    /**
     * Returns the same event after posting so a test can read what the handlers wrote into it.
     */
    private static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static DamageSource by(Entity attacker) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, attacker);
    }

    private float healed(ItemStack worn) {
        Player player = player(worn);
        // Starting at 1 leaves room under the maximum, so a cap on health cannot hide the boost.
        player.setHealth(1);
        player.m_5634_(10);
        return player.getHealth() - 1;
    }

    @Test
    void curiosRaiseHealingReceived() {
        assertEquals(11, healed(stack("can_has_curio", "moss")), 1e-4);
        assertEquals(11.2F, healed(stack("can_has_curio", "apple")), 1e-4);
        assertEquals(12, healed(stack("can_has_curio", "drug")), 1e-4);
        // The three bonuses multiply: 10 × 1.1 × 1.12 × 1.2 = 14.784, matching moss, apple and
        // drug alone above.
        assertEquals(14.784F, healed(stack("can_has_curio", "moss", "apple", "drug")), 1e-3);
        assertEquals(10, healed(stack("moss", "apple", "drug")), 1e-4);
    }

    @Test
    void blackAppleHealsAfterEatingAndTakesBackFood() {
        Player player = player(stack("can_has_curio", "black_apple"));
        player.setHealth(10);
        player.m_36324_().m_38705_(10);
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.APPLE)));
        assertEquals(12, player.getHealth(), 1e-4);
        // With 10 set through m_38705_, a finished apple heals 2 and the value drops to 9.
        assertEquals(9, player.m_36324_().m_38702_());

        player.m_36324_().m_38705_(1);
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.APPLE)));
        assertEquals(14, player.getHealth(), 1e-4);
        // Set to 1, the heal still comes but the value stays at 1.
        assertEquals(1, player.m_36324_().m_38702_());

        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.HONEY_BOTTLE)));
        // Finishing a honey bottle leaves health alone.
        assertEquals(14, player.getHealth(), 1e-4);
    }

    @Test
    void bookRaisesMiningSpeedByTheWornWeight() {
        Player player = player(stack("can_has_curio", "book"), stack("can_has_curio", "triangle"));
        // A base speed of 1 becomes 1 × 1.1 × 1.1 = 1.21 with book and triangle worn.
        assertEquals(1.21F, post(new PlayerEvent.BreakSpeed(player, 1)).getNewSpeed(), 1e-4);
    }

    @Test
    void grailHealsOnlyAPlayerKiller() {
        Player killer = player(stack("can_has_curio", "grail"));
        killer.setHealth(5);
        post(new LivingDeathEvent(mob(), by(killer)));
        assertEquals(8, killer.getHealth(), 1e-4);
        // With the grail wearer as the one killed, nothing is healed.
        post(new LivingDeathEvent(killer, by(mob())));
        assertEquals(8, killer.getHealth(), 1e-4);
    }

    @Test
    void dieLeavesAFloatingPainStoneAboveTheVictim() {
        Player killer = player(stack("can_has_curio", "die"));
        LivingEntity victim = mob();
        victim.setPos(3, 64, 3);
        post(new LivingDeathEvent(victim, by(killer)));
        ItemEntity stone = items().get(0);
        assertTrue(stone.m_32055_().m_150930_(Items.f_41905_) && stone.m_32055_().m_41784_().m_128471_("pain"));
        // 65 is one above the 64 the victim was placed at.
        assertEquals(65, stone.m_20186_(), 1e-9);
        assertTrue(stone.isNoGravity());
        // The stone gets a pickup delay of 32767, the largest short value.
        assertEquals(32767, stone.pickupDelay);
        assertEquals(0.04, stone.m_20184_().f_82480_, 1e-9);
        assertEquals(3, level.sounds.size());
    }

    @Test
    void aPlayerTakesUpAPainStoneOnceItIsFifteenTicksOld() {
        Player player = player();
        player.setHealth(5);
        ItemStack pain = new ItemStack(Items.f_41905_);
        pain.m_41784_().m_128379_("pain", true);
        // The same pain stack backs both the young and the old entity; the young one at 10 ticks
        // must still be there after a tick.
        ItemEntity young = item(pain, 0, 0.5, 0, 10);
        ItemStack plain = new ItemStack(Items.f_41905_);
        // An untagged stone nearby, though older, is not taken up.
        item(plain, 0, 0.5, 0, 40);
        level.tick();
        assertFalse(young.isRemoved());
        ItemEntity old = item(pain, 0, 0.5, 0, 15);
        level.tick();
        assertTrue(old.isRemoved());
        // Health goes from 5 to 8, along with the two effects below at 200 ticks and amplifier 1.
        assertEquals(8, player.getHealth(), 1e-4);
        assertFalse(plain.m_41782_());
        assertEquals(SoundEvents.f_11736_, level.sounds.get(0));
        for (var effect : List.of(MobEffects.f_19606_, MobEffects.f_19600_)) {
            assertEquals(200, player.getEffect(effect).getDuration());
            assertEquals(1, player.getEffect(effect).getAmplifier());
        }
    }

    @Test
    void aHurtIndustryCurioWearerScattersThreeFloatingSlimeBallsOnSomeHit() {
        Player player = player(stack("can_has_curio", "industry_curio"));
        // The scatter comes only on some hits, so up to 200 hurt events are posted until items
        // appear.
        for (int hit = 0; hit < 200 && items().isEmpty(); hit++) {
            post(new LivingHurtEvent(player, by(mob()), 1));
        }
        assertEquals(3, items().size());
        for (ItemEntity slime : items()) {
            assertTrue(slime.m_32055_().m_150930_(Items.f_42518_) && slime.m_32055_().m_41784_().m_128471_("i_c"));
            assertTrue(slime.isNoGravity());
            assertEquals(32767, slime.pickupDelay);
        }
    }

    @Test
    void anOldSlimeBallPoisonsAMobForLongerPerIndustryWornAndOnlyVanishesForAPlayer() {
        // Two industry stacks, 5 and 3, on a wearer kept far off at (100, 0, 100), so only the mob
        // is near the first ball.
        Player wearer = player(stack("quamevia", "industry", 5), stack("quamevia", "industry", 3));
        wearer.setPos(100, 0, 100);
        LivingEntity mob = mob();
        ItemStack slime = new ItemStack(Items.f_42518_);
        slime.m_41784_().m_128379_("i_c", true);
        ItemEntity young = item(slime, 0, 0.5, 0, 29);
        // At 29 ticks the ball survives one tick and is gone on the next.
        level.tick();
        assertFalse(young.isRemoved());
        level.tick();
        assertTrue(young.isRemoved());
        for (var effect : List.of(MobEffects.f_19614_, MobEffects.f_19597_)) {
            assertEquals(150, mob.getEffect(effect).getDuration());
            assertEquals(1, mob.getEffect(effect).getAmplifier());
        }
        // A ball already 30 ticks old next to the wearer goes on its first tick, yet the wearer
        // gets no poison.
        ItemEntity near = item(slime, 100, 0.5, 100, 30);
        level.tick();
        assertTrue(near.isRemoved());
        assertNull(wearer.getEffect(MobEffects.f_19614_));
    }

    @Test
    void treasureChestAddsGoldAtTheVictimOnSomeKill() {
        Player killer = player(stack("can_has_curio", "treasure_chest"));
        LivingEntity victim = mob();
        victim.setPos(2, 70, 2);
        List<ItemEntity> drops = new ArrayList<>();
        // The gold drop is random, so kills repeat up to 400 times into one shared drops list
        // until it gains an entry.
        for (int kill = 0; kill < 400 && drops.isEmpty(); kill++) {
            post(new LivingDropsEvent(victim, by(killer), drops));
        }
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_32055_().m_150930_(Items.f_42417_));
        // 70 repeats the height the victim was placed at.
        assertEquals(70, drops.get(0).m_20186_(), 1e-9);
    }

    @Test
    void pearAndBookRaiseExperienceOnlyForAnAttackingPlayer() {
        Player pear = player(stack("can_has_curio", "pear"));
        assertEquals(12, post(new LivingExperienceDropEvent(mob(), pear, 10)).getDroppedExperience());
        Player book = player(stack("can_has_curio", "book"), stack("can_has_curio", "triangle"));
        assertEquals(12, post(new LivingExperienceDropEvent(mob(), book, 10)).getDroppedExperience());
        // A null attacker leaves 10 experience unchanged even though the dying entity wears a
        // pear.
        assertEquals(10, post(new LivingExperienceDropEvent(pear, null, 10)).getDroppedExperience());
    }

    @Test
    void amberAddsALootingLevelPerStackWhenAPlayerKills() {
        Player killer = player(stack("can_has_curio", "amber"), stack("can_has_curio", "amber"));
        assertEquals(2, post(new LootingLevelEvent(mob(), by(killer), 0)).getLootingLevel());
        // Without a damage source, looting stays 0.
        assertEquals(0, post(new LootingLevelEvent(mob(), null, 0)).getLootingLevel());
    }

    @Test
    void lightningTurnsATaggedItemIntoACopyWithTheLightningTag() {
        LightningBolt bolt = new LightningBolt(level);
        bolt.setPos(5, 60, 5);
        ItemStack struck = new ItemStack(Items.DIAMOND, 3);
        struck.m_41784_().m_128379_("quamevia", true);
        post(new EntityStruckByLightningEvent(item(struck, 0, 0, 0, 0), bolt));
        // m_41619_ must hold for the struck stack once the copy exists; the copy's item entity
        // comes second in the list, after the struck one.
        assertTrue(struck.m_41619_());
        ItemEntity made = items().get(1);
        assertEquals(3, made.m_32055_().m_41613_());
        assertEquals("lightning", made.m_32055_().m_41784_().m_128461_("lightning"));
        // 60 is the bolt's placed height, not the struck item's 0.
        assertEquals(60, made.m_20186_(), 1e-9);

        ItemStack again = made.m_32055_();
        // Striking the copy, which carries the lightning tag, cancels the event and leaves its
        // stack as it was.
        assertTrue(post(new EntityStruckByLightningEvent(made, bolt)).isCanceled());
        ItemStack plain = new ItemStack(Items.DIAMOND, 3);
        post(new EntityStruckByLightningEvent(item(plain, 0, 0, 0, 0), bolt));
        // An untagged stack is not copied, so only three item entities remain: the struck one, the
        // copy and the plain one.
        assertEquals(3, items().size());
        assertSame(again, made.m_32055_());
        assertEquals(3, again.m_41613_());
        assertEquals(3, plain.m_41613_());
    }
}
