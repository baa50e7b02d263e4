package app.people

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.main.FromStart
import backend.BackendRule
import com.renmetix.androidcore.grid.PagedRowsView
import com.renmetix.androidcore.content.peoplefinder.profile.detail.ProfileDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.MonthDay
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The people finder and the birthdays, from the start over the stand-in's birthdays route (a
 * birthdays tab and a people finder tab; the signed-in user is Ada Berg, her colleagues Piet Vonk,
 * Mira Solberg and Tomas Kerr). The stand-in serves every profile with a date of birth as a
 * birthday, so the lists hold the same names on any day; their order and headers follow today's
 * date (UTC, as the app counts it), from which the expected list is worked out.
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

    private fun FromStart.lists(text: String) = shown().any { it is TextView && it.text.contains(text) }

    private fun FromStart.showsNot(text: String) = assertFalse("shows \"$text\"", lists(text))

    /** The birthdays list's texts from top to bottom: each day's header, then the names of that day. */
    private fun FromStart.birthdaysShown() = shown().filter { view -> view is TextView && view.text.isNotEmpty() &&
        generateSequence(view.parent) { it.parent }.any { it is PagedRowsView } }
        .sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.map { (it as TextView).text.toString() }

    /** The route's birthdays by the next one to come (today's counts), one header a day, names by last name within it. */
    private fun expectedBirthdays(vararg names: String): List<String> {
        val today = LocalDate.now(ZoneOffset.UTC)
        return mapOf("Ada Berg" to "--12-28", "Piet Vonk" to "--12-18", "Mira Solberg" to "--12-28", "Tomas Kerr" to "--01-05")
            .filterKeys { it in names }.entries.groupBy({ MonthDay.parse(it.value).atYear(today.year).let { day -> if (day < today) day.plusYears(1) else day } }, { it.key })
            .toSortedMap().flatMap { (day, people) -> listOf(DateTimeFormatter.ofPattern("MMMM d", Locale.getDefault()).format(day)) + people.sortedBy { it.substringAfter(' ') } }
    }

    /** The people finder lists the colleagues, a search narrows them, and a tap on a person opens their profile. */
    @Test
    fun thePeopleFinderListsTheColleaguesAndASearchNarrowsThemToOneWhoseProfileOpens() {
        val user = FromStart()
        user.tapTab("People") { listOf("Piet", "Mira", "Tomas").all { user.lists(it) } }
        user.showsNot("Ada")
        user.shown().filterIsInstance<SearchView>().single().setQuery("Vonk", true)
        user.settle { user.lists("Piet") && !user.lists("Mira") }
        user.shows("Piet")
        user.showsNot("Mira")
        user.tap("Piet")
        user.settle { user.showsIn<ProfileDetailFragment>("Piet Vonk") }
    }

    @Test
    fun aSearchForNobodyShowsTheEmptyState() {
        val user = FromStart()
        user.tapTab("People") { user.lists("Piet") }
        user.showsNot("Empty profiles title")
        user.shown().filterIsInstance<SearchView>().single().setQuery("Nobody", true)
        user.settle { user.lists("Empty profiles title") && !user.lists("Piet") }
        user.shows("Empty profiles title")
        user.showsNot("Piet")
    }

    @Test
    fun leavingThePeopleFinderLeavesTheAppRunning() {
        val user = FromStart()
        user.tapTab("People")
        user.tapTab("Channels") { user.lists("sport") }
    }

    /** The tab lists the colleagues by their next birthday under each day's header; a typed name narrows them, a name of nobody empties the list. */
    @Test
    @Config(qualifiers = "h900dp")
    fun theBirthdaysTabListsTheComingBirthdaysByDayAndASearchNarrowsThem() {
        val user = FromStart()
        val all = expectedBirthdays("Ada Berg", "Piet Vonk", "Mira Solberg", "Tomas Kerr")
        user.tapTab("Birthdays") { user.birthdaysShown() == all }
        // Mira shares her day with Ada, who heads it: alone, Mira heads it.
        user.shown().filterIsInstance<SearchView>().single().setQuery("Solberg", true)
        user.settle { user.birthdaysShown() == expectedBirthdays("Mira Solberg") }
        user.shown().filterIsInstance<SearchView>().single().setQuery("Nobody", true)
        user.settle { user.birthdaysShown().isEmpty() }
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun thePeopleFindersBirthdaysButtonListsTheComingBirthdays() {
        val user = FromStart()
        user.tapTab("People") { user.shown().any { it is ImageButton && it.contentDescription == "Birthdays" } }
        user.snapshot("target/people.png")
        user.tap(user.shown().filterIsInstance<ImageButton>().single { it.contentDescription == "Birthdays" })
        user.settle { user.birthdaysShown() == expectedBirthdays("Ada Berg", "Piet Vonk", "Mira Solberg", "Tomas Kerr") }
    }
}
