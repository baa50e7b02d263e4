package app.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parcel.ParcelHelper;

/**
 * A reflective caller of one member. With a receiver class, the caller takes the receiver as its
 * first parameter, before the member's own.
 */
public abstract class MemberCaller implements CallableMember {
    public final Member member;
    public final Type returnType;
    public final Class receiverClass;
    public final List parameters;

    public MemberCaller(Member member, Type returnType, Class receiverClass, Type[] valueParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.receiverClass = receiverClass;
        List<Type> types = new ArrayList<>();
        if (receiverClass != null) {
            types.add(receiverClass);
        }
        types.addAll(Arrays.asList(valueParameterTypes));
        this.parameters = types;
    }

    /** Checks the arguments before the call. */
    public void prepareArgs(Object[] args) {
        ParcelHelper.checkArgs(this, args);
    }

    /** Checks that the object is an instance of the member's class, as a member of an object needs. */
    public final void setTransformed(Object instance) {
        if (instance == null || !this.member.getDeclaringClass().isInstance(instance)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
