/*
 * Supplies, per action code, either a content-description text for the attachment screen or a
 * camera step started through PluginHelper, all tied to one AttachmentState. Actions 0, 1, 2 and
 * any code not listed look up a translation key through the context's settings manager and fall
 * back to an Android string resource. Actions 3 to 6 hand PluginHelper an AttachmentUriHandler
 * bound to the same state, and that handler's own action code decides how a returned Uri is
 * stored. AttachmentState wraps the text actions in Lazy values.
 */
package app.attachments;

import app.main.AppComponent;
import app.plugin.PluginHelper;

import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachmentActionLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch of invoke; it is fixed at construction, so one instance always does the
     * same thing.
     */
    public final int action;
    public final AttachmentState state;

    public AttachmentActionLambda(AttachmentState attachmentState, int action) {
        // Arity 0, matching Function0: invoke takes no arguments.
        super(0);
        this.action = action;
        this.state = attachmentState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AttachmentState attachmentState = this.state;
        switch (this.action) {
            case 0:
                // A non-null translation for the key wins; only a null lookup falls through to the
                // string resource below.
                Translator settingsManager = attachmentState.context.getSettingsManager();
                StringKey stringKey = StringKey.OK;
                String lookup = settingsManager.lookup("contentDescriptions.attachedImage");
                if (lookup != null) {
                    return lookup;
                }
                // The fallback reads the Android Context held by the root component, so the root's
                // component must be an AppComponent or this cast throws ClassCastException.
                String string = ((AppComponent) attachmentState.context.getRootContext().root.component).context.getString(R.string.attached_image);
                // Kotlin's runtime check: it throws NullPointerException naming getString(...) if
                // the resource lookup gave null, so a null is never returned.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                Translator settingsManager2 = attachmentState.context.getSettingsManager();
                StringKey stringKey2 = StringKey.OK;
                String lookup2 = settingsManager2.lookup("contentDescriptions.attachedVideo");
                if (lookup2 != null) {
                    return lookup2;
                }
                String string2 = ((AppComponent) attachmentState.context.getRootContext().root.component).context.getString(R.string.attached_video);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 2:
                Translator settingsManager3 = attachmentState.context.getSettingsManager();
                StringKey stringKey3 = StringKey.OK;
                String lookup3 = settingsManager3.lookup("contentDescriptions.mediaPickerButton");
                if (lookup3 != null) {
                    return lookup3;
                }
                String string3 = ((AppComponent) attachmentState.context.getRootContext().root.component).context.getString(R.string.media_picker_button);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 3:
                // Image path: handler action 0 stores a returned Uri as the attached image, clears
                // any attached video and sets ownsFiles.
                PluginHelper.checkCameraFeature(new AttachmentUriHandler(attachmentState, 0), ((AppComponent) attachmentState.context.getRootContext().root.component).context);
                return unit;
            case 4:
                // Handler action 2 treats a returned Uri exactly as action 0 does.
                PluginHelper.checkCameraFeature(new AttachmentUriHandler(attachmentState, 2), ((AppComponent) attachmentState.context.getRootContext().root.component).context);
                return unit;
            case 5:
                // Video path: handler actions 3 and 5 both go through
                // AttachmentState.handleVideoUri, which stores the Uri as the attached video and
                // clears the image.
                PluginHelper.checkCameraFeatureAlt(new AttachmentUriHandler(attachmentState, 3), ((AppComponent) attachmentState.context.getRootContext().root.component).context);
                return unit;
            case 6:
                PluginHelper.checkCameraFeatureAlt(new AttachmentUriHandler(attachmentState, 5), ((AppComponent) attachmentState.context.getRootContext().root.component).context);
                return unit;
            // Reached for action 7, which AttachmentState uses, and for any code not listed above,
            // such as -1 or 8.
            default:
                Translator settingsManager4 = attachmentState.context.getSettingsManager();
                StringKey stringKey4 = StringKey.OK;
                String lookup4 = settingsManager4.lookup("contentDescriptions.videoPlaybackButton");
                if (lookup4 != null) {
                    return lookup4;
                }
                String string4 = ((AppComponent) attachmentState.context.getRootContext().root.component).context.getString(R.string.video_playback_button);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
        }
    }
}
