/*
 * Lookup indexed by AvailabilityStatus ordinal; ordinal 0 holds 1 and every other ordinal 0, read
 * by AvailabilityMapper's colour case.
 */
package app.navbar;

import app.profiles2.AvailabilityStatus;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[AvailabilityStatus.values().length];
        try {
            // The first status constant maps to case 1.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
