// Stand-in for Forge's RegisterEvent: posted on the mod bus when registries take their entries.
package net.minecraftforge.registries;

public class RegisterEvent {
}
