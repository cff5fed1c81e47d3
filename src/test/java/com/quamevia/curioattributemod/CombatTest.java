/*
 * Checks damage changes by posting a hurt event of 10 straight on the Forge bus and reading back
 * the amount the handlers leave: dealt puts the worn stacks on an attacking player facing a bare
 * mob, taken puts them on a victim player with a mob attacking. Stand supplies the level, players
 * and tagged stacks.
 */
package com.quamevia.curioattributemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.Test;

class CombatTest extends Stand {
    private static final ResourceKey<DamageType> MELEE = DamageTypes.PLAYER_ATTACK;

    private float hurt(LivingEntity victim, Entity attacker, ResourceKey<DamageType> type) {
        // Posting only runs the handlers and changes no health by itself, which is why the sacred
        // test can see a net gain.
        LivingHurtEvent event = new LivingHurtEvent(victim, new DamageSource(type, attacker), 10);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    private float dealt(ItemStack... worn) {
        return hurt(mob(), player(worn), MELEE);
    }

    private float taken(ResourceKey<DamageType> type, ItemStack... worn) {
        return hurt(player(worn), mob(), type);
    }

    @Test
    void theAttackersCuriosRaiseDamageDealt() {
        // 10 × 1.05 × 1.03 = 10.815, so the two damage bonuses on one stack multiply rather than
        // add to 10.8.
        assertEquals(10.815F, dealt(stack("quamevia", "radiation", 5, "demon", 3)), 1e-4);
        assertEquals(10.5F, dealt(stack("can_has_attribute", "irascible", 5)), 1e-4);
        // 12.1 is 10 × 1.1 × 1.1; the next test shows that neither a lone book nor an unflagged
        // book beside a triangle raises anything.
        assertEquals(12.1F, dealt(stack("can_has_curio", "book"), stack("can_has_curio", "triangle")), 1e-4);
    }

    @Test
    void unflaggedStacksAndABookAloneDealPlainDamage() {
        assertEquals(10, dealt(stack("radiation", 5, "demon", 3, "irascible", 5)), 1e-4);
        assertEquals(10, dealt(stack("can_has_curio", "book")), 1e-4);
        assertEquals(10, dealt(stack("book"), stack("can_has_curio", "triangle")), 1e-4);
    }

    @Test
    void thePlayerVictimsCuriosLowerDamageTaken() {
        // Biochemistry 10 cuts the f_268515_ hit from 10 to 9 but leaves melee at 10, so the
        // reduction depends on the damage type.
        assertEquals(9, taken(DamageTypes.f_268515_, stack("quamevia", "biochemistry", 10)), 1e-4);
        assertEquals(10, taken(MELEE, stack("quamevia", "biochemistry", 10)), 1e-4);
        assertEquals(9, taken(MELEE, stack("can_has_curio", "candle")), 1e-4);
        assertEquals(9.4F, taken(MELEE, stack("can_has_curio", "book"), stack("can_has_curio", "triangle")), 1e-4);
    }

    @Test
    void sacredHealsThePlayerWhenHurt() {
        LivingEntity victim = player(stack("can_has_curio", "sacred"));
        victim.setHealth(10);
        hurt(victim, mob(), MELEE);
        assertEquals(10.1F, victim.getHealth(), 1e-4);
    }

    @Test
    void industryPoisonsTheVictimOnSomeHit() {
        LivingEntity attacker = player(stack("quamevia", "industry", 20));
        LivingEntity victim = mob();
        // Poison comes only on some hits, so the loop hits until it shows, capped at 200 so the
        // test fails instead of hanging.
        for (int hit = 0; hit < 200 && victim.getEffect(MobEffects.f_19614_) == null; hit++) {
            hurt(victim, attacker, MELEE);
        }
        MobEffectInstance poison = victim.getEffect(MobEffects.f_19614_);
        assertNotNull(poison);
        assertEquals(100, poison.getDuration());
        assertEquals(2, poison.getAmplifier());
    }
}
