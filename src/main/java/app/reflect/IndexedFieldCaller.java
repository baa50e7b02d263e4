/*
 * Accessor that only changes argument preparation, chosen by kind. firstOrNull yields null for an
 * empty args array, so kind 1 then passes null to setTransformed. Kinds other than 1 behave
 * exactly like the parent.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class IndexedFieldCaller extends AccessorCaller {
    public final int kind;

    public IndexedFieldCaller(Field field, boolean z, boolean z2, int i) {
        super(field, z, z2);
        this.kind = i;
    }

    @Override
    public void prepareArgs(Object[] args) {
        switch (this.kind) {
            // Kind 1 keeps the base preparation, then passes ArraysKt.firstOrNull of args to setTransformed.
            case 1:
                super.prepareArgs(args);
                setTransformed(kotlin.collections.ArraysKt.firstOrNull(args));
                return;
            default:
                super.prepareArgs(args);
                return;
        }
    }
}
