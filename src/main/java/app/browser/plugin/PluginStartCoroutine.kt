package app.browser.plugin

/**
 * Starting the plugin only calls switchUser with a null user.
 */
internal suspend fun TextInsertCell.startPlugin() {
    host.mainViewModel.switchUser(null)
}
