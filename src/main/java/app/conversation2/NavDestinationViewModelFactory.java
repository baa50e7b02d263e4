/*
 * Zero-argument factory that builds a new LoginViewModelArgs from the stored navigation variables,
 * root context and profile context each time it is invoked. Both branches build identical objects,
 * so kind does not change the result.
 */
package app.conversation2;

import quiz.LoginViewModelArgs;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;

import com.renmetix.androidcore.android.NavDestinationVariables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavDestinationViewModelFactory extends Lambda implements Function0 {

    public final int kind;
    /**
     * Passed unchanged into each LoginViewModelArgs the factory builds, as are the two context
     * holders.
     */
    public final NavDestinationVariables variables;
    public final RootContext argsHolder;
    public final ProfileCollectionContext2 contextHolder;


    public NavDestinationViewModelFactory(NavDestinationVariables variables, RootContext argumentsHolder, ProfileCollectionContext2 contextHolder, int kind) {
        super(0);

        this.kind = kind;
        this.variables = variables;
        this.argsHolder = argumentsHolder;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ProfileCollectionContext2 contextHolder = this.contextHolder;
                return new LoginViewModelArgs(variables, argsHolder, contextHolder);
            }
            default: {
                ProfileCollectionContext2 contextHolder = this.contextHolder;
                return new LoginViewModelArgs(variables, argsHolder, contextHolder);
            }
        }
    }
}
