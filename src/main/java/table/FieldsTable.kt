package table

import app.search2.RootContext
import app.settings.SettingsTable

/**
 * A table of plain text rows (BasicTableFragment's NavigationItemType ordinal 15, built by
 * DispatchingInvoker kind 9 from the parcelable's "fields" list, one row a string: the debug
 * screen's raw remote config). The builder sets its one section.
 */
class FieldsTable(title: String?, context: RootContext) : SettingsTable(title, context)
