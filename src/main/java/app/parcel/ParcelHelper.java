package app.parcel;

import app.reflect.CallableMember;

/** Checks shared by the reflective callers. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A caller takes exactly as many arguments as it has parameters. */
    public static void checkArgs(CallableMember caller, Object[] args) {
        int arity = caller.getParameters().size();
        if (arity != args.length) {
            throw new IllegalArgumentException("Callable expects " + arity + " arguments, but " + args.length + " were provided.");
        }
    }
}
