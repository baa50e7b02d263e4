package app.dialogs;

/** The screen that an activity result goes back to; told when the user cancelled. */
public interface ResultHost {
    void onResultCanceled();
}
