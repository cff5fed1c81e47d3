/*
 * Gives equipped curio stacks random string tags, then turns those tags into combat, healing,
 * food, mining, loot and experience modifiers. Every handler walks the entity's curios handler
 * slot by slot and skips empty stacks. Most handlers also act only on stacks whose can_has_curio
 * flag is set, so roll must tag a stack on a tick before its effects count. Effects apply once per
 * tagged stack, so two stacks with the same tag compound. The kill and hurt handlers spawn marked
 * floating items, and collectFloatingItems later consumes them, while spawnParticles draws markers
 * over those items and refreshes the shared extraDuration that sets the i_c effect length.
 */
package com.quamevia.curioattributemod.Attribute;

import com.quamevia.curioattributemod.Event;
import com.quamevia.curioattributemod.Particle.Reg;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Forge event handler that gives curio stacks random attribute tags on first tick and applies
 * those tags in combat, healing, eating, mining, drop, experience and looting events. Instance
 * field extraDuration is shared across all entities ticking through this single object.
 */
public class EventQuameVia {

    /**
     * Every handler here is an instance method, so an instance of this class has to be registered
     * on the event bus for the handlers to run. That one instance also owns the extraDuration
     * value that all ticking entities share.
     */
    public EventQuameVia(){

    }
    
    /**
     * Key of the flag that roll sets once it has tagged a stack; the handlers test the literal
     * string rather than this constant, so both must keep the same text.
     */
    public static final String can_has_curio = "can_has_curio";
    public static final String stone = "stone";
    public static final String moss = "moss"; // 苔藓，受到治疗时增加治疗量10%
    public static final String steel = "steel";
    public static final String pear = "pear"; // 梨子：增加经验掉落
    public static final String cherry = "cherry";
    public static final String paper = "paper";
    public static final String seed = "seed";
    public static final String apple = "apple"; // 果子；被治疗量增加
    public static final String coconut = "coconut";
    public static final String amber = "amber";
    public static final String drug = "drug"; // 药；治疗量增加
    public static final String treasure_chest = "treasure_chest"; // 宝箱
    public static final String sacred = "sacred";// 圣洁；被攻击时回血
    public static final String tricolor_crystal = "tricolor_crystal";// 三色结晶
    public static final String moon = "moon";
    public static final String die = "die";// 血腥表现；击杀怪物获得血液
    public static final String war = "war";
    public static final String grail = "grail";// 圣杯
    public static final String candle = "candle";// 烛蜡
    public static final String triangle = "triangle"; // 三棱固体
    public static final String book = "book"; // 书；对敌人伤害增加，经验获取增益
    public static final String industry_curio = "industry_curio"; // 工业
    public static final String lightning = "lightning";
    public static final String black_apple = "black_apple";

    // extra effect duration from "industry" curios, updated on each player tick
    private int extraDuration;
    /**
     * NBT boolean key for the floating items spawned by the industry_curio hurt effect and picked
     * up by the proximity check in collectFloatingItems.
     */
    public static final String i_c = "i_c";

    /**
     * Stores the tag name as both key and value, so adding the same tag twice leaves one entry and
     * is harmless.
     */
    public static void addAttribute(ItemStack item, String attributes) {
        item.m_41784_().m_128359_(attributes, attributes);
    }

    /**
     * Returns an empty string for a stack with no tag at all, and also, through getString on the
     * tag, for a missing key. Callers therefore treat any non-empty result as "tag present".
     */
    public static String getAttribute(ItemStack item, String attributes) {
        return item.m_41782_() ? item.m_41784_().m_128461_(attributes) : "";
    }

    /**
     * Runs for every living entity each tick, not only players, so any curio a mob wears is rolled
     * as well.
     */
    @SubscribeEvent
    public void roll(LivingEvent.LivingTickEvent event){
        CuriosApi.getCuriosHelper().getCuriosHandler(event.getEntity()).ifPresent(handler -> {
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            // A stack whose flag is still false is rolled; the flag set at the end
                            // makes this happen once per stack, and without it the stack would
                            // gain new tags every tick.
                            if (stack.m_41784_().m_128471_("can_has_curio")==false){
                                // The three rolls are independent, so one stack can get up to
                                // three tags, one from each group. Bounds are inclusive: can has
                                // 36 outcomes and only 1 to 12 add a tag, so each of those tags
                                // has a 1 in 36 chance and 24 of 36 rolls add nothing from this
                                // group.
                                int can = Mth.m_216271_(RandomSource.m_216327_(), 1, 36);
                                // dodo covers 27 values, and only 1 to 7 map to a tag, giving each
                                // of those tags a 1 in 27 chance.
                                int dodo = Mth.m_216271_(RandomSource.m_216327_(), 1, 27);
                                // moonmoon covers 24 values, and only 1 to 4 map to a tag, so each
                                // has a 1 in 24 chance and 20 of 24 rolls add nothing.
                                int moonmoon = Mth.m_216271_(RandomSource.m_216327_(), 1, 24);
                                // First group: moon, die, war and industry_curio, chosen by
                                // moonmoon.
                                if (moonmoon==1){
                                    addAttribute(stack,moon);
                                }
                                if (moonmoon==2){
                                    addAttribute(stack,die);
                                }
                                if (moonmoon==3){
                                    addAttribute(stack,war);
                                }
                                if (moonmoon==4){
                                    addAttribute(stack,industry_curio);
                                }
                                // Second group, chosen by can; the values are exclusive, so at
                                // most one of these twelve tags is added.
                                if (can==1){
                                    addAttribute(stack,treasure_chest);
                                }
                                if (can==2){
                                    addAttribute(stack,sacred);
                                }
                                if (can==3){
                                    addAttribute(stack,tricolor_crystal);
                                }
                                if (can==4){
                                    addAttribute(stack,stone);
                                }
                                if (can==5){
                                    addAttribute(stack,moss);
                                }
                                if (can==6){
                                    addAttribute(stack,steel);
                                }
                                if (can==7){
                                    addAttribute(stack,pear);
                                }
                                if (can==8){
                                    addAttribute(stack,cherry);
                                }
                                if (can==9){
                                    addAttribute(stack,grail);
                                }
                                if (can==10){
                                    addAttribute(stack,candle);
                                }
                                if (can==11){
                                    addAttribute(stack,triangle);
                                }
                                if (can==12){
                                    addAttribute(stack,book);
                                }
                                // Third group, chosen by dodo; at most one of these seven tags is
                                // added.
                                if (dodo==1){
                                    addAttribute(stack,paper);
                                }
                                if (dodo==2){
                                    addAttribute(stack,seed);
                                }
                                if (dodo==3){
                                    addAttribute(stack,apple);
                                }
                                if (dodo==4){
                                    addAttribute(stack,coconut);
                                }
                                if (dodo==5){
                                    addAttribute(stack,amber);
                                }
                                if (dodo==6){
                                    addAttribute(stack,drug);
                                }
                                if (dodo==7){
                                    addAttribute(stack,black_apple);
                                }
                                // Set after the tags are written, so a stack that gets no tags at
                                // all is still marked as rolled and never rolled again.
                                stack.m_41784_().m_128379_("can_has_curio",true);
                            }
                        }
                    }
                }
        });
    }

    /**
     * Fires after an entity finishes using an item. Only black_apple reacts here, once per tagged
     * stack.
     */
    @SubscribeEvent
    public void eat(LivingEntityUseItemEvent.Finish event){
        // Only players count, and only items whose use animation is EAT, so drinking and other use
        // animations skip the handler.
        if (event.getEntity() instanceof Player && (event.getItem()!=null &&event.getItem().m_41780_() == UseAnim.EAT)){
            Player player = (Player) event.getEntity();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                            if (!getAttribute(stack,EventQuameVia.black_apple).isEmpty()){
                                // Heals a tenth of max health for each black_apple stack; for
                                // example, max health 20 heals 2 per stack.
                                player.m_5634_(player.m_21233_()/10);
                                // Nutrition is divided by four in integer math, so foods with
                                // nutrition below 4 take nothing away. The guard keeps the food
                                // level above zero.
                                if (event.getItem().getFoodProperties(player)!=null
                                        && player.m_36324_().m_38702_() > event.getItem().getFoodProperties(player).m_38744_()/4){
                                    // Example: food level 18 after eating an item with nutrition 6
                                    // becomes 18 - 6/4 = 17. With two black_apple stacks the
                                    // reduction runs twice, giving 16.
                                    player.m_36324_().m_38705_(player.m_36324_().m_38702_() - event.getItem().getFoodProperties(player).m_38744_()/4);
                                }
                            }
                        }
                        }
                    }
                }});
        }
    }

    /**
     * book: raises mining speed by weight(player) * 7% for each book stack, applied multiplicatively
     * per stack.
     */
    @SubscribeEvent
    public void breakSpeed(PlayerEvent.BreakSpeed event) {
        // For each book stack, weight(player) is computed again and the speed is multiplied again,
        // so with weight 4 and two books the speed becomes 1.28 * 1.28, about 1.64 times the base.
        if (event.getEntity() != null){
            Player player = (Player) event.getEntity();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                                if (!getAttribute(stack,EventQuameVia.book).isEmpty()){
                                    // Example: weight of 4 gives 0.28, so speed is multiplied by
                                    // 1.28.
                                    float hurt = weight(player)*0.7f/10f;
                                    event.setNewSpeed(event.getNewSpeed()*(1+hurt));
                                }
                            }}
                    }
                }});
        }
    }

    /**
     * On a kill by a player: grail heals 15% of max health per stack, and die drops a floating
     * "pain" item above the victim that the pickup check in collectFloatingItems consumes.
     */
    @SubscribeEvent
    public void kill(LivingDeathEvent event) {
        // Only kills whose damage source names a player as its attacker count; environmental
        // deaths and mob kills skip the grail and die effects.
        if (event.getSource().m_7639_() instanceof Player){
            Player player = (Player) event.getSource().m_7639_();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                                // Each grail stack heals separately, so two grail stacks heal 30%
                                // of max health on one kill.
                                if (!getAttribute(stack,EventQuameVia.grail).isEmpty()){
                                    player.m_5634_(player.m_21233_()*0.15F   );
                                }
                                if (!getAttribute(stack,EventQuameVia.die).isEmpty()){
                                    // One item is spawned per die stack, one block above the
                                    // victim's position, so two die stacks drop two items.
                                    ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_() + 1, event.getEntity().m_20189_(), new ItemStack(Items.f_41905_));
                                    // Turns gravity off so the item hangs in the air where the
                                    // proximity check can reach it.
                                    item.m_20242_(true);
                                    Vec3 vec3 = item.m_20184_();
                                    // Keeps horizontal speed but cuts the vertical speed to a
                                    // fifth, so the item barely drifts up or down.
                                    item.m_20334_(vec3.f_82479_, vec3.f_82480_ / 5, vec3.f_82481_);
                                    // The pain flag marks the stack; both collectFloatingItems and
                                    // spawnParticles look for it, and the pickup check also
                                    // requires the same item type.
                                    item.m_32055_().m_41784_().m_128379_("pain", true);
                                    // Maximum pickup delay, so normal item pickup never collects
                                    // it and only the proximity check in collectFloatingItems removes it.
                                    item.m_32010_(32767);
                                    // The same sound is played three times at the killer's
                                    // position, once per call, so the volume adds up.
                                    player.m_9236_().m_6263_(null, player.m_146903_(), player.m_146904_(), player.m_146907_(), SoundEvents.f_215735_, SoundSource.NEUTRAL, 3.3f, 3.3f);
                                    player.m_9236_().m_6263_(null, player.m_146903_(), player.m_146904_(), player.m_146907_(), SoundEvents.f_215735_, SoundSource.NEUTRAL, 3.3f, 3.3f);
                                    player.m_9236_().m_6263_(null, player.m_146903_(), player.m_146904_(), player.m_146907_(), SoundEvents.f_215735_, SoundSource.NEUTRAL, 3.3f, 3.3f);
                                    // Added to the victim's level after all its settings are made.
                                    event.getEntity().m_9236_().m_7967_(item);
                                }
                            }}
                    }
                }});
        }
    }

    /**
     * Runs on every living entity tick and scans item entities in a 2-block cube centred 0.75
     * above the entity. Each pain or i_c item inside that cube is checked and may be removed in
     * the same tick.
     */
    @SubscribeEvent
    public void collectFloatingItems(LivingEvent.LivingTickEvent event){
        LivingEntity living = event.getEntity();
        // The 0.75 raise centres the box near the body, not the feet, so items spawned one block
        // above a victim are in reach.
        Vec3 pos = living.m_20182_().m_82520_(0,0.75,0);
        // Half-width of the box in blocks; 1 gives a 2 by 2 by 2 cube around pos.
        int reg = 1;
        List<ItemEntity> ent = (living.m_9236_().m_45976_(ItemEntity.class, new AABB(
                pos.f_82479_ - reg, pos.f_82480_ - reg, pos.f_82481_ - reg, pos.f_82479_ + reg, pos.f_82480_ + reg, pos.f_82481_ + reg)));
        for (ItemEntity item : ent) {
            // A pain item is taken only by a living player, only once it is at least 15 ticks old,
            // and only if it is still the item type that kill spawns. The age wait stops the
            // killer from collecting it right away at the spawn point.
            if (event.getEntity() instanceof  Player && item.m_32055_().m_41782_() && item.m_32055_().m_41784_().m_128471_("pain") && (item.m_32055_().m_150930_(Items.f_41905_)) && item.f_19797_ >= 15 && living.m_6084_() ) {
                living.m_9236_().m_6263_(null, living.m_146903_(), living.m_146904_(), living.m_146907_(), SoundEvents.f_11736_, SoundSource.NEUTRAL, 2.5f, 2.5f);
                // Heals a tenth of max health plus one; for example, max health 20 heals 3.
                living.m_5634_(((living.m_21233_() / 10)+1));
                // Both effects last 200 ticks at amplifier 1. Every pain item in range applies
                // them again, so several items in one tick refresh them rather than stacking the
                // time.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1));
                // Removing the item here is what stops it being collected again on the next tick.
                item.m_146870_();
            }
            // An i_c item is removed when any living entity comes close once it is 30 ticks old.
            // Only non-players receive the two effects, and their duration is 50 plus the shared
            // extraDuration bonus.
            if (item.m_32055_().m_41782_() && item.m_32055_().m_41784_().m_128471_("i_c") && (item.m_32055_().m_150930_(Items.f_42518_)) && item.f_19797_ >= 30  ) {
                if (!(living instanceof  Player)){
                    // Example: with extraDuration at 100, both effects last 150 ticks. The value
                    // is whatever the most recent player tick stored.
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 50+extraDuration, 1));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50+extraDuration, 1));
                }
                // The item is removed even when a player comes near, so players use up i_c items
                // without gaining any effect.
                item.m_146870_();
            }
        }
    }

    /**
     * For players only: refreshes extraDuration, then spawns marker particles over tagged item entities
     * within 8 blocks on each axis, so the particle work scales with nearby entities every tick.
     */
    @SubscribeEvent
    public void spawnParticles(LivingEvent.LivingTickEvent event) {
        // Only player ticks run this handler, so with no player online extraDuration keeps its
        // last value.
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            // Updated before the particle loop and before any later non-player tick reads it in
            // collectFloatingItems.
            extraDuration = extraDuration(player);

            // Get the player's position
            Vec3 playerPos = player.m_20182_();

            // Define the range
            int range = 8;

            // Get all entities (including items) within the range around the player
            List<Entity> entities = player.m_9236_().m_45976_(Entity.class, new AABB(
                    playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                    playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range
            ));

            // Process each entity found
            for (Entity itemEntity : entities) {
                // Check if the entity is of type ItemEntity
                if (itemEntity instanceof ItemEntity item && item.m_32055_().m_41782_()) {
                    // Each flag or tag is checked separately, so an item that carries more than
                    // one of them shows more than one particle.
                    if (item.m_32055_().m_41784_().m_128471_("pain")) {
                        item.m_9236_().m_7106_(Reg.TIME.get(), item.m_20185_(), item.m_20186_() + 0.35f, item.m_20189_(), 0.0, 0.0, 0.0);
                    }
                    if (item.m_32055_().m_41784_().m_128471_("i_c")) {
                        item.m_9236_().m_7106_(Reg.IC.get(), item.m_20185_(), item.m_20186_() + 0.35f, item.m_20189_(), 0.0, 0.0, 0.0);
                    }
                    // Unlike the pain and i_c flags, these checks read curio tags through
                    // getAttribute. They fire for dropped item entities whose stack still carries
                    // the tag.
                    if (!getAttribute(item.m_32055_(),lightning).isEmpty()){
                        // The vertical speed is 0.075 plus a random 0.035 to 0.075, so it lies
                        // between 0.11 and 0.15.
                        item.m_9236_().m_7106_(Reg.LIGHTNING.get(), item.m_20185_(), item.m_20186_() + 0.35f, item.m_20189_(), 0.0, 0.075 + Mth.m_216267_(RandomSource.m_216327_(), 0.035f, 0.075f), 0.0);
                    }
                    if (!getAttribute(item.m_32055_(),die).isEmpty()){
                        // Small random speeds on all three axes make the particle drift slightly,
                        // roughly 0.005 to 0.01 per axis.
                        item.m_9236_().m_7106_(Reg.BLOOD.get(), item.m_20185_(), item.m_20186_() + 0.35f, item.m_20189_(),
                                Mth.m_216267_(RandomSource.m_216327_(), 0.005f, 0.0075f),
                                Mth.m_216267_(RandomSource.m_216327_(), 0.006f, 0.008f),
                                Mth.m_216267_(RandomSource.m_216327_(), 0.008f, 0.01f));
                    }
                    if (!getAttribute(item.m_32055_(),black_apple).isEmpty()){
                        // Rises straight up at 0.03 to 0.04, using a base of 0.01 plus a random
                        // 0.02 to 0.03.
                        item.m_9236_().m_7106_(Reg.BLOOD.get(), item.m_20185_(), item.m_20186_() + 0.35f, item.m_20189_(),
                                0.0,
                                0.01 + Mth.m_216267_(RandomSource.m_216327_(), 0.02f, 0.03f),
                                0.0);
                    }
                }
            }
        }
    }

    /**
     * Sums a score over all curio stacks: grail and candle add 1 each, and triangle adds 3. Unlike
     * the handlers, it does not check the can_has_curio flag. Example: a grail stack plus a
     * triangle stack gives 4.
     */
    private float weight (Player player){
        float size = 0;
        // The stacks are first copied into a local list because the lambda cannot change the local
        // size; the count is then done outside it.
        List<ItemStack> slot_stack = Lists.newArrayList();
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    //curio
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    slot_stack.add(stack);
                }
            }});
        // A single stack with all three tags adds 5. Empty stacks are skipped, but other slots
        // still count even when their flag is not set.
        for (ItemStack stack : slot_stack) {
            if (!stack.m_41619_()){
                if (!getAttribute(stack,EventQuameVia.grail).isEmpty()){
                    size  = size + 1;
                }
                if (!getAttribute(stack,EventQuameVia.candle).isEmpty()){
                    size  = size + 1;
                }
                if (!getAttribute(stack,EventQuameVia.triangle).isEmpty()){
                    size  = size + 3;
                }
            }
        }
        // The result is at least 0 and grows without limit as more tagged stacks are worn; the
        // book formulas in the handlers use it as is.
        return size ;
    }

    /**
     * Adds 50 ticks for each non-empty stack whose "industry" value from Event.getQuamevia
     * is non-zero; this goes through a separate lookup, not the industry_curio tag.
     */
    private int extraDuration (Player player){
        // Same gather-then-count pattern as weight, for the same lambda reason.
        int size = 0;
        List<ItemStack> slot_stack = Lists.newArrayList();
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    //curio
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    slot_stack.add(stack);
                }
            }});
        for (ItemStack stack : slot_stack) {
            // Example: two stacks with a non-zero industry value give 100 extra ticks.
            if (!stack.m_41619_() &&Event.getQuamevia(stack,"industry") != 0  ){
                size  = size + 50;
            }
        }
        return size ;
    }

    /**
     * Handles one hit in two passes: first the attacker's curios, when the attacker is a player,
     * then the victim's curios, when the victim is a player. When both apply, the damage goes
     * through both passes in that order.
     */
    @SubscribeEvent
    public void hurt(LivingHurtEvent event) {
        // Attacker side: only book changes the outgoing damage here.
        if (event.getSource().m_7639_() instanceof Player){
            Player player = (Player) event.getSource().m_7639_();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                                if (!getAttribute(stack,EventQuameVia.book).isEmpty()){
                                    // Example: weight of 4 with one book multiplies damage by 1.28,
                                    // and two book stacks compound to about 1.64.
                                    float hurt = weight(player)*0.7f/10f;
                                    event.setAmount(event.getAmount()*(1+hurt));
                                }
                            }}
                    }
                }});
        }
        // Victim side: industry_curio, book, sacred and candle are each checked for every flagged
        // stack.
        if (event.getEntity() instanceof Player){
            Player player = (Player) event.getEntity();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){

                                if (!getAttribute(stack,EventQuameVia.industry_curio).isEmpty()){
                                    // A 1 in 7 chance, rolled again for each industry_curio stack
                                    // on every hit.
                                    int a = Mth.m_216271_(RandomSource.m_216327_(), 1, 7);
                                    if (a == 1){
                                        // Three items are spawned at the victim's feet, each with
                                        // gravity off and a random push, so they spread out around
                                        // the player.
                                        ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_() , event.getEntity().m_20189_(), new ItemStack(Items.f_42518_));
                                        item.m_20242_(true);
                                        Vec3 vec3 = item.m_20184_();
                                        item.m_20334_(vec3.f_82479_ + Mth.m_216267_(RandomSource.m_216327_(), -0.22f, 0.22f) , vec3.f_82480_ + Mth.m_216267_(RandomSource.m_216327_(), -0.2f, -0.3f), vec3.f_82481_ + Mth.m_216267_(RandomSource.m_216327_(), -0.21f, 0.201f)  );
                                        // This flag, together with the item type, is what
                                        // collectFloatingItems checks before applying the effects
                                        // and removing the item.
                                        item.m_32055_().m_41784_().m_128379_("i_c", true);
                                        // Maximum pickup delay for the same reason as the pain
                                        // item: only collectFloatingItems removes it.
                                        item.m_32010_(32767);
                                        // The second and third items repeat these steps with
                                        // slightly different random ranges; each one carries the
                                        // same i_c flag and pickup delay.
                                        event.getEntity().m_9236_().m_7967_(item);
                                        ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_() , event.getEntity().m_20189_(), new ItemStack(Items.f_42518_));
                                        item1.m_20242_(true);
                                        Vec3 vec31 = item1.m_20184_();
                                        item1.m_20334_(vec31.f_82479_ + Mth.m_216267_(RandomSource.m_216327_(), -0.221f, 0.221f) , vec31.f_82480_ + Mth.m_216267_(RandomSource.m_216327_(), -0.21f, -0.31f), vec31.f_82481_ + Mth.m_216267_(RandomSource.m_216327_(), -0.211f, 0.2011f)  );
                                        item1.m_32055_().m_41784_().m_128379_("i_c", true);
                                        item1.m_32010_(32767);
                                        event.getEntity().m_9236_().m_7967_(item1);
                                        ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_() , event.getEntity().m_20189_(), new ItemStack(Items.f_42518_));
                                        item2.m_20242_(true);
                                        Vec3 vec32 = item2.m_20184_();
                                        item2.m_20334_(vec32.f_82479_ + Mth.m_216267_(RandomSource.m_216327_(), -0.22f, 0.22f) , vec32.f_82480_ + Mth.m_216267_(RandomSource.m_216327_(), -0.2f, -0.3f), vec32.f_82481_ + Mth.m_216267_(RandomSource.m_216327_(), -0.21f, 0.201f)  );
                                        item2.m_32055_().m_41784_().m_128379_("i_c", true);
                                        item2.m_32010_(32767);
                                        event.getEntity().m_9236_().m_7967_(item2);
                                    };
                                }



                                if (!getAttribute(stack,EventQuameVia.book).isEmpty()){
                                    // Example: weight of 4 gives a factor of 0.92. If weight reaches 50
                                    // the factor reaches zero, and above that the damage amount
                                    // turns negative.
                                    float hurt = weight(player)*0.2f/10f;
                                    event.setAmount(event.getAmount()*(1-hurt));
                                }
                                if (!getAttribute(stack,EventQuameVia.sacred).isEmpty()){
                                    // Heals a flat 0.1 health per sacred stack on every hit,
                                    // whatever the damage was.
                                    player.m_5634_(0.1F);
                                }
                                if (!getAttribute(stack,EventQuameVia.candle).isEmpty()){
                                    // Cuts damage by 10% per candle stack; two candles give 0.81
                                    // of the damage. It multiplies whatever the earlier steps,
                                    // including the attacker pass, already produced.
                                    event.setAmount(event.getAmount()*0.9f);
                                }
                            }}
                    }
                }});
        }
    }

    /**
     * Only players are affected. Each tagged stack multiplies the heal amount again, so the order
     * of stacks makes no difference to the result.
     */
    @SubscribeEvent
    public void heal(LivingHealEvent event){
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()) {
                            if (stack.m_41784_().m_128471_("can_has_curio") == true) {
                                // Example: a heal of 10 with one moss stack and one drug stack
                                // becomes 10 * 1.1 * 1.2 = 13.2.
                                if (!getAttribute(stack,EventQuameVia.moss).isEmpty()){
                                    event.setAmount(event.getAmount() * 1.1f);
                                }
                                if (!getAttribute(stack,EventQuameVia.apple).isEmpty()){
                                    // apple adds 12% per stack; with moss, apple and drug all
                                    // present the factor is about 1.48.
                                    event.setAmount(event.getAmount() * 1.12f);
                                }
                                if (!getAttribute(stack,EventQuameVia.drug).isEmpty()){
                                    event.setAmount(event.getAmount() * 1.2f);
                                }
                            }
                        }}
                }
            });
        }
    }

    /**
     * Adds extra drops to the victim's drop list when the killer is a player.
     */
    @SubscribeEvent
    public void drops(LivingDropsEvent event) {
        if (event.getSource().m_7639_() instanceof Player){
            Player player = (Player) event.getSource().m_7639_();
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                                if (!getAttribute(stack,EventQuameVia.treasure_chest).isEmpty()){
                                    // Bounds are inclusive, so a roll of 1 out of 1 to 20 is the
                                    // 5% case. It is rolled once per treasure_chest stack, so two
                                    // stacks give two chances.
                                    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 20) == 1) { // 5% 概率
                                        // The new item entity is created at the victim's position
                                        // and added to the event's drop list, so it is spawned
                                        // together with the normal drops.
                                        event.getDrops().add(new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(Items.f_42417_)));
                                    }
                                }
                            }}
                    }
                }});
        }
    }

    /**
     * Only kills with an attacking player change the experience.
     */
    @SubscribeEvent
    public void xp(LivingExperienceDropEvent event){
        if (event.getAttackingPlayer() != null){
            CuriosApi.getCuriosHelper().getCuriosHandler(event.getAttackingPlayer()).ifPresent(handler -> {

                Map<String, ICurioStacksHandler> curios = handler.getCurios();
                for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                    ICurioStacksHandler stacksHandler = entry.getValue();
                    IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        //curio
                        ItemStack stack = stackHandler.getStackInSlot(i);
                        if (!stack.m_41619_()){
                            if (stack.m_41784_().m_128471_("can_has_curio")==true){
                                if (!getAttribute(stack,EventQuameVia.book).isEmpty()){
                                    // Example: 10 experience with weight 4 becomes 10 * 1.28 =
                                    // 12.8, which the int cast cuts to 12.
                                    float hurt = weight(event.getAttackingPlayer())*0.7f/10f;
                                    // The cast truncates after every stack, so small amounts can
                                    // stay the same; for example 3 * 1.07 = 3.21 becomes 3.
                                    event.setDroppedExperience( (int)(event.getDroppedExperience()*(1+hurt)));
                                }
                                if (!getAttribute(stack,EventQuameVia.pear).isEmpty()){
                                    // pear gives 25% per stack, also truncated: 12 becomes 15, and
                                    // 3 becomes 3.
                                    event.setDroppedExperience( (int)(event.getDroppedExperience()*1.25));
                                }
                            }}
                    }
                }});
        }
    }

    /**
     * The damage source can be null here, so it is checked before reading the attacker.
     */
    @SubscribeEvent
    public void loot(LootingLevelEvent event) {
        if (event.getDamageSource() != null && event.getDamageSource().m_7639_() instanceof Player){
            Player player = (Player) event.getDamageSource().m_7639_();
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {

            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
                ICurioStacksHandler stacksHandler = entry.getValue();
                IDynamicStackHandler stackHandler = stacksHandler.getStacks();
                for (int i = 0; i < stacksHandler.getSlots(); i++) {
                    //curio
                    ItemStack stack = stackHandler.getStackInSlot(i);
                    if (!stack.m_41619_()){
                        if (stack.m_41784_().m_128471_("can_has_curio")==true){
                            if (!getAttribute(stack,EventQuameVia.amber).isEmpty()){
                                // Adds one looting level for each amber stack, on top of the level
                                // the event already holds; two amber stacks add 2.
                                event.setLootingLevel(event.getLootingLevel()+1);
                            }
                        }}
                }
            }});
        }
    }
}
