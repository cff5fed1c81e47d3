/*
 * Adds extra lines to an item's tooltip when the stack carries a "quamevia" flag, in two blocks
 * built in separate lists. The tooltip method reads the flags and values through EventQuameVia,
 * EventAttribute and Event, turns each non-empty or non-zero one into a styled translatable line,
 * and splices each block into the event's tooltip list at index 1. The curio block is inserted
 * first and the attribute block second, so the attribute block ends up above the curio block. The
 * handler keeps no state between calls; each invocation builds fresh lists from the stack alone.
 */
package com.quamevia.curioattributemod;

import com.quamevia.curioattributemod.Attribute.EventAttribute;
import com.quamevia.curioattributemod.Attribute.EventQuameVia;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The handler here is an instance method on a Forge-bus event: CurioAttributeMod registers an
 * instance on MinecraftForge.EVENT_BUS.
 */
@Mod.EventBusSubscriber(modid = "quamevia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AllEvent {
    //词条
    @SubscribeEvent
    public void tooltip(ItemTooltipEvent event){
        // The stack whose tooltip is being built; every flag and value below is read from it, so
        // the result depends only on its data and on the modifier-key state at render time.
        ItemStack itemStack=event.getItemStack();
        // Outer gate: nothing is added unless m_41782_ holds and the "quamevia" boolean read
        // through m_41784_().m_128471_ is true. The m_41782_ test comes first, so a stack that
        // fails it never reaches the flag lookup and gets an unchanged tooltip.
        if(itemStack.m_41782_() && itemStack.m_41784_().m_128471_("quamevia")){
            // Collects the attribute block. It is spliced in at index 1 after the curio block,
            // which pushes the curio lines down below it.
            List<Component> tooltips=new ArrayList<>();
            // Collects the curio block. It is kept separate from the attribute lines so it can be
            // inserted at its own position before them.
            List<Component> tooltips3=new ArrayList<>();
            // The curio section is built only when the stack also carries "can_has_curio". A stack
            // with only "quamevia" gets the attribute block and no curio block. When
            // "can_has_curio" is set, the gold bold heading is added even if none of the entries
            // below apply.
            if(itemStack.m_41784_().m_128471_("can_has_curio")){
                // Heading line: the translated "quamevia.tooltip.curio" text followed by ": ",
                // styled bold and then gold, so the whole heading shows gold and bold.
                tooltips3.add((Component.m_237115_("quamevia.tooltip.curio").m_130946_(": ").m_130940_(net.minecraft.ChatFormatting.BOLD).m_130940_(net.minecraft.ChatFormatting.GOLD)));
                    // Each curio entry follows the same pattern: EventQuameVia.getAttribute(stack,
                    // name) must return something non-empty, and then exactly one line is added
                    // for that name. Entries are appended in the fixed order written here, not in
                    // the order the data was stored.
                    if(!EventQuameVia.getAttribute(itemStack,"black_apple").isEmpty()){
                        // The key state from Screen.m_96637_ picks the translation key. When it is
                        // false the key is "<name>.quamevia.tooltip.<name>" (for example
                        // "black_apple.quamevia.tooltip.black_apple"). When it is true the key is
                        // "<name>.quamevia.tooltip.tooltip", so the same entry shows a different
                        // text while the key is held.
                        if(!Screen.m_96637_()){
                            // An empty-key translatable parent carries the styled entry as an
                            // appended child. The colour is set on the child, so the parent itself
                            // has no style.
                            tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("black_apple.quamevia.tooltip.black_apple"). m_130940_(net.minecraft.ChatFormatting.BLUE)));
                        }else {
                            tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("black_apple.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.BLUE)));
                        }
                    }
                    // Same pattern for "lightning", but coloured aqua instead of blue.
                    if(!EventQuameVia.getAttribute(itemStack,"lightning").isEmpty()){
                        if(!Screen.m_96637_()){
                            tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("lightning.quamevia.tooltip.lightning"). m_130940_(net.minecraft.ChatFormatting.AQUA)));
                        }else {
                            tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("lightning.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.AQUA)));
                        }
                    }
                    // Same pattern for "industry_curio", in blue. This is a separate lookup from
                    // the "industry" value used in the attribute block further down.
                    if(!EventQuameVia.getAttribute(itemStack,"industry_curio").isEmpty()){
                       if(!Screen.m_96637_()){
                           tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("industry_curio.quamevia.tooltip.industry_curio"). m_130940_(net.minecraft.ChatFormatting.BLUE)));
                        }else {
                            tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("industry_curio.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.BLUE)));
                        }
                    }
                    // Same pattern for "grail", in blue; the nesting here is only indented
                    // differently.
                    if(!EventQuameVia.getAttribute(itemStack,"grail").isEmpty()){
                    if(!Screen.m_96637_()){
                    tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("grail.quamevia.tooltip.grail"). m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }else {
                    tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("grail.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }
                    }
                if(!EventQuameVia.getAttribute(itemStack,"candle").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("candle.quamevia.tooltip.candle"). m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("candle.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"triangle").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("triangle.quamevia.tooltip.triangle"). m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("triangle.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.BLUE)));
                    }
                }
                // Same pattern for "book", but coloured gold. That matches the heading colour, so
                // the book line looks like the heading except that it is not bold.
                if(!EventQuameVia.getAttribute(itemStack,"book").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("book.quamevia.tooltip.book"). m_130940_(ChatFormatting.GOLD)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("book.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.GOLD)));
                    }
                }
                // The "moon", "die" and "war" entries use light purple. Every later entry from
                // "treasure_chest" to "drug" goes back to blue.
                if(!EventQuameVia.getAttribute(itemStack,"moon").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("moon.quamevia.tooltip.moon"). m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("moon.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"die").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("die.quamevia.tooltip.die"). m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("die.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"war").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("war.quamevia.tooltip.war"). m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("war.quamevia.tooltip.tooltip").m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
                    }
                }
                // Same pattern for "treasure_chest", with ChatFormatting referenced through the
                // import rather than the full package name; the colour is the same blue either
                // way.
                if(!EventQuameVia.getAttribute(itemStack,"treasure_chest").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("treasure_chest.quamevia.tooltip.treasure_chest"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("treasure_chest.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"sacred").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("sacred.quamevia.tooltip.sacred"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("sacred.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"tricolor_crystal").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("tricolor_crystal.quamevia.tooltip.tricolor_crystal"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("tricolor_crystal.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"stone").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("stone.quamevia.tooltip.stone"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("stone.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"moss").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("moss.quamevia.tooltip.moss"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("moss.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"steel").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("steel.quamevia.tooltip.steel"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("steel.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"apple").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("apple.quamevia.tooltip.apple"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("apple.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"cherry").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("cherry.quamevia.tooltip.cherry"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("cherry.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"paper").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("paper.quamevia.tooltip.paper"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("paper.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"pear").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("pear.quamevia.tooltip.pear"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("pear.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"seed").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("seed.quamevia.tooltip.seed"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("seed.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"coconut").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("coconut.quamevia.tooltip.coconut"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("coconut.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                if(!EventQuameVia.getAttribute(itemStack,"amber").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("amber.quamevia.tooltip.amber"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("amber.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                // "drug" is the last curio entry, so its line, when present, is the bottom line of
                // the curio block.
                if(!EventQuameVia.getAttribute(itemStack,"drug").isEmpty()){
                    if(!Screen.m_96637_()){
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("drug.quamevia.tooltip.drug"). m_130940_(ChatFormatting.BLUE)));
                    }else {
                        tooltips3.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("drug.quamevia.tooltip.tooltip").m_130940_(ChatFormatting.BLUE)));
                    }
                }
                // Inserts the curio block at index 1, right after the existing first tooltip line.
                // For example, with the lines [name, lore], a heading plus two entries gives
                // [name, heading, entry1, entry2, lore]. The insert happens even if only the
                // heading was added.
                event.getToolTip().addAll(1, tooltips3);
                }
            // This repeats the flag test from the outer condition, so the block runs for every
            // stack that got past that condition.
            if(itemStack.m_41784_().m_128471_("quamevia")){
                    // Heading line for the attribute block: the translated "null.quamevia.tooltip"
                    // text plus ": ", styled bold and gold like the curio heading.
                    tooltips.add(Component.m_237115_("null.quamevia.tooltip").m_130946_(": ").m_130940_(net.minecraft.ChatFormatting.BOLD).m_130940_(net.minecraft.ChatFormatting.GOLD));
                    // The check reads EventAttribute.getAttribute, but the number shown comes from
                    // Event.getQuamevia for the same key. The line appears when the former is
                    // non-zero, whatever the latter returns.
                    if(EventAttribute.getAttribute(itemStack,"happy")!=0){
                        // Builds "<happy text>: <value>%". The value and the "%" are appended
                        // inside and after the child, and the blue style is set on the outer
                        // component, so the whole line is blue. For example, a value of 15 shows
                        // "…: 15%".
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("happy.quamevia.tooltip").m_130946_(": ").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"happy")))).m_130946_("%").m_130940_(net.minecraft.ChatFormatting.BLUE));
                    }
                    if(EventAttribute.getAttribute(itemStack,"irascible")!=0){
                        // Same shape as "happy" for "irascible": translated label, ": ", the
                        // Event.getQuamevia value, then "%", all in blue.
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("irascible.quamevia.tooltip").m_130946_(": ").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"irascible")))).m_130946_("%").m_130940_(net.minecraft.ChatFormatting.BLUE));
                    }
                    if(EventAttribute.getAttribute(itemStack,"sad")!=0){
                        // Same shape for "sad"; its line shows only when EventAttribute reports a
                        // non-zero "sad".
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("sad.quamevia.tooltip").m_130946_(": ").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"sad")))).m_130946_("%").m_130940_(net.minecraft.ChatFormatting.BLUE));
                    }
                    if(EventAttribute.getAttribute(itemStack,"active")!=0){
                        // Unlike the three lines above, "active" gets no "%" suffix: a value of 3
                        // shows "…: 3".
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("active.quamevia.tooltip").m_130946_(": ").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"active")))).m_130940_(net.minecraft.ChatFormatting.BLUE));
                    }

                    // From here on, both the check and the displayed number come from
                    // Event.getQuamevia. A zero value suppresses the line.
                    if(Event.getQuamevia(itemStack,"industry")!=0){
                        // The text is the translated poison label followed by " time: <v*5/20>s /
                        // lvl: 3 / <v>%". The level is fixed text, and the time is the value times
                        // 5 divided by 20. For example, v = 40 gives 40*5 = 200 and 200/20 = 10,
                        // so the line reads " time: 10s / lvl: 3 / 40%".
                        tooltips.add(Component.m_237115_("poison.quamevia.tooltip").m_130946_(String.valueOf(" time: "+Event.getQuamevia(itemStack,"industry")*5/20+"s"+" / lvl: 3"+" / "+Event.getQuamevia(itemStack,"industry")+"%")).m_130940_(net.minecraft.ChatFormatting.BLUE));
                    }
                    if(Event.getQuamevia(itemStack,"biochemistry")!=0){
                        // Shows the "biochemistry" value right after its translated label, with no
                        // ": " separator, then "%". For example, 25 shows "<label>25%".
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("biochemistry.quamevia.tooltip.resistance").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"biochemistry")))).m_130946_("%").m_130940_(ChatFormatting.BLUE));
                    }
                    if(Event.getQuamevia(itemStack,"radiation")!=0){
                        // Same layout as the biochemistry line for "radiation": label, value with
                        // no separator, then "%", all in blue.
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("radiation.quamevia.tooltip.attack").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"radiation" )))).m_130946_("%").m_130940_(ChatFormatting.BLUE));
                    }
                    if(Event.getQuamevia(itemStack,"doomsday")!=0){
                        // The "doomsday" value is shown without a "%" suffix, directly after the
                        // translated health label.
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("doomsday.quamevia.tooltip.health").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"doomsday")))).m_130940_(ChatFormatting.BLUE));
                    }
                    // A non-zero "demon" value adds three lines: a label ending in ":" and two
                    // indented sub-lines that start with " ┊ " as the translation key of the
                    // parent.
                    if(Event.getQuamevia(itemStack,"demon")!=0){
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_("").m_7220_(Component.m_237115_("demon.quamevia.tooltip.demon").m_130946_(":").m_130940_(ChatFormatting.BLUE)));
                        // The health sub-line shows the negated value. For example, demon = 20
                        // shows "-20%", and a negative stored value would show as positive.
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_(" ┊ ").m_7220_(Component.m_237115_("demon.quamevia.tooltip.health").m_130946_(": ").m_130946_(String.valueOf(-Event.getQuamevia(itemStack,"demon")))).m_130946_("%").m_130940_(ChatFormatting.BLUE));
                        // The damage sub-line shows the same value unnegated. With demon = 20 the
                        // pair reads health "-20%" and damage "20%".
                        tooltips.add(net.minecraft.network.chat.Component.m_237115_(" ┊ ").m_7220_(Component.m_237115_("demon.quamevia.tooltip.damage").m_130946_(": ").m_130946_(String.valueOf(Event.getQuamevia(itemStack,"demon")))).m_130946_("%").m_130940_(ChatFormatting.BLUE));
                    }
             }
            // Inserting the attribute block at index 1 after the curio block shifts the curio
            // lines down. The final order is [first line, attribute block, curio block, remaining
            // original lines]. This runs whenever the outer gate passed, so the attribute heading
            // appears even if no value is non-zero.
            event.getToolTip().addAll(1, tooltips);
        }

        }


}
