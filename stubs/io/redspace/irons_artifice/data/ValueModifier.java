// Stand-in for the Iron's guns mod's ValueModifier; only total multipliers are used.
package io.redspace.irons_artifice.data;

public record ValueModifier(double value, Operation operation) {
    public enum Operation { MULTIPLY_TOTAL }
}
