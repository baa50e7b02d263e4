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
            // Kind 1 replaces the base preparation with its own check and passes ob.m_2.o0 of args
            // to setTransformed.
            case 1:
                ParcelHelper.checkArgs(this, args);
                setTransformed(ob.m_2.o0(args));
                return;
            default:
                super.prepareArgs(args);
                return;
        }
    }
}
