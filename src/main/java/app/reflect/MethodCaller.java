/*
 * Invokes a method on the receiver bound at construction, passing the caller's arguments unchanged
 * after ParcelHelper.checkArgs has seen them.
 */
package app.reflect;

import app.parcel.ParcelHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodCaller extends AccessorCaller implements Invocable {
    public final Object receiver;

    public MethodCaller(Method method, Object receiver) {
        super(method, false, 4);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ParcelHelper.checkArgs(this, args);

        return invokeMethod(this.receiver, args);
    }
}
