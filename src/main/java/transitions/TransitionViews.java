package transitions;

import telemetry.TelemetryAccess;

import viewutils.ViewPropertySetter;

/**
 * The property setter that transition listeners use.
 */
public final class TransitionViews {
    public static final ViewPropertySetter impl = new TelemetryAccess();

    private TransitionViews() {
    }
}
