package app.ralletec;

/** Told each value that a ListenerRegistry dispatches. */
public interface ValueListener {
    void onValue(Object value);
}
