/*
 * Concrete subclass of ViewPropertySetter that adds no members of its own.
 */
package telemetry;

import viewutils.ViewPropertySetter;

public final class TelemetryAccess extends ViewPropertySetter {
}
