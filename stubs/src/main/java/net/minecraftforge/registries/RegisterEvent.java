// Stand-in for Forge's RegisterEvent: posted on the mod bus once, when registries take their entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Empty, unlike Forge's, which has register methods.
 */
public class RegisterEvent extends Event {
}
