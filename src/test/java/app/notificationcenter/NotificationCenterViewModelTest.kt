package app.notificationcenter

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.TableScreenBinding
import app.main.StandInApp
import app.search2.NotificationsContext
import app.table.items.NotificationGroupItem
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The notification centre's screen (NotificationCenterFragment and the view model it makes) over the synced notifications. */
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
        val args = Bundle().apply { putParcelable("navDestinationVariables", NavDestinationVariables(NotificationsContext(root).parcelable, null)) }
        val screen = StandInApp.show(R.id.notificationCenterFragment, args)
        val table = DataBindingUtil.getBinding<TableScreenBinding>(screen.requireView())!!.table
        fun groups() = table.sections.orEmpty().flatMap { it.items }.map { (it as NotificationGroupItem).groupId }
        // A comment notification groups by its article, a new article by its channel; the new-article
        // group of channel 2, whose only notification is read, drops out once its rows have loaded.
        StandInApp.idleUntil { groups() == listOf("new_comment/101", "new_article/1") }
        assertEquals(listOf("new_comment/101", "new_article/1"), groups())
    }
}
