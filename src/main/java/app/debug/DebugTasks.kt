package app.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The debug menu's button jobs (DebugMenuScreen.onItemBound launches each with the screen; the
 * continuation argument of the launch form is unused). The screen disables a button before its job
 * starts; the reset jobs enable it again once they are done.
 */

/** Clears the current user's completed wizards, saves the profile and uploads the change. */
class ResetWizardTask(private val screen: DebugMenuScreen, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = screen.context
        try {
            val user = context.currentValue ?: return
            user.resetCompletedWizards(context.analytics)
            context.channelStore.saveUserProfile(user)
            context.router.uploadAnalytics()
        } finally {
            screen.resetWizardItem.enabledState.set(true)
        }
    }
}

/** Clears the forms the current user dismissed. */
class ResetDismissedFormsTask(private val screen: DebugMenuScreen, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = screen.context
        try {
            context.currentValue?.resetDismissedForms(context)
        } finally {
            screen.resetDismissedFormsItem.enabledState.set(true)
        }
    }
}

/** Refreshes the app's data (the main view model's full refresh). */
class RefreshTask(private val screen: DebugMenuScreen, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.context.router.refreshData()
    }
}

/**
 * Clears the image caches once the reset is confirmed (DebugDialogClickListener type 0): the two
 * cache jobs run off the main thread, one after the other; the button is enabled again after.
 */
class ResetCacheTask(private val screen: DebugMenuScreen, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                (ClearImageDiskCacheTask(screen, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                (ClearMemoryCacheTask(screen, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        } finally {
            screen.resetCacheItem.enabledState.set(true)
        }
    }
}
