/*
 * Builds a lookup table from ItemType constant positions to small case numbers. Each of the first
 * four slots gets its 1-based position, so slot 0 gets 1 and slot 3 gets 4. Each assignment sits
 * in its own try block that reads ItemType.itemFactory, so a NoSuchFieldError there leaves only
 * that slot at 0. Every other slot stays 0.
 */
package app.converter;

import app.factory.ItemFactory;

public abstract class ItemTypeSwitchMap {
    /**
     * Sized to the ItemType constant count; a value of 0 means no case number was assigned.
     */
    public static final int[] $SwitchMap$app$converter$ItemType;

    static {
        int[] mapping = new int[ItemType.values().length];
        try {
            ItemFactory factory = ItemType.itemFactory;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemFactory factory = ItemType.itemFactory;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemFactory factory = ItemType.itemFactory;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemFactory factory = ItemType.itemFactory;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$converter$ItemType = mapping;
    }
}
