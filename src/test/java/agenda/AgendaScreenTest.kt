package agenda

import app.crashlytics.internal.BundleBuilder
import app.main.StandInApp
import backend.ConfiguredBackend
import com.renmetix.androidcore.content.agenda.AgendaFragment
import kotlinx.coroutines.runBlocking
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AgendaScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ConfiguredBackend.start()
        @AfterClass @JvmStatic fun stop() = ConfiguredBackend.stop()
    }

    /** The agenda screen's first page (the channel's items) binds over the agenda's own view model, which the screen created. */
    @Test
    fun theAgendaPageShowsTheAgendasChannel() {
        val root = ConfiguredBackend.signIn()
        val news = runBlocking { root.createRouter().findChannel(1) }!!
        val agenda = StandInApp.show(R.id.agendaFragment, BundleBuilder.build(news, null)) as AgendaFragment
        StandInApp.idleUntil { agenda.childFragmentManager.fragments.any { it is AgendaItemsFragment } }
        val page = agenda.childFragmentManager.fragments.filterIsInstance<AgendaItemsFragment>().single()
        assertSame(agenda.viewModel, page.viewModelLazy.value)
        StandInApp.finish()
    }
}
