package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A member that can be called reflectively, with its parameters, the underlying member and its return type.
 */
public interface CallableMember {

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    /**
     * The parameter types a caller supplies, which may leave out a bound receiver or extra
     * constructor slots.
     */
    List getParameters();

    Member getMember();

    Type getReturnType();
}
