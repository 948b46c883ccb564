package net.minecraftforge.registries;

// Stand-in for Forge's RegisterEvent: posted on the mod bus when registries take their entries.
public class RegisterEvent {
}
