package info

import app.main.AppComponent
import app.search2.RootContext
import app.settings.SettingsTable
import app.settings.TableSection
import app.table.items.KeyValueItem
import utils.DrawableUtils

/**
 * The app info screen (a settings row of type "app_info", NavigationItemType.APP_INFO, which
 * DispatchingInvoker opens by ordinal 20): the installed app's version and id, in the rows and
 * words of the debug screen's first section.
 */
class InfoTable(title: String?, context: RootContext) : SettingsTable(title ?: "", context) {
    init {
        val app = (context.root.component as AppComponent).context
        @Suppress("DEPRECATION")
        val pkg = app.packageManager.getPackageInfo(app.packageName, 0)
        val rows = listOf(
            KeyValueItem(null, "App Version", "${pkg.versionName} (${pkg.longVersionCode})", this, null, 49),
            KeyValueItem(null, "App id", app.packageName, this, null, 49),
        )
        DrawableUtils.setValue(sectionsSource, listOf(TableSection(rows, null, null, null, this, 110)))
    }
}
