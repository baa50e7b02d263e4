/*
 * Reads the set the container returns for Registration and yields a new EmptySetValidator only
 * when that set is empty.
 */
package app.state2;

import J8.A_2;

import e6.c_2;
import e6.o_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.lambda.StringFormatter;

public final class EmptySetValidator implements c_2 {
    public static final EmptySetValidator instance = new EmptySetValidator();

    @Override
    public Object e(A_2 container) {
        Set set = container.d(o_2.a(Registration.class));
        // The result is a fresh instance, not the static one.
        EmptySetValidator validator = new EmptySetValidator();
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        // Any registered entry is rejected.
        if (iterator.hasNext()) {
            throw StringFormatter.unexpectedElement(iterator);
        }
        return validator;
    }
}
