/*
 * A one-shot coroutine body that turns a document link into a local file name and then opens,
 * downloads or defers that file. It builds the name from the link's title, filename and extension
 * query parameters, falling back to the document URI's last path segment. It then places the name
 * under the cache's documents folder and checks that the resolved path stays inside it. An
 * existing file opens through a FileProvider URI. A missing one is enqueued for download when
 * online; otherwise a download-later dialog is shown. The body never suspends, so one
 * invokeSuspend call runs it to completion.
 */
package app.media4;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.alerts.AlertParams;
import app.suspending.ContinuationWithScope;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.media3.MediaHelpers;
import app.channel.AppConfig;
import kotlin.text.StringsKt;
import urls.UrlParser;
import app.version2.DialogHelper;
import i18n.StringKey;
import i18n.Translator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadOpenCoroutine extends ContinuationWithScope implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final boolean $overwrite;
    /**
     * $url is the link that carries the title, filename and extension parameters. $url2 is the
     * document itself, used for the fallback name and as the download source.
     */
    public final Uri $url;
    public final Uri $url2;

    public DownloadOpenCoroutine(Uri uri, Uri uri2, Context context, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$url = uri;
        this.$url2 = uri2;
        this.$context = context;
        this.$overwrite = z;
    }

    /**
     * Copies the captured arguments into a fresh instance bound to the new continuation, so each
     * launch runs with its own state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadOpenCoroutine(this.$url, this.$url2, this.$context, this.$overwrite, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result rather than running the
        // body.
        ResultKt.throwOnFailure(obj);
        String extension = this.$url.getQueryParameter("extension");
        StringBuilder fileNameBuilder = new StringBuilder();
        String title = this.$url.getQueryParameter("title");
        // An empty title counts as missing, so no lone underscore prefix is added.
        if (title == null || title.length() == 0) {
            title = null;
        }
        String str;
        if (title == null || (str = title.concat("_")) == null) {
            str = "";
        }
        fileNameBuilder.append(str);
        String fileName = this.$url.getQueryParameter("filename");
        if (fileName == null) {
            String str2;
            String lastPathSegment = this.$url2.getLastPathSegment();
            if (lastPathSegment != null) {
                boolean z = true;
                if (extension != null && extension.length() != 0) {
                    z = false;
                }
                // Appends a dot and the extension only when an extension is given and the segment
                // does not already end with it, compared case-sensitively. For example, title
                // Report, segment q3 and extension pdf give Report_q3.pdf, while a segment q3.pdf
                // stays as it is.
                if (!z && !StringsKt.endsWith(lastPathSegment, extension, false)) {
                    StringBuilder withExtension = new StringBuilder();
                    withExtension.append(lastPathSegment);
                    withExtension.append('.');
                    withExtension.append(extension);
                    str2 = withExtension.toString();
                } else {
                    str2 = lastPathSegment;
                }
            } else {
                str2 = null;
            }
            fileName = str2;
        }
        fileNameBuilder.append(fileName);
        String fullFileName = fileNameBuilder.toString();
        File file = new File(this.$context.getCacheDir(), "documents");
        File file2 = new File(file, fullFileName);
        // A name that leads out of documents, such as one containing ../, fails this check and
        // shows the error dialog instead of touching the file.
        if (!isWithinDirectory(file, file2)) {
            AppComponent components = AppHelpersKt.getComponents(this.$context);
            Translator c = AppHelpersKt.getComponents(this.$context).getSearchEngine();
            AlertParams alertParams = new AlertParams(c.translateKey(StringKey.DOWNLOADS_ERROR_TITLE), StringsKt.replace(c.translateKey(StringKey.DOWNLOADS_ERROR_MESSAGE), "%s", fullFileName, false), c.translateKey(StringKey.OK), null, 24);
            DialogHelper.showDialog(components.dialogHelper, alertParams, null);
        } else if (file2.exists()) {
            try {
                // getUriForFile needs a provider registered under the package name plus
                // .fileprovider that covers this path. Any exception here, or from the viewer
                // call, lands in the catch and shows the same error dialog.
                Uri uriForFile = FileProvider.getUriForFile(this.$context, this.$context.getPackageName() + ".fileprovider", file2);
                Intrinsics.checkNotNull(uriForFile);
                MediaUtilsKt.openFileInViewer(this.$context, uriForFile);
            } catch (Exception e) {
                AppComponent components = AppHelpersKt.getComponents(this.$context);
                Translator c = AppHelpersKt.getComponents(this.$context).getSearchEngine();
                AlertParams alertParams = new AlertParams(c.translateKey(StringKey.DOWNLOADS_ERROR_TITLE), StringsKt.replace(c.translateKey(StringKey.DOWNLOADS_ERROR_MESSAGE), "%s", fullFileName, false), c.translateKey(StringKey.OK), null, 24);
                DialogHelper.showDialog(components.dialogHelper, alertParams, null);
            }
        } else {
            if (UrlParser.isOnline(this.$context)) {
                Intrinsics.checkNotNullExpressionValue(this.$url2, "$link");
                MediaHelpers.enqueueDownload(this.$url2, fullFileName, this.$context, this.$overwrite);
            } else {
                // Offline, nothing is enqueued. The dialog is shown with a UriActionClickListener
                // holding the same URI, name, context and overwrite flag. actionPayload.current
                // must hold an AppConfig, or checkNotNull throws.
                AppComponent components2 = AppHelpersKt.getComponents(this.$context);
                AppConfig appUtils2 = (AppConfig) AppHelpersKt.getComponents(this.$context).actionPayload.current;
                Intrinsics.checkNotNull(appUtils2);
                Translator c2 = appUtils2.getThemeConfig();
                AlertParams alertParams2 = new AlertParams(c2.translateKey(StringKey.DOWNLOADS_DOWNLOAD_LATER_TITLE), c2.translateKey(StringKey.DOWNLOADS_DOWNLOAD_LATER_MESSAGE), c2.translateKey(StringKey.OK), c2.translateKey(StringKey.CANCEL), 16);
                DialogHelper.showDialog(components2.dialogHelper, alertParams2, new UriActionClickListener(this.$url2, fullFileName, this.$context, this.$overwrite));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. Appending the separator keeps
     * a sibling such as documents2 from matching documents. An empty name, where the target equals
     * the folder, gives false, and so does an IOException.
     */
    private static boolean isWithinDirectory(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds a new instance for this call and runs its body directly.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DownloadOpenCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
