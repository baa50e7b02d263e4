package app.config;

/**
 * Interface for callback to progress
 */
public interface ProgressCallback {
    /**
     * Called with the current progress value while the work runs.
     */
    void onProgress(int current);

    /**
     * Called when the work has finished.
     */
    void onComplete();
}
