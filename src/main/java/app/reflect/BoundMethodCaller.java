/*
 * Calls a method with a fixed receiver passed as its first argument and a null invocation target,
 * so callers supply only the other arguments.
 */
package app.reflect;

import Bb.SpreadBuilder;

import app.parcel.ParcelHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BoundMethodCaller extends AccessorCaller implements Invocable {
    public final Object receiver;

    public BoundMethodCaller(Method method, Object obj) {
        // Declared types skip the first generic parameter: for (R, int) they are [int], and for
        // one parameter or none they are empty.
        super(method, false, method.getGenericParameterTypes().length <= 1 ? new Type[0] : (Type[]) kotlin.collections.ArraysKt.copyOfRange(method.getGenericParameterTypes(), 1, method.getGenericParameterTypes().length));
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ParcelHelper.checkArgs(this, args);
        SpreadBuilder tagger = new SpreadBuilder(2);
        tagger.add(this.receiver);
        tagger.addSpread(args);
        ArrayList arrayList = tagger.list;
        return invokeMethod(null, arrayList.toArray(new Object[arrayList.size()]));
    }
}
