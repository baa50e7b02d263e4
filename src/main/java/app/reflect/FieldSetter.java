/*
 * Writes the first argument into the field of the receiver fixed at construction and returns
 * Unit.INSTANCE, since the write has no result.
 */
package app.reflect;

import kotlin.Unit;

import java.lang.reflect.Field;

/**
 * Writes a field of a bound receiver.
 */
public final class FieldSetter extends AccessorCaller implements Invocable {
    public final Object receiver;

    public FieldSetter(Field field, boolean staticMember, Object receiver) {
        super(field, staticMember, false);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        prepareArgs(args);

        ((Field) this.member).set(this.receiver, kotlin.collections.ArraysKt.first(args));

        return Unit.INSTANCE;
    }
}
