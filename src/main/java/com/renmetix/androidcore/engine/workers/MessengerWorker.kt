/*
 * Sends queued messenger messages in the background. doWork switches to the IO dispatcher and runs
 * SendMessage on this worker, and its result becomes the work's result. The companion's
 * sendMessage is where callers hand over a new message.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.messaging.MessageSender
import app.workers.SendMessage
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessengerWorker(private val appContext: Context, private val workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) { sendMessages() }

  /** The sending, named g where MessengerWorkerContinuation resumes it. */
  @JvmName("g")
  suspend fun sendMessages(): Result = SendMessage(this)()

  companion object {
    /** Stores the message as pending and queues its upload: MessageSender.sendMessage. */
    suspend fun sendMessage(body: NewMessageBody, conversationId: String, senderId: String, context: Context) =
      MessageSender().sendMessage(body, conversationId, senderId, context)
  }
}
