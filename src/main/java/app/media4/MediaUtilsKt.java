/*
 * Media and file helpers used across the app. Images are read for their bounds or their EXIF
 * orientation, compressed into a Base64 string of at most 5 MiB, and given temp files under the
 * cache's media folder; bitmapCache holds decoded drawables. Document links go to
 * DownloadOpenCoroutine in AppScope, and an existing file is opened by posting a VIEW intent
 * through channelSourceDao.primary. On API 29 and up, bytes are saved straight to MediaStore
 * Downloads. Below that, the save first goes through requestStoragePermission, whose answer may
 * arrive later through StoragePermissionCallback.
 */
package app.media4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.alerts.AlertParams;
import functions.ActionCallback;
import kotlin.Pair;
import app.conversations.PermissionRequester;
import app.coroutines.AppScope;
import app.coroutines.BuildersKt;
import app.work.DbUtil;
import app.lambdas.MultiCaseLambda;
import livedata.LiveDataUpdatesKt;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.network.LiveDataSource;
import app.channel.AppConfig;
import app.table.items.ActionRunner;
import urls.UrlParser;
import app.version2.DialogHelper;
import i18n.StringKey;
import i18n.Translator;
import lorrirex.PendingDownload;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaUtilsKt {
    /**
     * BitmapCache counts sizes in kilobytes, so 61440 caps the cache at 60 MiB of bitmap bytes.
     */
    public static final BitmapCache bitmapCache = new BitmapCache(61440);

    /** The same cache, under the name the article toolbar's buttons read it by. */
    public static final BitmapCache sharedCache = bitmapCache;

    /**
     * createTempFile puts a unique part between img and .jpg, so each call gets a new file. It
     * throws IOException if the file cannot be created in the media folder.
     */
    public static final File createTempImageFile(Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = File.createTempFile("img", ".jpg", getMediaCacheDir(context));
        Intrinsics.checkNotNullExpressionValue(file, "createTempFile(...)");
        return file;
    }

    /**
     * Online, the request goes straight to DbUtil.openUri. Offline, a download-later dialog is
     * shown with a UriDialogClickListener holding the same four arguments. actionPayload.current
     * must hold an AppConfig, or checkNotNull throws.
     */
    public static final void saveFile(Uri uri, String str, String str2, Context context) {
        if (UrlParser.isOnline(context)) {
            DbUtil.openUri(uri, str, str2, context);
            return;
        }
        AppComponent components = AppHelpersKt.getComponents(context);
        AppConfig appUtils = (AppConfig) AppHelpersKt.getComponents(context).actionPayload.current;
        Intrinsics.checkNotNull(appUtils);
        Translator c = appUtils.getThemeConfig();
        AlertParams alertParams = new AlertParams(c.translateKey(StringKey.DOWNLOADS_DOWNLOAD_LATER_TITLE), c.translateKey(StringKey.DOWNLOADS_DOWNLOAD_LATER_MESSAGE), c.translateKey(StringKey.OK), c.translateKey(StringKey.CANCEL), 16);
        DialogHelper.showDialog(components.dialogHelper, alertParams, new UriDialogClickListener(uri, str, str2, context));
    }

    public static final File getMediaCacheDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getCacheDir(), "media");
        // Creates only the last folder level, and the File is returned even if mkdir fails.
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Returns the image as a Base64 string of at most 5,242,880 compressed bytes (5 MiB), or null.
     * str must not be null: image/png picks PNG and anything else picks JPEG. z allows one retry
     * at a reduced size.
     */
    public static final String compressToBase64(Bitmap bitmap, String str, boolean z) throws IOException {
        Bitmap.CompressFormat compressFormat = str.equals("image/png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 85;
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        // Quality then steps through 85, 70, 55, 40, 25 and 10; the loop runs while quality is at
        // least 25, so 10 is the last level tried. PNG ignores the quality setting, so an
        // oversized PNG goes on to the scaling step.
        if (byteArrayOutputStream.size() > 5242880) {
            // Lower the quality in steps of 15 while the output is still over 5 MB
            while (quality >= 25 && byteArrayOutputStream.size() > 5242880) {
                quality -= 15;
                byteArrayOutputStream.reset();
                bitmap.compress(compressFormat, quality, byteArrayOutputStream);
            }
            if (byteArrayOutputStream.size() > 5242880) {
                byteArrayOutputStream.close();
                if (z) {
                    // Scales to 1024 pixels wide and keeps the aspect ratio, so 4000x3000 becomes
                    // 1024x768. It then recurses with z false, so the scaling happens at most
                    // once.
                    double width = 1024.0d / ((double) bitmap.getWidth());
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 1024, (int) (((double) bitmap.getHeight()) * width), false);
                    Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                    return compressToBase64(createScaledBitmap, str, false);
                }
                return null;
            }
        }
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
        String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        byteArrayOutputStream.close();
        return encodeToString;
    }

    /** readImageSize under the name that the conversation screen uses. */
    public static final Pair imageSize(Context context, Uri imageUri) {
        return readImageSize(context, imageUri);
    }

    /**
     * inJustDecodeBounds makes decodeStream read only the header and allocate no pixels. The Pair
     * holds outWidth and outHeight, and both are -1 if the header could not be decoded. A missing
     * stream or any throwable gives null.
     */
    public static final Pair readImageSize(Context context, Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Pair articleMeta = null;
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(imageUri);
            if (openInputStream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(openInputStream, null, options);
                Pair articleMeta2 = new Pair(options.outWidth, options.outHeight);
                openInputStream.close();
                articleMeta = articleMeta2;
            }
        } catch (Throwable th) {
            imageUri.toString();
        }
        return articleMeta;
    }

    /** openLinkedDocument under the name that the message rows use to open a file attachment. */
    public static final void open(Context context, String url, boolean z) {
        openLinkedDocument(context, url, z);
    }

    /**
     * The "url" query parameter of the link is the document. The work is launched in
     * AppScope (the app-wide scope) rather than a scope tied to the caller.
     */
    public static final void openLinkedDocument(Context context, String url, boolean z) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        // The whole link becomes the coroutine's $url, for its title, filename and extension
        // parameters. The decoded url parameter becomes the document URI. A link without a url
        // parameter does nothing.
        Uri parse = Uri.parse(url);
        if (parse != null && parse.getQueryParameter("url") != null) {
            Uri documentUri = Uri.parse(parse.getQueryParameter("url"));
            BuildersKt.launch(AppScope.INSTANCE, null, new DownloadOpenCoroutine(parse, documentUri, context, z, null), 3);
        }
    }

    public static final void openFileInViewer(Context context, Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.intent.action.VIEW");
        // The MIME type comes from the content resolver and may be null. Flag 1 is
        // FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read a FileProvider URI.
        intent.setDataAndType(fileUri, context.getContentResolver().getType(fileUri));
        intent.addFlags(1);
        Unit unit = null;
        // The intent is not started here. When some activity can handle it, it is wrapped in an
        // ActionRunner and posted to channelSourceDao.primary; when none can, a fixed English
        // error dialog is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppComponent components = AppHelpersKt.getComponents(context);
            LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) components.channelSourceDao.primary, new ActionRunner(intent, 3, context));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            AppComponent components2 = AppHelpersKt.getComponents(context);
            AppHelpersKt.getComponents(context).getSearchEngine();
            AlertParams alertParams = new AlertParams("Error", "No app to open this file found in device", "OK", null, 24);
            DialogHelper.showDialog(components2.dialogHelper, alertParams, null);
        }
    }

    public static final Bitmap loadOrientedBitmap(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The stream is opened twice: ExifInterface consumes the first one, and the second is
            // decoded into pixels.
            Matrix matrix = new Matrix();
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                int i;
                try {
                    ExifInterface exifInterface = new ExifInterface(openInputStream);
                    // A missing orientation tag reads as 1, which leaves the matrix as the
                    // identity.
                    i = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                } finally {
                    openInputStream.close();
                }
                // Cases 2 to 8 undo the EXIF mirroring and rotation. For example, 6 rotates by 90
                // degrees, so a 4000x3000 decode comes back as 3000x4000.
                switch (i) {
                    case 2:
                        matrix.setScale(-1.0f, 1.0f);
                        break;
                    case 3:
                        matrix.setRotate(180.0f);
                        break;
                    case 4:
                        matrix.setRotate(180.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 5:
                        matrix.setRotate(90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 6:
                        matrix.setRotate(90.0f);
                        break;
                    case 7:
                        matrix.setRotate(-90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case 8:
                        matrix.setRotate(-90.0f);
                        break;
                }
            }
            InputStream openInputStream2 = context.getContentResolver().openInputStream(uri);
            if (openInputStream2 != null) {
                Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2);
                openInputStream2.close();
                // With filter set to true, the transformed pixels are smoothed. If decoding
                // returns null, this call throws and the catch below turns that into a null
                // result.
                Bitmap createBitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                return createBitmap;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    public static final void requestStoragePermission(ActionCallback cb, Context context) {
        // 0 is PERMISSION_GRANTED, so cb runs at once with true. Otherwise a
        // StoragePermissionCallback is posted to channelSourceDao.tertiary and then a
        // PermissionRequester to primary. In that case cb is called only when that callback
        // receives a result.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            cb.invoke(true);
            return;
        }
        AppComponent components = AppHelpersKt.getComponents(context);
        LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) components.channelSourceDao.tertiary, new StoragePermissionCallback(cb));
        AppComponent components2 = AppHelpersKt.getComponents(context);
        LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) components2.channelSourceDao.primary, new PermissionRequester(8));
    }

    /**
     * Setting is_pending to 1 keeps the new Downloads row hidden from other apps while the bytes
     * are written, and it is cleared to 0 afterwards. A null insert returns null without writing
     * anything. If the write fails, the descriptor is closed and the throwable rethrown, leaving
     * the row pending. This needs API 29, which saveDownloadFile checks.
     */
    public static final Uri saveToDownloads(byte[] bArr, String str, String str2, Context context) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", str);
        contentValues.put("mime_type", str2);
        contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
        contentValues.put("is_pending", Integer.valueOf(1));
        ContentResolver contentResolver = context.getContentResolver();
        Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (insert != null) {
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(insert, "w");
            try {
                new ParcelFileDescriptor.AutoCloseOutputStream(openFileDescriptor).write(bArr);
            } catch (Throwable th) {
                CloseableKt.closeFinally(openFileDescriptor, th);
                throw sneakyThrow(th);
            }
            CloseableKt.closeFinally(openFileDescriptor, null);
            contentValues.clear();
            contentValues.put("is_pending", Integer.valueOf(0));
            contentResolver.update(insert, contentValues, null, null);
        }
        return insert;
    }

    public static final void saveDownloadFile(byte[] bArr, String str, String str2, Context context, MultiCaseLambda cb) throws FileNotFoundException {
        // On API 29 and up, cb receives the MediaStore Uri, which is null if the insert failed. A
        // null MIME type defaults to application/pdf. Below 29, PendingDownload is called with the
        // permission answer.
        if (Build.VERSION.SDK_INT >= 29) {
            cb.invoke(saveToDownloads(bArr, str, str2 == null ? "application/pdf" : str2, context));
        } else {
            requestStoragePermission(new PendingDownload(str, bArr, context, cb, 7), context);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable leaves unchanged. Callers write
        // throw sneakyThrow(th) so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
