package app.navbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The bars' value mappers, chosen by id. */
public final class NavMappers extends Lambda implements Function1 {
    /** Whether the status line shows, to the expanded title's bottom margin in dp: above the line when it shows. */
    public static final NavMappers EXPANDED_IMAGE = new NavMappers(0);
    /** The live access token, to whether the account button shows: while nobody is logged in. */
    public static final NavMappers ACCOUNT_STATE = new NavMappers(1);

    public final int id;

    public NavMappers(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                return Boolean.TRUE.equals(o) ? 48 : 24;
            default:
                return o == null;
        }
    }
}
