package app.settings2;

// Case labels for switches over NavigationItemType, indexed by ordinal.
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$settings2$SettingsAction;

    static {
        // Sized by the number of NavigationItemType constants, so every ordinal has a slot. Unlisted
        // ordinals stay 0 and match no case.
        int[] iArr = new int[NavigationItemType.values().length];
        try {
            // The index is an action ordinal and the value a case label, e.g. ordinal 5 maps to
            // case 1. Reordering NavigationItemType shifts these ordinals.
            iArr[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[13] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[7] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[11] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[12] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[14] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[18] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[19] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[20] = 12;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$settings2$SettingsAction = iArr;
    }
}
