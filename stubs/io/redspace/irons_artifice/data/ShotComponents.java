package io.redspace.irons_artifice.data;

// Stand-in for the Iron's guns mod's ShotComponents: the names of a shot's values.
public class ShotComponents {
    public static final String DAMAGE = "damage";
}
