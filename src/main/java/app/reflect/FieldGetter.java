/*
 * Reads the field from the receiver bound at construction. The false flag leaves receiverClass
 * null, and the value comes from Field.get on that receiver, never from an argument.
 */
package app.reflect;

import app.parcel.ParcelHelper;

import java.lang.reflect.Field;

/**
 * Reads a field of a bound receiver.
 */
public final class FieldGetter extends FieldCaller implements Invocable {
    public final Object receiver;

    public FieldGetter(Field field, Object receiver) {
        super(field, false);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        ParcelHelper.checkArgs(this, args);

        return ((Field) this.member).get(this.receiver);
    }
}
