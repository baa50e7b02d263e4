/*
 * Handles taps on a photo source dialog for an AttachmentState. In each kind some positions run an
 * AttachmentActionLambda through PluginHelper.runWithCameraPermission, and others register camera
 * callbacks with an AttachmentUriHandler. Any other position clears the owner's attachments. Both
 * actions take the Context from the owner's root context app component. Kind 0 and default map
 * positions 0 and 1, while kind 1 maps 0, 1 and 2.
 */
package app.attachments;

import android.content.Context;
import android.content.DialogInterface;

import app.main.AppComponent;
import app.plugin.PluginHelper;
import app.search2.ChildContext;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The AttachmentState whose context, flags and attachments the taps act on.
     */
    public final AttachmentState owner;

    public PhotoChoiceClickListener(AttachmentState attachmentState, int i) {
        this.kind = i;
        this.owner = attachmentState;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                AttachmentState this$0 = this.owner;
                // Throws a NullPointerException if the owner is null when the dialog is clicked.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ChildContext childContext = this$0.context;
                // Example for kind 0: 0 runs lambda 3 with camera permission, 1 registers handler
                // 1, and anything else, such as -2 for a negative button, clears the attachments.
                if (which != 0) {
                    if (which != 1) {
                        this$0.clearAttachments();
                    } else {
                        Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                        AttachmentUriHandler handler = new AttachmentUriHandler(this$0, 1);
                        // The owner's multiSelect and compact flags control the registered
                        // callbacks; the handler's kind tells which owner action gets the uris.
                        PluginHelper.registerCameraCallbacks(context, this$0.multiSelect, this$0.compact, handler);
                    }
                } else {
                    Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                    PluginHelper.runWithCameraPermission(new AttachmentActionLambda(this$0, 3), context);
                }
                return;
            }
            case 1: {
                AttachmentState this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ChildContext childContext = this$0.context;
                if (which != 0) {
                    if (which != 1) {
                        // Kind 1 has three choices: positions 0 and 1 run lambdas 4 and 5,
                        // position 2 registers handler 4, and anything else clears.
                        if (which != 2) {
                            this$0.clearAttachments();
                        } else {
                            Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                            AttachmentUriHandler handler = new AttachmentUriHandler(this$0, 4);
                            PluginHelper.registerCameraCallbacks(context, this$0.multiSelect, this$0.compact, handler);
                        }
                    } else {
                        Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                        PluginHelper.runWithCameraPermission(new AttachmentActionLambda(this$0, 5), context);
                    }
                } else {
                    Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                    PluginHelper.runWithCameraPermission(new AttachmentActionLambda(this$0, 4), context);
                }
                return;
            }
            default: {
                AttachmentState this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ChildContext childContext = this$0.context;
                if (which != 0) {
                    if (which != 1) {
                        // The default kind clears for positions other than 0 and 1, and uses
                        // lambda 6 and handler 6.
                        this$0.clearAttachments();
                    } else {
                        Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                        AttachmentUriHandler handler = new AttachmentUriHandler(this$0, 6);
                        PluginHelper.registerCameraCallbacks(context, this$0.multiSelect, this$0.compact, handler);
                    }
                } else {
                    Context context = ((AppComponent) childContext.getRootContext().appHolder.appComponent).context;
                    PluginHelper.runWithCameraPermission(new AttachmentActionLambda(this$0, 6), context);
                }
                return;
            }
        }
    }
}
