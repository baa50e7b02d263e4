package util;

import app.config.AppUtils;

/** Hashes of the app's keys. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The SHA-256 of the text as lower-case hex: equal texts, equal hashes. */
    public static String hash(String text) {
        return AppUtils.sha256Hex(text);
    }
}
