package app.config;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds AppUtils.LAZY_VALUE on first use: a calendar in the device's time zone, in which the
 * date helpers compare days.
 */
public final class AppInitializer extends Lambda<Calendar> implements Function0<Calendar> {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
        super(0);
    }

    @Override
    public final Calendar invoke() {
        return Calendar.getInstance();
    }
}
