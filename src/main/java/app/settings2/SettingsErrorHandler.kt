/*
 * Runs the profile save: marks the model as loading, reloads it, writes the form through the
 * model's syncer, and goes back from the anchor view on success. On failure it shows an error
 * dialog, reloads with the pending data and clears the loading flag.
 */
package app.settings2

import android.view.View
import app.alerts.AlertParams
import app.navigation.ViewNavigation
import i18n.StringKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SettingsErrorHandler(
    private val settingsModel: EditProfileViewModel,
    private val anchorView: View
) : suspend (CoroutineScope) -> Unit {
    /** The save job as ActionDispatcher kind 25 launches it, on the save button's click. */
    constructor(settingsModel: EditProfileViewModel, anchorView: View, completion: Continuation<*>?) :
        this(settingsModel, anchorView)

    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle(){
        settingsModel.loading.value = true
        settingsModel.reload()

        try {
            settingsModel.syncer.syncPreferences()
            // Navigation happens only after the sync returns without throwing.
            ViewNavigation.find(anchorView).back()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled job ends quietly instead of showing an
            // error dialog.
            if (e is CancellationException) throw e
            // The message prefers the cause's localized message, then the error's own, then the
            // translated generic text.
            settingsModel.host.dialogHelper()
                .showDialog(
                    AlertParams(

                        settingsModel.host.translator().translate(
                            StringKey.UNKNOWN_ERROR_TITLE),
                        e.cause?.localizedMessage ?: e.localizedMessage
                        ?: settingsModel.host.translator().translate(StringKey.UNKNOWN_ERROR_MESSAGE),
                        settingsModel.host.translator().translate(StringKey.OK)
                    )
                )

            settingsModel.reload(settingsModel.pending)

            settingsModel.loading.value = false
        }


    }
}
