package app.search2;

import app.gallery.LayoutType;

public abstract class WhenMappings {
    // layout ordinal to switch case; only the columns layout (the grid's default) has its own case
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the current enum values; entries left at 0 go to the default branch.
        int[] mapping = new int[LayoutType.values().length];
        try {
            mapping[LayoutType.COLUMNS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
