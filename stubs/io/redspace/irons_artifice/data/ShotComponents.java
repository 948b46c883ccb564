// Stand-in for the Iron's guns mod's ShotComponents: the names of a shot's values.
package io.redspace.irons_artifice.data;

public class ShotComponents {
    public static final String DAMAGE = "damage";
}
