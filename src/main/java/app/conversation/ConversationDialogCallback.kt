package app.conversation

import android.content.DialogInterface
import app.conversations.PermissionRequester
import app.main.actions
import utils.DrawableUtils

/**
 * The buttons of the conversation screen's dialogs. Kind 0 is the denied physical-activity
 * permission: its positive button (open app settings) asks the activity to open the app's
 * settings screen, where the permission can be granted; cancel does nothing.
 */
class ConversationDialogCallback(val viewModel: ConversationViewModel, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0 && which == DialogInterface.BUTTON_POSITIVE) {
            DrawableUtils.setValue(viewModel.session.networkClient.actions, PermissionRequester(0))
        }
    }
}
