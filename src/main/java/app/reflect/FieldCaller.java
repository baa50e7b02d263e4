/*
 * Base for reading a field reflectively, declaring the field's generic type and no parameter
 * types.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Represents a field.
 */
public abstract class FieldCaller extends MemberCaller {
    public FieldCaller(Field field, boolean staticMember) {
        super(field, field.getGenericType(), staticMember ? field.getDeclaringClass() : null, new Type[0]);
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        prepareArgs(args);

        // With the constructor flag true, the field is read from args[0]; otherwise it is read
        // with a null target.
        return ((Field) this.member).get(this.receiverClass != null ? kotlin.collections.ArraysKt.first(args) : null);
    }
}
