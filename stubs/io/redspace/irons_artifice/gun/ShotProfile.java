// Stand-in for the Iron's guns mod's ShotProfile: each total multiplier scales a component's value.
package io.redspace.irons_artifice.gun;

import java.util.HashMap;
import java.util.Map;

import io.redspace.irons_artifice.data.ValueModifier;

public class ShotProfile {
    private final Map<String, Double> values;

    public ShotProfile(Map<String, Double> base) {
        values = new HashMap<>(base);
    }

    public void modifyValue(String component, ValueModifier modifier) {
        values.computeIfPresent(component, (name, value) -> value * (1 + modifier.value()));
    }

    public double getValue(String component) {
        return values.get(component);
    }
}
