/*
 * Coroutine body of a download worker: it reads a source URI and file name from the work input,
 * shows an ongoing notification, fetches the URI over OkHttp with a certificate interceptor and a
 * progress interceptor, and saves the bytes into the public Downloads area. On success it reports
 * 100% progress, swaps the notification for one that opens the file, and returns the source, name
 * and saved file URI. A missing URI, a missing body, a non-5xx HTTP error or any failure while
 * saving returns failure data with the source and name; a 5xx status asks for a retry, and an IO
 * error on the call is rethrown unchecked.
 */
package app.workers;

import app.analytics.LocalNotificationHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.renmetix.androidcore.engine.workers.ExternalDownloadFileWorker;

import app.config.CertificateTransparencyConfigurer;
import app.config.ProgressInterceptor;

import app.ui.DpUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;

import app.media4.MediaUtilsKt;

import app.notify.LocalNotification;

import kotlin.jvm.functions.Function2;
import progress.ProgressListener;

import security.CertificateInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlinx.coroutines.CoroutineScope;

public final class ExternalDownloadFileWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExternalDownloadFileWorker this$0;

    public ExternalDownloadFileWork(ExternalDownloadFileWorker externalDownloadFileWorker, Continuation continuation) {
        // The 2 passed to the superclass is the arity, matching the two arguments invoke takes.
        super(2, continuation);
        this.this$0 = externalDownloadFileWorker;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each invocation gets a fresh instance bound to the same worker, so no state carries over
        // between runs; the scope argument is not stored.
        return new ExternalDownloadFileWork(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs the body once with Unit as
        // its resumed value.
        return ((ExternalDownloadFileWork) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure($result);
        ExternalDownloadFileWorker externalDownloadFileWorker = this.this$0;
        // A null SOURCE_URI skips all network work and falls through to the failure result at the
        // end.
        String sourceUri = externalDownloadFileWorker.workerParams.getInputData().getString("SOURCE_URI");
        WorkerParameters workerParameters = externalDownloadFileWorker.workerParams;
        ListenableWorker.Result workResult;
        if (sourceUri != null) {
            String destinationFileName = workerParameters.getInputData().getString("DESTINATION_FILENAME");
            // The name is used both in the notification text and as the saved file name; a missing
            // DESTINATION_FILENAME falls back to "temp".
            String displayPlatform = destinationFileName == null ? "temp" : destinationFileName;
            // The work id's hash is the notification id, so the later cancel calls and the
            // completion notice all derive the same number from the same work id.
            int hashCode = workerParameters.getId().hashCode();
            Context context = externalDownloadFileWorker.appContext;
            LocalNotificationHelper notificationHelper = new LocalNotificationHelper(context);
            LocalNotification notification = new LocalNotification(new Integer(hashCode), "Downloading", displayPlatform, null, 0, true);
            notificationHelper.showLocalNotification(notification);
            ProgressListener progressListener = new ProgressListener(displayPlatform, externalDownloadFileWorker, notification, notificationHelper, 1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            CertificateInterceptor certificateInterceptor = DpUtils.createInterceptor(CertificateTransparencyConfigurer.TRANSPARENCY_DEFAULT);
            // Interceptors are added to the builder's live list and run in insertion order, so the
            // certificate check comes before the progress interceptor.
            List<Interceptor> arrayList = builder.interceptors();
            arrayList.add(certificateInterceptor);
            arrayList.add(new ProgressInterceptor(progressListener));
            OkHttpClient client = builder.build();
            // Request.Builder.url throws IllegalArgumentException for a string that is not a valid
            // HTTP or HTTPS URL.
            Request request = new Request.Builder().url(sourceUri).build();
            Response execute;
            try {
                // A synchronous call that blocks this coroutine's thread until the response
                // headers arrive.
                execute = client.newCall(request).execute();
            } catch (IOException e) {
                // The ongoing notification is removed before the error leaves the body, so it is
                // not left showing.
                notificationHelper.getNotificationManager().cancel(hashCode);
                // A network failure fails the work, as it does thrown from doWork.
                throw new UncheckedIOException(e);
            }
            if (execute.isSuccessful()) {
                try {
                    String mimeType = workerParameters.getInputData().getString("mimeType");
                    // Reset to null so that a missing body leaves it null and control falls
                    // through to the shared failure result.
                    workResult = null;
                    // A missing or empty mimeType both end up as "application/pdf" through this
                    // step and the next.
                    if (mimeType == null || mimeType.length() == 0) {
                        mimeType = null;
                    }
                    if (mimeType == null) {
                        mimeType = "application/pdf";
                    }
                    ResponseBody responseBody = execute.body();
                    if (responseBody != null) {
                        Uri uri;
                        // API 29 and later save through MediaUtilsKt.saveToDownloads; older
                        // versions write straight into the public Downloads directory.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The whole body is read into memory as one byte array before saving.
                            uri = MediaUtilsKt.saveToDownloads(responseBody.bytes(), displayPlatform, mimeType, context);
                        } else {
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            File file = new File(externalStoragePublicDirectory, displayPlatform);
                            // writeBytes replaces the contents of any existing file with the same
                            // name.
                            FilesKt.writeBytes(file, responseBody.bytes());
                            // Wraps the file in a content URI under the authority formed from the
                            // package name plus ".fileprovider"; for package p that is
                            // "p.fileprovider".
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        }
                        // Final progress is posted as 100 under DOWNLOAD_PROGRESS, alongside the
                        // same source and name keys as the input.
                        kotlin.Pair[] progressPairs = new kotlin.Pair[3];
                        progressPairs[0] = new kotlin.Pair("SOURCE_URI", workerParameters.getInputData().getString("SOURCE_URI"));
                        progressPairs[1] = new kotlin.Pair("DESTINATION_FILENAME", workerParameters.getInputData().getString("DESTINATION_FILENAME"));
                        progressPairs[2] = new kotlin.Pair("DOWNLOAD_PROGRESS", new Integer(100));
                        Data.Builder dataBuilder = new Data.Builder();
                        // Copies each pair into Data; the loop bound of 3 must match the array
                        // length.
                        for (int index = 0; index < 3; index++) {
                            kotlin.Pair pair = progressPairs[index];
                            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
                        }
                        externalDownloadFileWorker.setProgressAsync(dataBuilder.build());
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the app that
                        // opens the file read the content URI.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, mimeType);
                        intent.addFlags(1);
                        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE (0x08000000 |
                        // 0x04000000); copy gets the original notification together with a new
                        // title, text and tap action.
                        notificationHelper.showLocalNotification(LocalNotification.copy(notification, "Download completed", displayPlatform,
                                PendingIntent.getActivity(context, 0, intent, 201326592), 0, 65));
                        kotlin.Pair[] outputPairs = new kotlin.Pair[3];
                        outputPairs[0] = new kotlin.Pair("SOURCE_URI", workerParameters.getInputData().getString("SOURCE_URI"));
                        outputPairs[1] = new kotlin.Pair("DESTINATION_FILENAME", workerParameters.getInputData().getString("DESTINATION_FILENAME"));
                        // The saved location is returned as text under FILE_URI, next to the
                        // input's source and name.
                        outputPairs[2] = new kotlin.Pair("FILE_URI", String.valueOf(uri));
                        Data.Builder outputBuilder = new Data.Builder();
                        for (int index = 0; index < 3; index++) {
                            kotlin.Pair pair = outputPairs[index];
                            outputBuilder.put((String) pair.getFirst(), pair.getSecond());
                        }
                        Data outputData = outputBuilder.build();
                        workResult = ListenableWorker.Result.success(outputData);
                    }
                } catch (Throwable th) {
                    // Any exception while saving or notifying, including an IO error while reading
                    // the body, removes the notification and fails with the source and name.
                    notificationHelper.getNotificationManager().cancel(hashCode);
                    kotlin.Pair[] failurePairs = new kotlin.Pair[2];
                    failurePairs[0] = new kotlin.Pair("SOURCE_URI", workerParameters.getInputData().getString("SOURCE_URI"));
                    failurePairs[1] = new kotlin.Pair("DESTINATION_FILENAME", workerParameters.getInputData().getString("DESTINATION_FILENAME"));
                    Data.Builder failureBuilder = new Data.Builder();
                    for (int index = 0; index < 2; index++) {
                        kotlin.Pair pair = failurePairs[index];
                        failureBuilder.put((String) pair.getFirst(), pair.getSecond());
                    }
                    Data failureData = failureBuilder.build();
                    workResult = ListenableWorker.Result.failure(failureData);
                }
            } else {
                // A new helper is created and the id is recomputed from the work id; it equals
                // hashCode above, so the same notification is cancelled.
                LocalNotificationHelper cancelHelper = new LocalNotificationHelper(context);
                int notificationId = workerParameters.getId().hashCode();
                cancelHelper.getNotificationManager().cancel(notificationId);
                int code = execute.code();
                // The status code is read first, then the response is closed before the result is
                // chosen.
                execute.close();
                // Server errors are retried; other failures end the work.
                if (500 <= code && code < 600) {
                    workResult = ListenableWorker.Result.retry();
                } else {
                    // A 404 lands here and fails with the source and name, while a 503 took the
                    // retry branch above.
                    kotlin.Pair[] failurePairs = new kotlin.Pair[2];
                    failurePairs[0] = new kotlin.Pair("SOURCE_URI", workerParameters.getInputData().getString("SOURCE_URI"));
                    failurePairs[1] = new kotlin.Pair("DESTINATION_FILENAME", workerParameters.getInputData().getString("DESTINATION_FILENAME"));
                    Data.Builder failureBuilder = new Data.Builder();
                    for (int index = 0; index < 2; index++) {
                        kotlin.Pair pair = failurePairs[index];
                        failureBuilder.put((String) pair.getFirst(), pair.getSecond());
                    }
                    Data failureData = failureBuilder.build();
                    workResult = ListenableWorker.Result.failure(failureData);
                }
            }
            // Null only when the response had no body, in which case the generic failure below is
            // returned.
            if (workResult != null) {
                return workResult;
            }
        }
        // Reached when SOURCE_URI is absent or the body was missing; the failure carries whatever
        // source and name the input held, and either may be absent.
        kotlin.Pair[] failurePairs = new kotlin.Pair[2];
        failurePairs[0] = new kotlin.Pair("SOURCE_URI", workerParameters.getInputData().getString("SOURCE_URI"));
        failurePairs[1] = new kotlin.Pair("DESTINATION_FILENAME", workerParameters.getInputData().getString("DESTINATION_FILENAME"));
        Data.Builder failureBuilder = new Data.Builder();
        for (int index = 0; index < 2; index++) {
            kotlin.Pair pair = failurePairs[index];
            failureBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data failureData = failureBuilder.build();
        workResult = ListenableWorker.Result.failure(failureData);
        return workResult;
    }
}
