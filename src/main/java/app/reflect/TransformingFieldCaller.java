package app.reflect;

import app.parcel.ParcelHelper;

import java.lang.reflect.Field;

public final class TransformingFieldCaller extends FieldCaller {
    public final int kind;

    public TransformingFieldCaller(Field field, boolean z, int i) {
        super(field, z);
        this.kind = i;
    }

    @Override
    public void prepareArgs(Object[] args) {
        switch (this.kind) {
            // Kind 1 replaces the base preparation with its own check and passes ArraysKt.firstOrNull of args
            // to setTransformed.
            case 1:
                ParcelHelper.checkArgs(this, args);
                setTransformed(kotlin.collections.ArraysKt.firstOrNull(args));
                return;
            default:
                super.prepareArgs(args);
                return;
        }
    }
}
