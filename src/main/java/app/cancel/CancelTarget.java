package app.cancel;

/** What a cancel callback (DispatchAdapter's onCancel) cancels. */
public interface CancelTarget {
    void cancel();
}
