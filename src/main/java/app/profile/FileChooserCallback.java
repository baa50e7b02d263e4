/*
 * Holds a pending file chooser request, its ValueCallback and FileChooserParams, while a
 * permission request runs, then passes both to FileChooserChromeClient.launchFileChooser when that
 * request's result arrives. The permissions and grantResults arrays are not read here, and results
 * for any other request code are ignored.
 */
package app.profile;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.media4.PermissionResultHandler;

public final class FileChooserCallback implements PermissionResultHandler {
    public final FileChooserChromeClient chromeClient;
    /**
     * Receives the chosen files later; this class only passes it on and never invokes it.
     */
    public final ValueCallback callback;
    public final WebChromeClient.FileChooserParams fileChooserParams;

    public FileChooserCallback(FileChooserChromeClient fileChooserChromeClient, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.chromeClient = fileChooserChromeClient;
        this.callback = valueCallback;
        this.fileChooserParams = fileChooserParams;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        // Continues with the file chooser once the request with code 4 returns.
        if (i == 4) {
            FileChooserChromeClient fileChooserChromeClient = this.chromeClient;
            WebChromeClient.FileChooserParams fileChooserParams = this.fileChooserParams;
            fileChooserChromeClient.launchFileChooser(this.callback, fileChooserParams);
        }
    }
}
