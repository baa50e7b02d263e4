package app.people

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The people finder and the birthdays, from the start over the stand-in's birthdays route (a
 * birthdays tab and a people finder tab; the signed-in user is Ada Berg, her colleagues Piet Vonk,
 * Mira Solberg and Tomas Kerr). The stand-in serves every profile with a date of birth as a
 * birthday, the next one first, so the lists hold the same names on any day.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("birthdays"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    private fun FromStart.showsNot(text: String) =
        assertFalse("shows \"$text\"", shown().any { it is TextView && it.text.contains(text) })

    /** The people finder lists the colleagues, a search narrows them, and a tap on a person opens their profile. */
    @Test
    fun thePeopleFinderListsTheColleaguesAndASearchNarrowsThemToOneWhoseProfileOpens() {
        val user = FromStart()
        user.tapTab("People")
        listOf("Piet", "Mira", "Tomas").forEach(user::shows)
        user.showsNot("Ada")
        user.shown().filterIsInstance<SearchView>().single().setQuery("Vonk", true)
        user.settle()
        user.shows("Piet")
        user.showsNot("Mira")
        user.tap("Piet")
        user.settle { user.showsIn<ProfileDetailFragment>("Piet Vonk") }
    }

    @Test
    fun aSearchForNobodyShowsTheEmptyState() {
        val user = FromStart()
        user.tapTab("People")
        user.showsNot("Empty profiles title")
        user.shown().filterIsInstance<SearchView>().single().setQuery("Nobody", true)
        user.settle()
        user.shows("Empty profiles title")
        user.showsNot("Piet")
    }

    @Test
    fun leavingThePeopleFinderLeavesTheAppRunning() {
        val user = FromStart()
        user.tapTab("People")
        user.tapTab("Channels")
        user.shows("sport")
    }

    @Test
    fun theBirthdaysTabListsTheComingBirthdays() {
        val user = FromStart()
        user.tapTab("Birthdays")
        listOf("Ada", "Piet", "Mira", "Tomas").forEach(user::shows)
    }

    @Test
    fun thePeopleFindersBirthdaysButtonListsTheComingBirthdays() {
        val user = FromStart()
        user.tapTab("People")
        user.snapshot("target/people.png")
        user.tap(user.shown().filterIsInstance<ImageButton>().single { it.contentDescription == "Birthdays" })
        user.snapshot("target/people-birthdays.png")
        listOf("Ada", "Piet", "Mira", "Tomas").forEach(user::shows)
    }
}
