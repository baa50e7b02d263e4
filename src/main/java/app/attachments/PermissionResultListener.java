/*
 * Handles permission results in one of three ways, chosen by kind. Kind 0, built by the
 * two-argument constructor from a camera action and a context, reacts to request code 4: if the
 * first entry is granted it runs the action, and otherwise it shows a translated dialog whose
 * confirm button is an ActionClickListener of kind 0. Kind 1 clears the permission holder of a
 * ChannelSourceDao and forwards the result to another handler. Every other kind answers a WebView
 * geolocation prompt for request code 6.
 */
package app.attachments;

import android.content.Context;
import android.webkit.GeolocationPermissions;

import app.alerts.AlertParams;
import app.article2.ChannelSourceDao;
import i18n.StringKey;
import i18n.Translator;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.media4.PermissionResultHandler;
import app.network.ConstantState;
import app.version2.DialogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultListener implements PermissionResultHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * General constructor; the kind decides how first and second are cast in
     * onRequestPermissionsResult.
     */
    public PermissionResultListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.media4.PermissionResultHandler
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                if (requestCode == 4) {
                    // An empty grantResults, as when the request is cancelled, counts as a denial
                    // and shows the dialog.
                    if (grantResults.length != 0 && grantResults[0] == 0) {
                        ((Function0) (Lambda) first).invoke();
                        return;
                    }
                    // Camera access denied: offer to open the app settings.
                    Context context = (Context) second;
                    AppComponent components = AppHelpersKt.getComponents(context);
                    // The Translator for the dialog strings comes from getSearchEngine on the app
                    // components.
                    Translator localize = AppHelpersKt.getComponents(context).getSearchEngine();
                    Intrinsics.checkNotNullParameter(localize, "localize");
                    String title = localize.translateKey(StringKey.DENIED_CAMERA_ACCESS_TITLE);
                    String message = localize.translateKey(StringKey.DENIED_CAMERA_ACCESS_MESSAGE);
                    String confirm = localize.translateKey(StringKey.OPEN_APP_SETTINGS);
                    String cancel = localize.translateKey(StringKey.CANCEL);
                    AlertParams alertParams = new AlertParams(title, message, confirm, cancel, 16);
                    // When confirmed, this listener emits a PermissionRequester on the permission
                    // hub through the context's components.
                    ActionClickListener actionClickListener = new ActionClickListener(context, 0);
                    DialogHelper.showDialog(components.dialogHelper, alertParams, actionClickListener);
                    return;
                }
                return;
            // The holder is set to null before the result is forwarded, so the forwarded handler
            // sees it already cleared.
            case 1:
                ((ConstantState) ((ChannelSourceDao) first).permissionHolder).setValue(null);
                ((PermissionResultHandler) second).onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            default:
                // Any granted entry grants access; for example [-1, 0] grants because index 1 is
                // 0.
                if (requestCode == 6) {
                    boolean granted = false;
                    boolean noResults = grantResults.length == 0;
                    GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) first;
                    String origin = (String) second;
                    if (!noResults) {
                        int length = grantResults.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            } else if (grantResults[index] == 0) {
                                granted = true;
                                if (callback != null) {
                                    // The third argument false means the WebView does not remember
                                    // the decision for this origin.
                                    callback.invoke(origin, true, false);
                                    return;
                                }
                                return;
                            } else {
                                index++;
                            }
                        }
                    }
                    // Reached when no entry was granted, including when the array is empty.
                    if (!granted && callback != null) {
                        callback.invoke(origin, false, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Camera form used by CameraPermissionClickListener; it always sets kind 0, whose branch needs
     * a Function0 and a Context.
     */
    public PermissionResultListener(Function0 function0, Context context) {
        this.kind = 0;
        this.first = (Lambda) function0;
        this.second = context;
    }
}
