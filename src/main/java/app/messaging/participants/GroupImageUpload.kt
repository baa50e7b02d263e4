@file:JvmName("GroupImageUpload")

package app.messaging.participants

import app.conversation2.AddParticipantsViewModel
import app.json3.valueAtPath
import app.sync3.ImageUploadTask

/**
 * Uploads the image picked for the group (the picker's selected image) to the conversation's media and returns the
 * URL that the server gives it; null when no image was picked or the upload failed. A file that the picker made for
 * the image is deleted once uploaded.
 */
suspend fun AddParticipantsViewModel.uploadImage(): String? {
    val picker = imagePicker()
    val uri = picker.getSelectedImage().value ?: return null
    val appContext = context.rootContext.root.component.context
    val data = ImageUploadTask(appContext, uri, context.router.conversationRepository, source.conversation.id, picker.ownsFiles)()
        ?: return null
    return valueAtPath("url", data, true).asType(String::class.java, true)
}
