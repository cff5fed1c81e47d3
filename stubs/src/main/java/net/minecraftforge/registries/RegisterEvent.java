// Forge's RegisterEvent: posted on each mod bus when registries take their entries
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
