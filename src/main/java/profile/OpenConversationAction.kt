package profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.search2.ConversationDetail
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R

/**
 * Opens the conversation screen on [conversation] from [view], as ConversationLoadJob does once the
 * profile's draft conversation is found or made.
 */
class OpenConversationAction(private val conversation: ConversationDetail, private val view: View) {
    fun run() {
        val arguments = Bundle()
        arguments.putParcelable("navDestinationVariables", NavDestinationVariables(conversation.parcelable, null))
        view.findNavController().navigate(R.id.to_conversationFragment, arguments)
    }
}
