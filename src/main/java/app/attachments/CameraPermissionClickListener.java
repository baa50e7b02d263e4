/*
 * Handles taps on a list dialog that offers camera capture and a plugin picker. The tapped
 * position picks the action. A camera item builds a CameraPermissionAction and runs it at once if
 * CAMERA is granted; otherwise it publishes a PermissionResultListener on the permission hub and
 * then emits a permission request. The picker item opens PluginHelper's popup with the stored
 * flags and callback. Kind 0 and default put camera at 0 and the picker at 1, kind 1 puts two
 * camera items at 0 and 1 and the picker at 2, and any other position does nothing.
 */
package app.attachments;

import android.content.Context;
import android.content.DialogInterface;

import app.conversations.PermissionRequester;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.network.ConstantState;
import app.plugin.PluginHelper;
import app.state.StateUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    /**
     * The same callback goes either to the camera action or to the plugin popup, depending on
     * which item was tapped.
     */
    public final Lambda callback;
    public final Context context;
    /**
     * Along with multiple and maxCount, this is passed unchanged to openPluginPopup and is not
     * read on the camera path.
     */
    public final boolean enabled;
    public final boolean multiple;
    public final int maxCount;
    /**
     * Decides the item layout described above and which CameraPermissionAction kind each camera
     * item uses.
     */
    public final int kind;

    public CameraPermissionClickListener(Context context, boolean enabled, boolean multiple, int maxCount, Function1 function1, int kind) {
        this.kind = kind;
        this.context = context;
        this.enabled = enabled;
        this.multiple = multiple;
        this.maxCount = maxCount;
        this.callback = (Lambda) function1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Lambda callback = this.callback;
                // Example for kind 0: which 0 takes the camera path, 1 opens the popup, and 2 or a
                // button code such as -2 does nothing.
                if (which != 0) {
                    if (which == 1) {
                        boolean multiple = this.multiple;
                        int maxCount = this.maxCount;
                        PluginHelper.openPluginPopup(context, this.enabled, multiple, maxCount, (Function1) callback);
                    }
                } else {
                    // Action kind 0 runs checkCameraFeature when it is invoked.
                    CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(context, (Function1) callback, 0);
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the action runs with
                    // no prompt.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        cameraPermissionAction.invoke();
                    } else {
                        AppComponent components = AppHelpersKt.getComponents(context);
                        // This listener runs the action if the request with code 4 is granted, and
                        // otherwise shows a dialog offering the app settings.
                        PermissionResultListener permissionResultListener = new PermissionResultListener(cameraPermissionAction, context);
                        // The result listener is published before the permission request below is
                        // emitted.
                        StateUtils.emit((ConstantState) components.permissionHub.cameraPermissionState, permissionResultListener);
                        AppComponent components2 = AppHelpersKt.getComponents(context);
                        PermissionRequester permissionRequester = new PermissionRequester(2);
                        StateUtils.emit((ConstantState) components2.permissionHub.permissionState, permissionRequester);
                    }
                }
                return;
            }
            case 1: {
                Context context = this.context;
                Lambda callback = this.callback;
                if (which != 0) {
                    if (which != 1) {
                        // Kind 1 has three items, so the picker moves to position 2.
                        if (which == 2) {
                            boolean multiple = this.multiple;
                            int maxCount = this.maxCount;
                            PluginHelper.openPluginPopup(context, this.enabled, multiple, maxCount, (Function1) callback);
                        }
                    } else {
                        // The second camera item uses action kind 2, which calls
                        // checkCameraFeatureAlt; the first item uses kind 1 and
                        // checkCameraFeature.
                        CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(context, (Function1) callback, 2);
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                            cameraPermissionAction.invoke();
                        } else {
                            AppComponent components = AppHelpersKt.getComponents(context);
                            PermissionResultListener permissionResultListener = new PermissionResultListener(cameraPermissionAction, context);
                            StateUtils.emit((ConstantState) components.permissionHub.cameraPermissionState, permissionResultListener);
                            AppComponent components2 = AppHelpersKt.getComponents(context);
                            PermissionRequester permissionRequester = new PermissionRequester(2);
                            StateUtils.emit((ConstantState) components2.permissionHub.permissionState, permissionRequester);
                        }
                    }
                } else {
                    CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(context, (Function1) callback, 1);
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        cameraPermissionAction.invoke();
                    } else {
                        AppComponent components = AppHelpersKt.getComponents(context);
                        PermissionResultListener permissionResultListener = new PermissionResultListener(cameraPermissionAction, context);
                        StateUtils.emit((ConstantState) components.permissionHub.cameraPermissionState, permissionResultListener);
                        AppComponent components2 = AppHelpersKt.getComponents(context);
                        PermissionRequester permissionRequester = new PermissionRequester(2);
                        StateUtils.emit((ConstantState) components2.permissionHub.permissionState, permissionRequester);
                    }
                }
                return;
            }
            default: {
                Context context = this.context;
                Lambda callback = this.callback;
                if (which != 0) {
                    if (which == 1) {
                        boolean multiple = this.multiple;
                        int maxCount = this.maxCount;
                        PluginHelper.openPluginPopup(context, this.enabled, multiple, maxCount, (Function1) callback);
                    }
                } else {
                    // The default layout matches kind 0, but action kind 3 goes through
                    // checkCameraFeatureAlt.
                    CameraPermissionAction cameraPermissionAction = new CameraPermissionAction(context, (Function1) callback, 3);
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        cameraPermissionAction.invoke();
                    } else {
                        AppComponent components = AppHelpersKt.getComponents(context);
                        PermissionResultListener permissionResultListener = new PermissionResultListener(cameraPermissionAction, context);
                        StateUtils.emit((ConstantState) components.permissionHub.cameraPermissionState, permissionResultListener);
                        AppComponent components2 = AppHelpersKt.getComponents(context);
                        PermissionRequester permissionRequester = new PermissionRequester(2);
                        StateUtils.emit((ConstantState) components2.permissionHub.permissionState, permissionRequester);
                    }
                }
                return;
            }
        }
    }
}
