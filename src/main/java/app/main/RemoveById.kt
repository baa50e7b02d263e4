/*
 * Passes the single message id, wrapped in a list, to loadNotifications.
 */
package app.main

internal suspend fun MainViewModel.removeById(messageId: Long) = getStorage().loadNotifications(listOf(messageId))
