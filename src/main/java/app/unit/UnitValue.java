package app.unit;

import kotlin.Unit;

/**
 * Kotlin's Unit, the value that the database write tasks return.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
