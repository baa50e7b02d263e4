package app.listeners;

/**
 * Implemented by components that can be refreshed.
 */
public interface Refreshable {

    /**
     * Returns nothing, so callers cannot tell whether the refresh succeeded.
     */
    void refresh();
}
