/*
 * Callback that takes one Uri, or null, and stores it in an AttachmentState, with the action code
 * choosing how. Codes 0 and 2 store it as the attached image, codes 3 and 5 as the attached video
 * through handleVideoUri, and 1, 4 and any other code go through handlePickedUri, which decides by
 * content type. A null argument is ignored, and every call returns Unit.
 */
package app.attachments;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttachmentUriHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int action;
    public final AttachmentState state;

    public AttachmentUriHandler(AttachmentState attachmentState, int action) {
        // Arity 1, matching Function1.
        super(1);
        this.action = action;
        this.state = attachmentState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The argument is cast before the null check, so a non-Uri object throws
                // ClassCastException while null passes through.
                Uri uri = (Uri) obj;
                if (uri != null) {
                    AttachmentState attachmentState = this.state;
                    Boolean bool = Boolean.FALSE;
                    // Both flags go false, and the attached video is cleared before the image is
                    // set; ownsFiles turns true only afterwards, so setAttachment judges the
                    // replaced values by the old ownership.
                    attachmentState.isVideoAttached.setValue(bool);
                    attachmentState.mediaLoading.setValue(bool);
                    attachmentState.setAttachment(null, attachmentState.attachedVideo);
                    attachmentState.setAttachment(uri, attachmentState.attachedImage);
                    attachmentState.ownsFiles = true;
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    AttachmentState.handlePickedUri(this.state, uri2);
                }
                return Unit.INSTANCE;
            // Same handling as code 0.
            case 2:
                Uri uri3 = (Uri) obj;
                if (uri3 != null) {
                    AttachmentState attachmentState = this.state;
                    Boolean bool = Boolean.FALSE;
                    attachmentState.isVideoAttached.setValue(bool);
                    attachmentState.mediaLoading.setValue(bool);
                    attachmentState.setAttachment(null, attachmentState.attachedVideo);
                    attachmentState.setAttachment(uri3, attachmentState.attachedImage);
                    attachmentState.ownsFiles = true;
                }
                return Unit.INSTANCE;
            case 3:
                Uri uri4 = (Uri) obj;
                if (uri4 != null) {
                    AttachmentState.handleVideoUri(this.state, uri4);
                }
                return Unit.INSTANCE;
            case 4:
                Uri uri5 = (Uri) obj;
                if (uri5 != null) {
                    AttachmentState.handlePickedUri(this.state, uri5);
                }
                return Unit.INSTANCE;
            case 5:
                Uri uri6 = (Uri) obj;
                if (uri6 != null) {
                    AttachmentState.handleVideoUri(this.state, uri6);
                }
                return Unit.INSTANCE;
            // Covers code 6 and any other unlisted value.
            default:
                Uri uri7 = (Uri) obj;
                if (uri7 != null) {
                    AttachmentState.handlePickedUri(this.state, uri7);
                }
                return Unit.INSTANCE;
        }
    }
}
