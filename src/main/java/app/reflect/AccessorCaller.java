package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.Unit;

/** A caller of a method, or of a field's setter, which takes the new value as its last argument. */
public abstract class AccessorCaller extends MemberCaller {
    public final boolean notNull;

    public AccessorCaller(Method method, boolean requiresInstance, Type[] parameterTypes) {
        super(method, method.getGenericReturnType(), requiresInstance ? method.getDeclaringClass() : null, parameterTypes);
        this.notNull = false;
    }

    /** The mask marks the parameter types as left out: the method's own are taken. */
    public AccessorCaller(Method method, boolean requiresInstance, int mask) {
        this(method, requiresInstance, method.getGenericParameterTypes());
    }

    public AccessorCaller(Field field, boolean notNull, boolean requiresInstance) {
        super(field, Void.TYPE, requiresInstance ? field.getDeclaringClass() : null, new Type[] {field.getGenericType()});
        this.notNull = notNull;
    }

    @Override
    public void prepareArgs(Object[] args) {
        super.prepareArgs(args);
        if (this.notNull && args[args.length - 1] == null) {
            throw new IllegalArgumentException("null is not allowed as a value for this property.");
        }
    }

    /**
     * Sets the field to the last argument, or calls the method; with a receiver class, the first
     * argument is the receiver.
     */
    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        prepareArgs(args);
        Object instance = this.receiverClass != null ? args[0] : null;
        if (this.member instanceof Field) {
            ((Field) this.member).set(instance, args[args.length - 1]);
            return Unit.INSTANCE;
        }
        return invokeMethod(instance, this.receiverClass != null ? Arrays.copyOfRange(args, 1, args.length) : args);
    }

    /** Calls the method; a void method gives Unit. */
    public final Object invokeMethod(Object instance, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = ((Method) this.member).invoke(instance, args);
        return this.returnType == Void.TYPE ? Unit.INSTANCE : result;
    }
}
