/*
 * Calls a bound function reference by reflection when it is invoked. invoke with one or two
 * arguments searches ownerClass for a declared method with the reference's name and as many
 * parameters as arguments, then calls it on the bound receiver. A void method yields Unit, and an
 * exception thrown inside the method is unwrapped.
 */
package click;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a method of one or two arguments on a bound receiver (receiver::name, such as a
 * view model's onClick(View, Context) or a table's onLogoutButtonClicked(View)); invoke calls it.
 * kind tells the references apart.
 */
public class ClickHandler extends FunctionReferenceImpl implements Function1, Function2 {
    public final int kind;
    public final Class ownerClass;

    public ClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first) {
        return invokeMethod(first);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invokeMethod(first, second);
    }

    private Object invokeMethod(Object... arguments) {
        try {
            // getDeclaredMethods leaves out inherited methods, and argument types are never
            // checked, so the first name-and-count match wins even among same-arity overloads.
            for (Method method : ((Class<?>) this.ownerClass).getDeclaredMethods()) {
                if (method.getName().equals(getName()) && method.getParameterCount() == arguments.length) {
                    // Needed so that private or package-private methods on the owner can be
                    // called.
                    method.setAccessible(true);
                    Object result = method.invoke(getBoundReceiver(), arguments);
                    // A Kotlin function must return a value, so a void method gives Unit instead
                    // of null.
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                }
            }
            throw new IllegalStateException("No method " + getName() + " on " + this.ownerClass);
        } catch (InvocationTargetException e) {
            // Unchecked causes are rethrown unchanged, and a checked cause is wrapped in a
            // RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("No access to " + getName() + " on " + this.ownerClass, e);
        }
    }
}
