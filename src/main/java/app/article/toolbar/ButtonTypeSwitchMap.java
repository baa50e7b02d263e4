/*
 * Fills a static int table once, at class initialization, mapping eight ActionType ordinals to
 * case numbers 1 through 8.
 */
package app.article.toolbar;

import types.ActionTypeCompanion;

public abstract class ButtonTypeSwitchMap {
    // Case labels for switches over ActionType, indexed by ordinal.
    public static final int[] $SwitchMap$app$article$toolbar$ActionType;

    static {
        // The table is sized to the current number of constants. Ordinals that are not written,
        // such as 5 and 7, keep 0, which matches no case. Writes reach index 9, so ActionType
        // needs at least ten constants.
        int[] iArr = new int[ActionType.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError skips only that slot and the
        // remaining entries still fill.
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[8] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[9] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[3] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[4] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ActionTypeCompanion companion = ActionType.Companion;
            iArr[1] = 8;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after every slot has been attempted.
        $SwitchMap$app$article$toolbar$ActionType = iArr;
    }
}
