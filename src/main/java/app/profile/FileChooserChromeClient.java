/*
 * Handles the web page's requests for file choosing, camera, location and new windows on behalf of
 * the app. It does this by posting listener and request objects into shared LiveData slots held by
 * the app component's services: fileChooserResults, permissionResults and permissionRequests.
 * Other code observes these slots. In each flow, the object that will receive the outcome is
 * posted before the request that triggers it. The only state held here is the URI of the last
 * camera capture, which is deleted when the next chooser opens.
 */
package app.profile;

import utils.DrawableUtils;


import app.attachments.FileChooserResultListener;
import app.attachments.PermissionResultListener;
import app.conversations.PermissionRequester;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.table.items.ActionRunner;
import app.table.settings.DispatchingInvoker;
import urls.UrlParser;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import okhttp3.HttpUrl;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FileChooserChromeClient extends WebChromeClient {
    public final Context context;

    /**
     * Points at the last camera capture; onShowFileChooser deletes it and resets it to null before
     * starting a new chooser.
     */
    public Uri captureUri;

    public FileChooserChromeClient(Context context) {
        this.context = context;
    }

    /**
     * Registers the result listener wrapping the page's callback first, so a result can reach it.
     * It then posts one of two ActionRunner requests, picked by whether the camera permission is
     * granted (0 means granted).
     */
    public final void launchFileChooser(ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
        Context context = this.context;
        {
            AppComponent component = AppHelpersKt.getComponents(context);
            MutableLiveData results = (MutableLiveData) component.services.fileChooserResults;
            FileChooserResultListener fileChooserResultListener = new FileChooserResultListener(this, 2, callback);
            DrawableUtils.setValue(results, fileChooserResultListener);
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            AppComponent component = AppHelpersKt.getComponents(context);
            MutableLiveData requests = (MutableLiveData) component.services.permissionRequests;
            ActionRunner actionRunner = new ActionRunner(this, 7, fileChooserParams);
            DrawableUtils.setValue(requests, actionRunner);
        } else {
            AppComponent component = AppHelpersKt.getComponents(context);
            MutableLiveData requests = (MutableLiveData) component.services.permissionRequests;
            ActionRunner actionRunner = new ActionRunner(fileChooserParams, 8, callback);
            DrawableUtils.setValue(requests, actionRunner);
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        HttpUrl link;
        Handler handler;
        // Stays null when there is no WebView or it has no handler, in which case no URL is read.
        Message hrefMessage = null;
        if (webView != null && (handler = webView.getHandler()) != null) {
            hrefMessage = handler.obtainMessage();
        }
        if (webView != null) {
            // Asks the WebView to put the focused link's href into the message bundle, where it is
            // read under the "url" key.
            webView.requestFocusNodeHref(hrefMessage);
        }
        if (hrefMessage != null) {
            BaseBundle data = hrefMessage.getData();
            if (data != null) {
                String url = data.getString("url");
                if (url != null && (link = UrlParser.parse(url)) != null) {
                    // Only a URL that UrlParser accepts starts ProfileLoader; it runs on the IO
                    // dispatcher and does not change the return value.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoader(this, link, null));
                }
            }
        }
        // The base class decides the result, so opening the URL above does not depend on a window
        // being created.
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Context context = this.context;
        {
            // Both location permissions are checked against the component's context rather than
            // this.context. The prompt is skipped if either one is granted.
            if (ContextCompat.checkSelfPermission(AppHelpersKt.getComponents(context).context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(AppHelpersKt.getComponents(context).context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                AppComponent component = AppHelpersKt.getComponents(context);
                MutableLiveData permissionResults = (MutableLiveData) component.services.permissionResults;
                // Posted before the permission request so the callback and origin are waiting when
                // the result arrives.
                PermissionResultListener permissionResultListener = new PermissionResultListener(callback, 2, origin);
                DrawableUtils.setValue(permissionResults, permissionResultListener);
                AppComponent component2 = AppHelpersKt.getComponents(context);
                MutableLiveData requests = (MutableLiveData) component2.services.permissionRequests;
                PermissionRequester permissionRequester = new PermissionRequester(9);
                DrawableUtils.setValue(requests, permissionRequester);
            } else if (callback != null) {
                // Grants the origin access with retain false, so the WebView does not remember the
                // decision.
                callback.invoke(origin, true, false);
            }
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Unit unit = null;
        if (permissionRequest != null) {
            String[] resources = permissionRequest.getResources();
            ArraysKt.joinToString(resources, ", ", "", "", -1, "...", null);
            // Only video-capture requests are handled; anything else, even when mixed with other
            // resources, is denied outright.
            if (ArraysKt.contains(resources, "android.webkit.resource.VIDEO_CAPTURE")) {
                Context applicationContext = this.context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The page's request is wrapped so it can be completed right away or after the app
                // permission result comes back.
                DispatchingInvoker dispatchingInvoker = new DispatchingInvoker(permissionRequest, 24);
                if (ContextCompat.checkSelfPermission(applicationContext, "android.permission.CAMERA") == 0) {
                    dispatchingInvoker.invoke();
                } else {
                    AppComponent component = AppHelpersKt.getComponents(applicationContext);
                    MutableLiveData permissionResults = (MutableLiveData) component.services.permissionResults;
                    // Posted before the request below so the result listener is in place first.
                    PermissionResultListener permissionResultListener = new PermissionResultListener(dispatchingInvoker, applicationContext);
                    DrawableUtils.setValue(permissionResults, permissionResultListener);
                    AppComponent component2 = AppHelpersKt.getComponents(applicationContext);
                    MutableLiveData requests = (MutableLiveData) component2.services.permissionRequests;
                    PermissionRequester permissionRequester = new PermissionRequester(2);
                    DrawableUtils.setValue(requests, permissionRequester);
                }
            } else {
                permissionRequest.deny();
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when permissionRequest is null, which is the one case passed to the
        // base class.
        if (unit == null) {
            super.onPermissionRequest(permissionRequest);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback callback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooserParams != null) {
            Uri uri = this.captureUri;
            Context context = this.context;
            // Drop the file left over from an earlier camera capture.
            if (uri != null) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                    // captureUri is cleared whether the delete succeeds or throws, so a failed
                    // delete never blocks a new chooser.
                    this.captureUri = null;
                } catch (Throwable th) {
                    this.captureUri = null;
                }
            }
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                AppComponent component = AppHelpersKt.getComponents(context);
                MutableLiveData permissionResults = (MutableLiveData) component.services.permissionResults;
                // The callback and params are saved with the permission-result listener so the
                // chooser can continue once the camera decision comes back.
                FileChooserCallback fileChooserCallback = new FileChooserCallback(this, callback, fileChooserParams);
                DrawableUtils.setValue(permissionResults, fileChooserCallback);
                AppComponent component2 = AppHelpersKt.getComponents(context);
                MutableLiveData requests = (MutableLiveData) component2.services.permissionRequests;
                PermissionRequester permissionRequester = new PermissionRequester(10);
                DrawableUtils.setValue(requests, permissionRequester);
            } else {
                launchFileChooser(callback, fileChooserParams);
            }
        } else {
            // A null params object is passed to the base class, which decides whether a chooser is
            // shown.
            return super.onShowFileChooser(webView, callback, null);
        }
        // Returning true means the app now owns the callback, which must later be given a result.
        return true;
    }
}
