package app.stacktrace;

/**
 * Filters stack trace elements.
 */
public interface StackTraceFilter {

    /**
     * Transform the original stack trace into a filtered one.
     *
     * @param original an original stack trace.
     * @return the filtered stack trace.
     */
    StackTraceElement[] filter(StackTraceElement[] original);

}
