package app.main;

import android.os.Build;

/** Runtime permissions that the messenger asks for by name. */
public final class Permissions {
    /**
     * Physical activity (activity recognition), read to tell whether the user is in a vehicle: a
     * platform permission from API 29, Play services' permission before.
     */
    public static final String ACTIVITY_PERMISSION = Build.VERSION.SDK_INT >= 29
            ? "android.permission.ACTIVITY_RECOGNITION"
            : "com.google.android.gms.permission.ACTIVITY_RECOGNITION";

    /** ACTIVITY_PERMISSION under the name that the conversation screen uses. */
    public static final String physicalActivity = ACTIVITY_PERMISSION;

    private Permissions() {
    }
}
