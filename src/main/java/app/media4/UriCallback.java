/*
 * A callback with one method that takes a Uri and returns nothing.
 */
package app.media4;

import android.net.Uri;

public interface UriCallback {
    void accept(Uri uri);
}
