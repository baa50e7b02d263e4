/*
 * Handles WebView download requests for a plugin web view in two ways. Blob URLs are read inside
 * the page itself: the handler builds a timestamped file name and loads a javascript URL from
 * PluginBridge that fetches the blob and calls back into the bridge with its Base64 data. Other
 * URLs take one of three paths. An already downloaded copy in the public Downloads folder is
 * opened. Failing that, the file is saved directly on API 29 and above, or storage permission is
 * requested first on older versions.
 */
package app.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.media4.BitmapCache;
import app.media4.MediaUtilsKt;
import kotlin.text.StringsKt;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.DownloadTask;

public final class DownloadHandler implements DownloadListener {
    public final PluginBridge pluginBridge;
    public final PluginWebView webView;

    public DownloadHandler(PluginBridge pluginBridge, PluginWebView pluginWebView) {
        this.pluginBridge = pluginBridge;
        this.webView = pluginWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int flags = PluginWebView.NO_FLAGS;
        PluginWebView pluginWebView = this.webView;
        Intrinsics.checkNotNull(url);
        // The blob check ignores case, so a URL starting with "BLOB:" also takes this branch.
        if (StringsKt.startsWith(url, "blob:", true)) {
            PluginBridge pluginBridge = this.pluginBridge;
            // The last resource URL seen by the bridge's web view client supplies the name hint;
            // without one, the blob URL minus its prefix is used.
            String lastUrl = ((AppWebViewClient) pluginBridge.pluginState.getValue()).lastResourceUrl;
            if (lastUrl == null) {
                lastUrl = StringsKt.removePrefix(url, "blob:");
            }
            String strGuessFileName = URLUtil.guessFileName(lastUrl, contentDisposition, mimeType);
            String str = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.US).format(new Date());
            Intrinsics.checkNotNull(strGuessFileName);
            // The extension is everything after the first dot, so "a.tar.gz" yields "tar.gz"; a
            // name with no dot, or with only blank text after it, has no extension.
            int iIndexOf = strGuessFileName.indexOf(".");
            String strSubstring = iIndexOf == -1 ? "" : strGuessFileName.substring(iIndexOf + 1, strGuessFileName.length());
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            if (StringsKt.isBlank(strSubstring)) {
                strSubstring = null;
            }
            // With an extension the timestamp goes before it, so "report.pdf" becomes
            // "report-<stamp>.pdf"; with none, ".pdf" is appended, so "file" becomes
            // "file-<stamp>.pdf".
            if (strSubstring == null || (strSubstring = StringsKt.substringBeforeLast(strGuessFileName, ".".concat(strSubstring), strGuessFileName) + "-" + str + "." + strSubstring) == null) {
                strSubstring = strGuessFileName + "-" + str + ".pdf";
            }
            // Loading the generated javascript URL runs the blob fetch in the page, and the page
            // then hands the data to the bridge's storeFileFromBase64 for saving.
            pluginWebView.loadUrl(pluginBridge.getBase64FromBlobData(url, strSubstring, mimeType));
            return;
        }
        // The non-blob name gets no timestamp, so a second download under the same guessed name
        // finds the file saved before and opens it instead.
        String strGuessFileName2 = URLUtil.guessFileName(url, contentDisposition, mimeType);
        Intrinsics.checkNotNull(strGuessFileName2);
        Context context = pluginWebView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        BitmapCache bitmapCache = MediaUtilsKt.bitmapCache;
        Uri uriParse = Uri.parse(url);
        if (uriParse != null) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), strGuessFileName2);
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider", which has to match
                    // the FileProvider the app declares or getUriForFile throws.
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    Intrinsics.checkNotNull(uriForFile);
                    MediaUtilsKt.openFileInViewer(context, uriForFile);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and above the file is saved without first asking for storage
                    // permission.
                    MediaUtilsKt.saveFile(uriParse, strGuessFileName2, mimeType, context);
                } else {
                    // Below API 29 the save is wrapped in a DownloadTask and handed, with the
                    // context, to the storage permission request.
                    MediaUtilsKt.requestStoragePermission(new DownloadTask(uriParse, strGuessFileName2, mimeType, context, 6), context);
                }
            } catch (Exception unused) {
                // Any exception from the directory lookup, FileProvider or save calls ends in a
                // short "Download failed" toast instead of propagating.
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
