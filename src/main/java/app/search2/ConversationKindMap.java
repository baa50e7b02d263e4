package app.search2;

import app.converter.ConversationType;

/**
 * Ordinal lookup table for switches over {@link ConversationType}: a group conversation maps to 1,
 * a personal one stays 0.
 */
public abstract class ConversationKindMap {
    public static final int[] typeOrdinals;

    static {
        int[] table = new int[ConversationType.values().length];
        table[ConversationType.GROUP.ordinal()] = 1;
        typeOrdinals = table;
    }
}
