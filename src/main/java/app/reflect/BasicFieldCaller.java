/*
 * A FieldCaller that adds Invocable and keeps every inherited behavior unchanged.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class BasicFieldCaller extends FieldCaller implements Invocable
{
    public BasicFieldCaller(Field field, boolean staticMember)
    {
        super(field, staticMember);
    }
}
