package L4;

import java.lang.reflect.Method;

/** Finds the name of this process where Android has no public call for it. */
public final class ProcessNames {
    private ProcessNames() {
    }

    /** The process name from the framework's ActivityThread, or null when it can't be read. */
    public static String currentProcessName() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName");
            Object name = method.invoke(null);
            return name instanceof String ? (String) name : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
