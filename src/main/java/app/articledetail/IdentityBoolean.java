/*
 * Returns its argument cast to Boolean, unchanged, for the router's night-mode LiveData; a null
 * argument throws at the unboxing call.
 */
package app.articledetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IdentityBoolean extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityBoolean IDENTITY = new IdentityBoolean(1);

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return bool;
    }

    public IdentityBoolean(int i) {
        super(i);
    }
}
