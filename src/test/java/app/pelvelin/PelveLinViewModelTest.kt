package app.pelvelin

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PositionalDataSource
import app.article.ArticleScreens
import app.article.DestinationViewModelFactory
import app.attachments.BottomNavigationHandler
import app.grid.cell.GridCell
import app.main.StandInApp
import app.main.actions
import app.navigation.api
import app.navigation.fetchArticle
import app.search2.ContextType
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The likes screen's view model, made as PelveLinFragment makes it, over an article the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PelveLinViewModelTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    /**
     * The login must be saved before loadRootContext, because the root context and the article
     * fetch both need it.
     */
    private fun likes(): PelveLinViewModel {
        val component = StandInApp.component
        runBlocking { component.mainViewModel.loginManager.save("stand-in") }
        val root = runBlocking { component.serviceConfig.loadRootContext() }
        val article = runBlocking { root.api.fetchArticle(101, null) }
        val destination = NavDestinationVariables(ContextParcelable(ContextType.ARTICLE_DETAIL, article, null), null)
        val screen = DestinationViewModelFactory(destination, root, 6).create(PelveLinViewModel::class.java) as PelveLinViewModel
        // An observer makes cells active so that its rows load; without one, idleUntil would wait
        // for a list that never fills.
        screen.cells.observeForever { }
        StandInApp.idleUntil { !screen.cells.value.isNullOrEmpty() }
        return screen
    }

    @Test
    fun anArticlesLikesShowWhoLikedIt() {
        val screen = likes()
        // Sorting by uid makes the check independent of the order the server returns the likers
        // in.
        assertEquals(listOf("u2", "u3", "u4"), screen.cells.value!!.map { (it as GridCell).profileContext.profile.uid }.sortedBy { it })
    }

    /** A page after the first holds every liker from its start on: the first one left, the other two here. */
    @Test
    fun aLaterPageOfLikesHoldsEachLikerFromItsStart() {
        val source = likes().profilesSource.create() as PositionalDataSource<BasicProfile>
        var page: List<BasicProfile>? = null
        // Start position 1 with size 2 skips the first of the three likers and asks for the other
        // two.
        source.loadRange(PositionalDataSource.LoadRangeParams(1, 2), object : PositionalDataSource.LoadRangeCallback<BasicProfile>() {
            override fun onResult(data: List<BasicProfile>) { page = data }
        })
        // The callback may arrive on a later pass of the app's work, so the test waits for it
        // before reading page.
        StandInApp.idleUntil { page != null }
        assertEquals(2, page!!.size)
    }

    @Test
    fun aTapOnALikerOpensTheirProfile() {
        val cell = likes().cells.value!!.first() as GridCell
        // The row as the list binds it (item variable 1, style variable 6).
        val row = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), cell.layoutId, null, false)
        row.setVariable(1, cell)
        row.setVariable(6, cell.getViewState())
        row.executePendingBindings()
        // Clicking the bound row runs its tap handler just as a user's tap in the list would.
        row.root.performClick()
        // A tap in a list first asks the activity showing whether a tab shows the tapped content.
        val asked = ArticleScreens.await(cell.context.networkClient.actions) { it is BottomNavigationHandler } as BottomNavigationHandler
        // assertSame requires the very same context object the cell holds, not just an equal one.
        assertSame(cell.context, asked.second)
    }
}
