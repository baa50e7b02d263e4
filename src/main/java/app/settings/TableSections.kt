package app.settings

/**
 * A section in the form the Kotlin tables build it, by name: its header text, id (the tag), table
 * (model) and rows; the rest defaults as in the defaulting constructor (no subtitle, not grouped,
 * no footer).
 */
fun TableSection(
    headerText: String? = null,
    id: Any? = null,
    subtitle: String? = null,
    model: SettingsTable,
    items: List<Any?>,
    grouped: Boolean = false,
    footer: String? = null,
): TableSection = TableSection(items, headerText, subtitle, id, model, grouped, footer)
