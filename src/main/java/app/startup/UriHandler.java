/*
 * A UriCallback whose accept does nothing, for places that need a callback but no handling.
 */
package app.startup;

import android.net.Uri;

import app.media4.UriCallback;

public final class UriHandler implements UriCallback {
    @Override
    public final void accept(Uri uri) {
        // Intentionally ignores the URI.
    }
}
