package app.article2;

/**
 * DatabaseCallTask's kinds that no project file builds, moved verbatim: kind 28 and the default
 * branch, tasks of the Crashlytics copy (k6; k6.n_2 is its controller, as in
 * AppServicesLibraryParts). Their owners are library internals the app never makes, so this file
 * stays out of the build.
 */
final class DatabaseCallTaskLibraryParts {
    static Object call(int kind, Object owner, Object argument) {
        switch (kind) {
            case 28: {
                final Boolean flag = Boolean.FALSE;
                // The flag is always false in this branch, and the task returns null rather than
                // Unit.INSTANCE.
                k6.n_2.a((k6.n_2) owner, (String) argument, flag);
                return null;
            }
            default:{
                // Any kind not matched above ends up here, and owner and argument must then be of
                // the types cast below.
                return k6.p_2.a((k6.p_2) owner, (Ac.k) argument);
            }
        }
    }
}
