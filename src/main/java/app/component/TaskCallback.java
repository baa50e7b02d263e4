package app.component;

/** A prepared launch: the intent and the options bundle that go to startActivity. */
public final class TaskCallback {
    public final Object intent;
    public final Object options;

    public TaskCallback(Object intent, Object options) {
        this.intent = intent;
        this.options = options;
    }
}
