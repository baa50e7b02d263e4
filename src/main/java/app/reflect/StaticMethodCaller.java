/*
 * Invokes a method with a null target and the caller's arguments unchanged, after
 * ParcelHelper.checkArgs; unlike MethodCaller, no receiver is stored.
 */
package app.reflect;

import app.parcel.ParcelHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodCaller extends AccessorCaller implements Invocable {
    public StaticMethodCaller(Method method) {
        super(method, false, 4);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ParcelHelper.checkArgs(this, args);

        return invokeMethod(null, args);
    }
}
