package app.attachments

import android.content.Context
import android.net.Uri
import app.conversation.ConversationViewModel
import app.plugin.PluginHelper
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import kotlin.jvm.internal.Lambda

/**
 * Receives the image that the conversation's attachment options picked and makes it the pending
 * attachment; a photo that the camera took for it ([deleteAfterUpload]) is deleted once uploaded.
 * Focus then returns to the message input (focusRequests). No image, nothing changes. A Lambda,
 * as the picker's result listeners keep their callbacks.
 */
class PickedImageHandler(
    private val viewModel: ConversationViewModel,
    private val deleteAfterUpload: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val uri = p1 as Uri?
        if (uri != null) {
            viewModel.addAttachment(uri, MediaItemType.IMAGE, deleteAfterUpload)
            viewModel.focusRequests.setValue(Unit)
        }
        return Unit
    }
}

/** The camera option, run once the camera may be used: a photo taken for the conversation goes to [handler]. */
class CameraCaptureAction(
    private val context: Context,
    private val handler: PickedImageHandler,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        PluginHelper.checkCameraFeature(handler, context)
        return Unit
    }
}
