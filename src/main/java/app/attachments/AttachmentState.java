/*
 * Holds the media attached to an editor as observable ConstantState values: the stored image and
 * video (pendingImage, pendingVideo), the newly picked image and video (attachedImage,
 * attachedVideo), and flags for an attached video and for loading. Uris arrive through
 * AttachmentUriHandler callbacks, which call handlePickedUri, handleVideoUri or setAttachment.
 * Each change to the four media values made here sets dirty. ownsFiles is set true by
 * handleVideoUri and handler actions 0 and 2, and false by handlePickedUri; setAttachment reads it
 * before replacing a value, so callers update it only after the replacement. Several fields and
 * getters are extra names for the same four instances.
 */
package app.attachments;

import android.net.Uri;
import android.view.View;

import utils.DrawableUtils;
import app.main.AppComponent;
import app.network.ConstantState;
import app.plugin.PluginHelper;
import app.search2.ChildContext;
import app.shared.util.AppUtilsKt;
import app.style.IconSource;
import app.style.IconSourceImages;
import app.style.StyleResolver;
import app.work.CursorColumns;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttachmentState {
    public final ConstantState attachedImage;
    public final ConstantState attachedVideo;
    public final boolean compact;
    public final ChildContext context;
    /**
     * Set true by every media change made in this class; nothing here sets it back to false.
     */
    public boolean dirty;
    public final ConstantState isVideoAttached;
    public final ConstantState mediaLoading;
    public final boolean multiSelect;
    /**
     * Read by setAttachment to decide whether the Uri being replaced is passed to
     * PluginHelper.launchUri.
     */
    public boolean ownsFiles;
    public final ConstantState pendingImage;
    public final ConstantState pendingVideo;
    /**
     * The media picker button's content description, from AttachmentActionLambda action 2;
     * description below is the same Lazy object.
     */
    public final Lazy mediaPickerDescription;
    /** attachedImage and pendingImage under the names the profile picture binding reads them by. */
    public final ConstantState imageUri;
    public final ConstantState imageUrl;
    /** The same two values, and the picker description, under the names the content card's profile picture binding reads. */
    public final ConstantState uriLive;
    public final ConstantState pendingImageUrlLive;
    public final Lazy description;
    /** The picked picture (attachedImage) and the shown one (pendingImage), under the names the profile edit table saves by. */
    public final ConstantState<Uri> fetchedUri;
    public final ConstantState fallbackAvatar;

    public AttachmentState(ChildContext context, StyleResolver style, int mode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(style, "style");
        // Both are final and fixed here, so showAttachMenu always takes its first branch (camera
        // picker options with listener 0).
        this.multiSelect = true;
        this.compact = false;
        this.context = context;
        IconSourceImages.getImage(IconSource.ADD_IMAGE);
        IconSourceImages.getImage(IconSource.PLAY);
        IconSourceImages.getImage(IconSource.PAUSE);
        this.pendingImage = new ConstantState();
        this.pendingVideo = new ConstantState();
        this.attachedImage = new ConstantState();
        this.attachedVideo = new ConstantState();
        // The alias fields hold the same objects, not copies: a value set through imageUri is what
        // attachedImage, uriLive and fetchedUri return.
        this.imageUri = this.attachedImage;
        this.imageUrl = this.pendingImage;
        Boolean bool = Boolean.FALSE;
        // Both flags start false; the Uri handlers set mediaLoading back to false once a Uri is
        // stored.
        this.isVideoAttached = new ConstantState(bool);
        this.mediaLoading = new ConstantState(bool);
        CursorColumns.lazy(new AttachmentActionLambda(this, 7));
        this.mediaPickerDescription = CursorColumns.lazy(new AttachmentActionLambda(this, 2));
        this.uriLive = this.attachedImage;
        this.pendingImageUrlLive = this.pendingImage;
        this.description = this.mediaPickerDescription;
        this.fetchedUri = this.attachedImage;
        this.fallbackAvatar = this.pendingImage;
        CursorColumns.lazy(new AttachmentActionLambda(this, 0));
        CursorColumns.lazy(new AttachmentActionLambda(this, 1));
    }

    // Attaches a picked item as video or image depending on its content type.
    public static final void handlePickedUri(AttachmentState attachmentState, Uri uri) {
        // The content type comes from the app's ContentResolver; a null type, as for a Uri it
        // can't resolve, leaves the state untouched.
        String type = ((AppComponent) attachmentState.context.getRootContext().root.component).context.getContentResolver().getType(uri);
        if (type != null) {
            // Matches substrings case-sensitively, video before image: a type such as video/mp4
            // becomes the attached video and image/png the attached image. A type with neither
            // word attaches nothing but still resets mediaLoading, ownsFiles and dirty below.
            if (StringsKt.contains(type, "video", false)) {
                ConstantState constantState = attachmentState.isVideoAttached;
                final Boolean bool = Boolean.TRUE;
                constantState.setValue(bool);
                // setAttachment runs while ownsFiles still holds its previous value, so files the
                // state owned before are passed to launchUri before the flag is cleared.
                attachmentState.setAttachment(uri, attachmentState.attachedVideo);
                attachmentState.setAttachment(null, attachmentState.attachedImage);
            } else if (StringsKt.contains(type, "image", false)) {
                attachmentState.isVideoAttached.setValue(Boolean.FALSE);
                attachmentState.setAttachment(null, attachmentState.attachedVideo);
                attachmentState.setAttachment(uri, attachmentState.attachedImage);
            }
            ConstantState constantState2 = attachmentState.mediaLoading;
            final Boolean bool2 = Boolean.FALSE;
            constantState2.setValue(bool2);
            attachmentState.ownsFiles = false;
            attachmentState.dirty = true;
        }
    }

    /**
     * Stores a Uri as the attached video and drops any attached image without checking its content
     * type; ownsFiles becomes true only after both setAttachment calls, for the same reason as in
     * handlePickedUri.
     */
    public static final void handleVideoUri(AttachmentState attachmentState, Uri uri) {
        ConstantState constantState = attachmentState.isVideoAttached;
        final Boolean bool = Boolean.TRUE;
        constantState.setValue(bool);
        ConstantState constantState2 = attachmentState.mediaLoading;
        final Boolean bool2 = Boolean.FALSE;
        constantState2.setValue(bool2);
        constantState2.setValue(bool2);
        attachmentState.setAttachment(uri, attachmentState.attachedVideo);
        attachmentState.setAttachment(null, attachmentState.attachedImage);
        attachmentState.ownsFiles = true;
    }

    /**
     * Empties all four media values and clears the video flag. The stored values are set to null
     * directly, while the newly picked ones go through setAttachment so owned files reach
     * launchUri; since setAttachment always sets dirty, dirty ends true even when nothing was
     * attached.
     */
    public final void clearAttachments() {
        if (this.pendingImage.getValue() != null) {
            DrawableUtils.setValue(this.pendingImage, null);
            this.dirty = true;
        }
        setAttachment(null, this.attachedImage);
        if (this.pendingVideo.getValue() != null) {
            DrawableUtils.setValue(this.pendingVideo, null);
            this.dirty = true;
        }
        setAttachment(null, this.attachedVideo);
        this.isVideoAttached.setValue(Boolean.FALSE);
    }

    /** The group's stored image URL (pendingImage), as the group screens read it. */
    public final androidx.lifecycle.LiveData<String> getImageUrl() {
        return pendingImage;
    }

    /** The group's stored image URL (pendingImage), under the name that the group's save sets it by once uploaded. */
    public final androidx.lifecycle.MutableLiveData<String> getNameState() {
        return pendingImage;
    }

    /** The newly picked image (attachedImage), under the name that the group's save clears it by once uploaded. */
    public final androidx.lifecycle.MutableLiveData<Uri> getNameError() {
        return attachedImage;
    }

    /** The newly picked image (attachedImage), as the group screens read it. */
    public final androidx.lifecycle.LiveData<Uri> getSelectedImage() {
        return attachedImage;
    }

    /**
     * True if any of the four media values is non-null; showAttachMenu passes this to the option
     * builders.
     */
    public final boolean hasAttachments() {
        return (this.pendingImage.getValue() == null && this.attachedImage.getValue() == null && this.pendingVideo.getValue() == null && this.attachedVideo.getValue() == null) ? false : true;
    }

    /**
     * Replaces one media value: if the old Uri is non-null and the state owns its files, the old
     * Uri is first passed to PluginHelper.launchUri with the app context, then the new value
     * (possibly null) is set and dirty is marked.
     */
    public final void setAttachment(Uri uri, ConstantState constantState) {
        Uri uri2 = (Uri) constantState.getValue();
        if (uri2 != null && this.ownsFiles) {
            PluginHelper.launchUri(((AppComponent) this.context.getRootContext().root.component).context, uri2);
        }
        DrawableUtils.setValue(constantState, uri);
        this.dirty = true;
    }

    /**
     * Shows one of three option lists through the context's scheduler, each paired with a
     * PhotoChoiceClickListener whose code (0, 1, 2) matches the list; each builder gets the
     * settings manager and hasAttachments().
     */
    public final void showAttachMenu(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean compact = this.compact;
        ChildContext childContext = this.context;
        boolean z = this.multiSelect;
        if (z && !compact) {
            childContext.getScheduler().showOptions(AppUtilsKt.buildCameraPickerOptions(childContext.getSettingsManager(), hasAttachments()), new PhotoChoiceClickListener(this, 0));
        } else if (z && compact) {
            childContext.getScheduler().showOptions(AppUtilsKt.buildImagePickerOptions(childContext.getSettingsManager(), hasAttachments()), new PhotoChoiceClickListener(this, 1));
        } else {
            childContext.getScheduler().showOptions(AppUtilsKt.buildMediaPickerOptions(childContext.getSettingsManager(), hasAttachments()), new PhotoChoiceClickListener(this, 2));
        }
    }
}
