/*
 * Receives an activity's result: the request code, the result code and the returned Intent.
 */
package app.media4;

import android.content.Intent;

public interface ActivityResultHandler {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
