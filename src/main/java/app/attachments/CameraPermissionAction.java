/*
 * Function0 that runs a camera feature check through PluginHelper, wrapping the stored callback in
 * a CameraCallbackLambda whose variant depends on kind. Kinds 0 and 1 call checkCameraFeature with
 * variants 2 and 3, and kind 2 and every other kind call checkCameraFeatureAlt with variants 4 and
 * 5. CameraPermissionClickListener builds it and runs it at once when camera permission is already
 * granted, or hands it to a PermissionResultListener that runs it after a grant.
 */
package app.attachments;

import android.content.Context;

import app.camera.CameraCallbackLambda;
import app.plugin.PluginHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionAction extends Lambda implements Function0 {
    public final int kind;
    public final Lambda callback;
    public final Context context;

    public CameraPermissionAction(Context context, Function1 function1, int i) {
        super(0);
        this.kind = i;
        // Every branch stores the same two fields, so kind 0 goes through default with no change
        // in effect.
        switch (i) {
            case 1:
                this.context = context;
                this.callback = (Lambda) function1;
                return;
            case 2:
                this.context = context;
                this.callback = (Lambda) function1;
                return;
            case 3:
                this.context = context;
                this.callback = (Lambda) function1;
                return;
            default:
                this.context = context;
                this.callback = (Lambda) function1;
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns Unit in each branch to meet the Function0 contract; the check's outcome reaches
        // only the wrapped callback.
        switch (this.kind) {
            case 0:
                PluginHelper.checkCameraFeature(new CameraCallbackLambda((Function1) this.callback, 2), this.context);
                return Unit.INSTANCE;
            case 1:
                PluginHelper.checkCameraFeature(new CameraCallbackLambda((Function1) this.callback, 3), this.context);
                return Unit.INSTANCE;
            case 2:
                PluginHelper.checkCameraFeatureAlt(new CameraCallbackLambda((Function1) this.callback, 4), this.context);
                return Unit.INSTANCE;
            default:
                PluginHelper.checkCameraFeatureAlt(new CameraCallbackLambda((Function1) this.callback, 5), this.context);
                return Unit.INSTANCE;
        }
    }
}
