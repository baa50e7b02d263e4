package app.main;

import android.content.Intent;

import com.renmetix.androidcore.CoreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media4.UriCallback;
import app.media4.ActivityResultHandler;
import app.media4.PermissionResultHandler;

/**
 * Registers the handler it is given on a CoreActivity, with the slot chosen by kind, and returns
 * Unit. Kind 0 handles a URI callback. Kind 1 stores an activity-result handler. Any other kind
 * stores a permission-result handler. Every kind rejects null, and a new handler replaces whatever
 * the slot held.
 */
public final class ResolverSetter extends Lambda implements Function1 {
    public final int kind;
    public final CoreActivity activity;

    public ResolverSetter(CoreActivity coreActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = coreActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                UriCallback uriCallback = (UriCallback) obj;
                Intrinsics.checkNotNullParameter(uriCallback, "resolver");
                CoreActivity coreActivity = this.activity;
                Intent intent = coreActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // If the activity's current intent is a view intent that can be delivered now, the
                // callback gets it at once. Otherwise it is kept in pendingUriHandler for a later
                // delivery.
                if (!CoreActivity.consumeViewIntent(intent, uriCallback)) {
                    coreActivity.pendingUriHandler = uriCallback;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityResultHandler activityResultHandler = (ActivityResultHandler) obj;
                Intrinsics.checkNotNullParameter(activityResultHandler, "resolver");
                this.activity.pendingActivityResultListener = activityResultHandler;
                return Unit.INSTANCE;
            }
            default: {
                PermissionResultHandler permissionResultHandler = (PermissionResultHandler) obj;
                Intrinsics.checkNotNullParameter(permissionResultHandler, "resolver");
                this.activity.pendingPermissionResultListener = permissionResultHandler;
                return Unit.INSTANCE;
            }
        }

    }
}
