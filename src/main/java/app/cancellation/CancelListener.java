package app.cancellation;

/** A callback run once when an operation is cancelled. */
public interface CancelListener {
    void onCancel();
}
