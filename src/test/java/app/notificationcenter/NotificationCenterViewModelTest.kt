package app.notificationcenter

import app.article.DestinationViewModelFactory
import app.main.StandInApp
import app.search2.NotificationsContext
import app.settings.TableSection
import app.table.items.NotificationGroupItem
import com.renmetix.androidcore.android.NavDestinationVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The notification centre's view model, made as NotificationCenterFragment makes it, over the synced notifications. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterViewModelTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun theCentreShowsTheUsersNotificationsGroupedByArticleAndChannel() {
        val main = StandInApp.component.mainViewModel
        runBlocking(Dispatchers.IO) {
            main.loginManager.save("stand-in")
            main.notificationSyncLazy.value.syncNotifications(false)
        }
        val root = runBlocking { StandInApp.component.serviceConfig.loadRootContext() }
        val destination = NavDestinationVariables(NotificationsContext(root).parcelable, null)
        val screen = DestinationViewModelFactory(destination, root, 13).create(NotificationCenterViewModel::class.java) as NotificationCenterViewModel
        val sections = screen.feed.value.getSectionLiveData()
        sections.observeForever { }
        StandInApp.idleUntil { !(sections.value as List<*>?).isNullOrEmpty() }
        val groups = (sections.value as List<*>).flatMap { (it as TableSection).items }.map { (it as NotificationGroupItem).groupId }
        // A comment notification groups by its article, a new-article one by its channel.
        assertEquals(setOf("new_comment/101", "new_article/2"), groups.toSet())
    }
}
