/*
 * Stores one checkbox row's value in the user's preferences, then refreshes router data and clears
 * the table's loading flag; invoke lets it run as a coroutine block.
 */
package app.settings2

import app.actions.UserProfile
import app.preferences.PreferenceSettingsTable
import app.settings.TableItem
import app.table.items.CheckBoxItem
import utils.DrawableUtils
import app.work.DbUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PreferenceSaver(
    private val channelPreference: UserProfile,
    private val settings: PreferenceSettingsTable,
    private val item: TableItem,
    private val value: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The block that the language table's click (ClickAction kind 1) launches. */
    override suspend fun invoke(scope: CoroutineScope) = save()


    suspend fun save() {

        settings.context.getPreferences().let {

            // The item must be a CheckBoxItem, since its checkbox key names the preference; any
            // other type throws ClassCastException here.
            channelPreference.setPreferenceAndPrepareSync(it, (item as CheckBoxItem).checkBoxState.key,   value)

        }

        try {
            settings.context.router.refreshData()
        } catch (t: Throwable) {
            DbUtil.reportError(t)
        }
        // Reached whether or not the refresh threw, because that failure is caught and reported
        // above.
        DrawableUtils.setValue(settings.loading, false)
    }

}
