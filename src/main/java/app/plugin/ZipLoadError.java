package app.plugin;

import Bb.l_2;
import result.ErrorValue;

/**
 * Load outcome that carries an ErrorValue in place of bytes.
 */
public final class ZipLoadError implements ZipLoadResult {
    public final ErrorValue error;

    public ZipLoadError(ErrorValue error) {
        l_2.g(error, "error");
        this.error = error;
    }
}
