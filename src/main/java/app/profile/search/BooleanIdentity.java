/*
 * Returns its Boolean input unchanged, used to map the router's loading state into
 * filteredProfiles; unboxing makes a null input throw.
 */
package app.profile.search;

import functions.ActionCallback;

import runtime.LambdaBase;

public final class BooleanIdentity extends LambdaBase implements ActionCallback {
    public static final BooleanIdentity IDENTITY = new BooleanIdentity(1);

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return bool;
    }

    public BooleanIdentity(int i) {
        super(i);
    }
}
