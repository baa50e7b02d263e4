/*
 * Maps GroupEventType ordinals to the case numbers of a switch: ordinals 0 to 3 map to 1 to 4, so
 * slot 2 holds 3, and any other slot stays 0.
 */
package app.sync3;

import app.converter.GroupEventType;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$GroupEventType;

    static {
        int[] iArr = new int[GroupEventType.values().length];
        $SwitchMap$GroupEventType = iArr;
        // Each entry reads a static field of the enum class before filling its slot
        try {
            Object companion = GroupEventType.Companion;
            // A NoSuchFieldError here is ignored, which leaves this slot at 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object companion = GroupEventType.Companion;
            $SwitchMap$GroupEventType[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            Object companion = GroupEventType.Companion;
            $SwitchMap$GroupEventType[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            Object companion = GroupEventType.Companion;
            $SwitchMap$GroupEventType[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
