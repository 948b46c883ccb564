package io.redspace.irons_artifice.gun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.redspace.irons_artifice.data.ValueModifier;

// Stand-in for the Iron's guns mod's ShotProfile: each component's value is its base times (1 + each modifier).
public class ShotProfile {
    private final Map<String, Double> base;
    private final Map<String, List<ValueModifier>> modifiers = new HashMap<>();

    public ShotProfile(Map<String, Double> base) {
        this.base = base;
    }

    public void modifyValue(String component, ValueModifier modifier) {
        modifiers.computeIfAbsent(component, k -> new ArrayList<>()).add(modifier);
    }

    public double getValue(String component) {
        double value = base.get(component);
        for (ValueModifier modifier : modifiers.getOrDefault(component, List.of())) value *= 1 + modifier.value();
        return value;
    }
}
