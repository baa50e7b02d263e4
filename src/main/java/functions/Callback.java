/*
 * Runs a bound method reference through reflection: invoke finds a method with the reference's
 * name and no parameters on ownerClass and calls it on the bound receiver. An exception the method
 * throws reaches the caller as itself when it is unchecked, and wrapped in a RuntimeException
 * otherwise.
 */
package functions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a method of no argument on a bound receiver (receiver::name); invoke calls it.
 * kind tells the references apart.
 */
public class Callback extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final Class ownerClass;

    public Callback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            // getDeclaredMethod sees only methods declared on ownerClass itself, not inherited
            // ones, and ignores the stored signature.
            Method method = ((Class<?>) this.ownerClass).getDeclaredMethod(getName());
            method.setAccessible(true);
            return method.invoke(getBoundReceiver());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked cause can't be rethrown from invoke, so it is wrapped.
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method ends up here, not in the branch above.
            throw new IllegalStateException("No method " + getName() + " on " + getBoundReceiver(), e);
        }
    }
}
