package com.renmetix.androidcore.engine.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.sync3.SendMessageJob
import com.renmetix.tzorg.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the reply typed into a chat notification (NotificationsManager.createReplyIntent,
 * action "reply_action") and sends it to the conversation through SendMessageJob.
 */
class ReplyMessageBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The result key is the notification's locale-uppercased reply label.
        val key = context.getString(R.string.notification_reply_button_label).uppercase(Locale.getDefault())
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(key)?.toString() ?: return
        val conversationId = intent.getStringExtra("CONVERSATION_ID") ?: return
        val senderId = intent.getStringExtra("SENDER_ID") ?: return
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                SendMessageJob(context.applicationContext, text, conversationId, senderId).run()
            } finally {
                pending.finish()
            }
        }
    }
}
