package net.minecraftforge.eventbus.api;

// Stand-in for Forge's EventPriority: listeners run in this order.
public enum EventPriority { HIGHEST, NORMAL }
