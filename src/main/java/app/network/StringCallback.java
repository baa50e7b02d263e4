package app.network;

/**
 * Receives a text worked out off the main thread, such as a message's text or its sender's name;
 * null where there is none.
 */
public interface StringCallback {
    void onResult(String value);
}
