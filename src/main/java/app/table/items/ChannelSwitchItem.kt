package app.table.items

import app.settings.SettingsTable

/**
 * The channel notification table's last row (ChannelSettingsLoader): a button row whose click runs
 * [switchLambda] with the clicked view, as a ButtonRowItem's action.
 */
fun ChannelSwitchItem(model: SettingsTable, switchLambda: (Any?) -> Any?): ButtonRowItem =
    ButtonRowItem(null, model, switchLambda)
