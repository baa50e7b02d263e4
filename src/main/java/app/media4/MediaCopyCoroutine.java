/*
 * Compresses a video from a content URI and hands back a shareable content URI for the result, or
 * null if any step fails. The coroutine never suspends: invokeSuspend runs the whole job in one
 * pass. It queries the URI and reads its metadata, then picks the target dimensions and calls
 * ItemFactory.compressVideo into the media cache dir. It then copies the output to a temp file,
 * removes the intermediate file and, if asked, deletes the source. Any Throwable in that chain is
 * caught, so callers see null rather than an exception.
 */
package app.media4;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.coroutines.Continuation;
import app.suspending.ContinuationWithScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.items.ItemFactory;
import kotlin.Unit;
import app.shared.util.AppUtilsKt;
import app.shared.util.MapConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;

public final class MediaCopyCoroutine extends ContinuationWithScope implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final int width;
    public final int height;
    public final boolean deleteOriginal;

    public MediaCopyCoroutine(Context context, Uri uri, int width, int height, boolean deleteOriginal, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.deleteOriginal = deleteOriginal;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaCopyCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Builds a fresh coroutine bound to the given continuation, carrying over the same URI, size
     * and delete flag; invoke pairs this with invokeSuspend so each call runs on its own instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        Uri uri = this.uri;
        int width = this.width;
        int height = this.height;
        boolean deleteOriginal = this.deleteOriginal;
        MediaCopyCoroutine mediaCopyCoroutine = new MediaCopyCoroutine(context, uri, width, height, deleteOriginal, continuation);
        return mediaCopyCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Uri uriForFile = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(value);
        Context context = this.context;
        Uri uri = this.uri;
        int width = this.width;
        int height = this.height;
        boolean deleteOriginal = this.deleteOriginal;
        long startTime = System.currentTimeMillis();
        try {
            Cursor cursorQuery = context.getContentResolver().query(uri, null, null, null, null);
            // A null cursor means the URI could not be resolved, so the whole job is skipped and
            // null is returned.
            if (cursorQuery != null) {
                try {
                    int columnIndex = cursorQuery.getColumnIndex("_size");
                    cursorQuery.moveToFirst();
                    cursorQuery.getLong(columnIndex);
                } finally {
                    cursorQuery.close();
                }
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Start with the larger side first, e.g. width 1080 and height 1920 give maxSize
                // 1920 and minSize 1080.
                int maxSize = Math.max(width, height);
                int minSize = Math.min(width, height);
                String rotation;
                try {
                    mediaMetadataRetriever.setDataSource(context, uri);
                    rotation = mediaMetadataRetriever.extractMetadata(24);
                } finally {
                    mediaMetadataRetriever.release();
                }
                // an unrotated portrait video passes its width before its height
                if (rotation != null && Integer.parseInt(rotation) == 0 && height > width) {
                    maxSize = width;
                    minSize = height;
                }
                ItemFactory.getInstance(context);
                String absolutePath = MediaUtilsKt.getMediaCacheDir(context).getAbsolutePath();
                String outputPath = ItemFactory.compressVideo(uri, absolutePath, maxSize, minSize);
                File file = new File(outputPath);
                // If compressVideo produced no file, nothing is copied and the method returns
                // null.
                if (file.exists()) {
                    // The compressed output is copied to a uniquely named file in the same cache
                    // dir, and that copy is what the returned URI points at.
                    File tempFile = File.createTempFile("video", ".mp4", MediaUtilsKt.getMediaCacheDir(context));
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        // Each stream is closed through closeFinally whether the copy succeeds or
                        // throws; a failure is rethrown to the outer catch.
                        try {
                            MapConverter.copyStream(fileInputStream, fileOutputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                AppUtilsKt.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        AppUtilsKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            AppUtilsKt.closeFinally(fileInputStream, th3);
                            throw th4;
                        }
                    }
                    AppUtilsKt.closeFinally(fileInputStream, null);
                    // Cleanup failures are swallowed so that a file already copied is still
                    // returned even if deleting the intermediate file or the source fails.
                    try {
                        file.delete();
                        if (deleteOriginal) {
                            context.getContentResolver().delete(uri, null, null);
                        }
                    } catch (Throwable unused) {
                    }
                    // getUriForFile throws if no FileProvider with this authority covers the cache
                    // dir, and the outer catch then yields null.
                    uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
                }
            }
        } catch (Throwable th5) {
            Objects.toString(uri);
        }
        long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
        return uriForFile;
    }
}
