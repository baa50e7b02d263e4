/*
 * Builds two static ordinal lookup tables, one for EntryType and one for ContextType. A switch
 * indexes a table with an enum's ordinal and branches on the number stored there. Any ordinal left
 * unset reads as 0.
 */
package app.search2;

import app.converter.EntryType;

/**
 * Ordinal lookup table for switches over {@link EntryType}.
 */
public abstract class ContextTypeSwitchMap {
    public static final int[] $SwitchMap$app$converter$EntryType;

    static {
        int[] is = new int[EntryType.values().length];
        try {
            // Only EntryType ordinal 6 is marked, with 1.
            is[6] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$converter$EntryType = is;
        // Each ContextType ordinal from 0 to 11 gets its own number from 1 to 12, not in ordinal
        // order. For example, ordinal 3 maps to 2 and ordinal 1 maps to 7.
        int[] is1 = new int[ContextType.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        // Each write sits in its own try block, so a NoSuchFieldError on one entry leaves the
        // other entries set.
        try {
            ContextType contextType = ContextType.ROOT;
            is1[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[10] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[4] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ContextType contextType = ContextType.ROOT;
            is1[11] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
