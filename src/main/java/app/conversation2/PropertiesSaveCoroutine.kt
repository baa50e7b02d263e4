package app.conversation2

import android.view.View
import app.timeline.SuspendTask
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import app.messaging.participants.uploadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddParticipantsViewModel.PropertiesSaveCoroutine(view: View) {
    try {
        // The inner catch reports save failures on the main thread; the outer finally clears
        // isSaving on every path, even if the failure handler throws.
        try {
            val name = groupName.value as String?
            val image = uploadImage()
            // If uploadImage returns null, the value already in nameState is sent.
            val activityImage = if (image != null) {
                // Posted: the save runs on IO, where setting a LiveData throws.
                editForm.nameError.postValue(null)
                editForm.nameState.postValue(image)
                image
            } else {
                editForm.nameState.value
            }
            val repository = context.router.conversationRepository
            val conversation = source.conversation
            val properties = ConversationProperties(name, activityImage)
            SuspendTask().updateConversation(repository, conversation, properties)
            withContext(Dispatchers.Main) {
                onPropertiesSaved(view)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onPropertiesSaveFailed()
            }
        }
    } finally {
        isSaving.postValue(false)
    }
}
