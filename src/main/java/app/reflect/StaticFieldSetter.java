/*
 * Sets a field with a null target to the last argument and returns Unit.INSTANCE; ArraysKt.last
 * throws NoSuchElementException when args is empty.
 */
package app.reflect;

import kotlin.Unit;

import java.lang.reflect.Field;

public final class StaticFieldSetter extends AccessorCaller implements Invocable {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        prepareArgs(args);
        ((Field) this.member).set(null, kotlin.collections.ArraysKt.last(args));
        return Unit.INSTANCE;
    }

    public StaticFieldSetter(Field field, boolean z, boolean z2) {
        super(field, z, z2);
    }
}
