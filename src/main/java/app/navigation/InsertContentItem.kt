package app.navigation

import android.util.Log
import android.view.View
import insert.InsertBase
import app.forms.PollInsert2
import app.forms.SurveyInsert
import app.search2.ChannelContext
import kotlinx.coroutines.CoroutineScope

/**
 * Opens an insert tapped on a thumbnail; only surveys and polls are supported.
 */
class InsertContentItem(
    private val content: InsertBase,
    private val navigator: ActionRouter,
    private val channel: ChannelContext,
    private val view: View) : suspend (CoroutineScope) -> Any {
    /** The block the router runs on the main thread (withContext). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Returns the navigator's result for surveys and polls; any other insert opens nothing and
     * only logs an error, returning Log.e's Int.
     */
    suspend operator fun invoke(): Any {
        return when (val insert = content) {
            is SurveyInsert -> navigator.openSurvey(insert, channel, view)
            is PollInsert2 -> navigator.openPoll(insert, channel, view)
            else -> Log.e(TAG, "Insert not supported on thumb")
        }
    }
    companion object {
        private const val TAG: String = "ContentNavigation"
    }
}
