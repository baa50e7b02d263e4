package app.comments

import livedata.update
import app.main.ComponentState
import app.alerts.AlertParams
import app.alerts.AlertParamsFactory
import i18n.StringKey
import app.util.shouldReportErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the comments on the IO dispatcher. When [includeBusy] is `true` the busy state is raised
 * first; it is cleared once the sync ends. A failed sync may show an error message.
 */
suspend fun CommentsViewModel.syncComments(includeBusy: Boolean) {
    // Let the UI know we're busy.
    if (includeBusy) {
        // Busy is raised before the switch to IO, so the UI sees it first.
        busyState.update(true)
    }

    withContext(Dispatchers.IO) {
        // Any Throwable is caught, so a failed sync does not reach the caller.
        try {
            // Sync the comments.
            this@syncComments.commentData?.syncComments()
        } catch (e: Throwable) {
            article?.id
            // The error message appears only when shouldReportErrors accepts the current component
            // state.
            if (shouldReportErrors((context.getAppState().holder.current as ComponentState).state)) {
                context.scheduler.showDialog(
                    AlertParamsFactory.create(
                        AlertParams.factory,
                        context.settingsManager,
                        StringKey.UNKNOWN_ERROR_TITLE,
                        StringKey.UNKNOWN_ERROR_MESSAGE
                    )
                )
            }
        } finally {
            // Busy is cleared on every outcome, even when includeBusy was false.
            busyState.update(false)
        }
    }
}
