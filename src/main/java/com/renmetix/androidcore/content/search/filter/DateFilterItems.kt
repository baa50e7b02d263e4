package com.renmetix.androidcore.content.search.filter

import app.settings.ErrorMessageProvider
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.settings2.PreferenceOption
import app.table.items.CheckBoxItem

// The date filter's table rows, built through the Java constructors under the names it passes.

/** An option: its key (tag), shown value (label) and summary (preference field). */
fun PreferenceOption(key: String, value: String, summary: String) = PreferenceOption(key, value, summary)

/** A check box row: its text provider, option, initial check and the table told of a choice. */
fun CheckBoxItem(text: ErrorMessageProvider?, option: PreferenceOption, initial: Boolean, onSelect: SettingsTable) =
    CheckBoxItem(text, option, initial, onSelect)

/** An untitled section of [items] in the table [status]. */
fun TableSection(items: List<TableItem>, status: SettingsTable) = TableSection(items, null, null, null, status, false, null)
