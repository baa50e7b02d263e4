package app.forms

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.main.FromStart
import app.main.StandInApp
import backend.BackendRule
import java.net.HttpURLConnection
import java.net.URL
import org.hamcrest.CoreMatchers.containsString
import org.hamcrest.MatcherAssert.assertThat
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Forms from the start (misc-inserts: a survey, a poll and a quiz on every channel, an article that links to the survey), on a screen tall enough for the channel's rows under its top bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormsTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BackendRule.start(BackendRule.route("misc-inserts"))

        @AfterClass @JvmStatic fun stopBackend() {
            BackendRule.stop()
        }
    }

    /** The texts of the dialog shown last, which the user then dismisses. */
    private fun dialog(user: FromStart): List<String> {
        val shown = ShadowDialog.getLatestDialog()!!
        val texts = shown.window!!.decorView.let { it as android.view.ViewGroup }.descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        shown.dismiss()
        user.settle()
        return texts
    }

    /** Whether the dialog shown last shows [text]. */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        .let { it as? android.view.ViewGroup }?.descendants.orEmpty().any { it is TextView && it.text.toString() == text }

    /** The schedule that the stand-in serves now (its forms with their votes and submissions). */
    private fun served(): String = (URL(BackendRule.backend.rootUrl() + "schedule.mpl").openConnection() as HttpURLConnection)
        .apply { requestMethod = "POST" }.inputStream.reader().readText()

    @Test
    fun aSurveyOpensFromItsInsertAsksForItsRequiredAnswersAndReachesTheBackend() {
        val user = FromStart()
        user.tapTab("News", user.sees("Survey show button"))
        user.tap("Survey show button", user.sees("Survey submit button"))
        user.tap("Survey submit button")
        // The first unanswered required question: its error as the title, the question as the message.
        assertEquals(listOf("Survey error question text", "What should we write more about?"), dialog(user).take(2))
        user.shown().filterIsInstance<EditText>().single().setText("More on bikes")
        user.tap("Every day")
        user.tap("Survey submit button") { dialogShows("Form thanks title") }
        assertEquals(listOf("Form thanks title", "Form thanks message"), dialog(user).take(2))
        StandInApp.idleUntil { served().contains("More on bikes") }
        assertThat(served(), containsString("More on bikes"))
    }

    /** The vote reaches the stand-in, and the schedule's refresh after it shows the poll's results in place of its buttons. */
    @Test
    fun aPollInsertTakesAVoteThatReachesTheBackendAndShowsItsResults() {
        val user = FromStart()
        user.tapTab("News", user.sees("Yes, daily"))
        user.tap("Yes, daily") { dialogShows("Form thanks title") }
        assertEquals(listOf("Form thanks title", "Form thanks message"), dialog(user).take(2))
        StandInApp.idleUntil { served().replace("\\", "").contains(""""text":"Yes, daily","votes":4""") }
        assertThat(served().replace("\\", ""), containsString(""""text":"Yes, daily","votes":4"""))
        user.settle(user.sees("80%", "20%"))
        assertEquals(emptyList<Button>(), user.shown().filterIsInstance<Button>().filter { it.text.contains("daily") })
    }

    /** The article's link to the survey (…/form/5), tapped on its page: the page's client hands it to the app. */
    @Test
    fun aSurveyOpensFromItsArticlesLink() {
        val user = FromStart()
        user.tapTab("News", user.sees("New bridge opens"))
        user.tap("New bridge opens")
        val page = user.shown().filterIsInstance<android.webkit.WebView>().single()
        org.robolectric.Shadows.shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://portal.alpha.example/form/5")
        user.settle(user.sees("What should we write more about?"))
    }

    /**
     * The quiz insert (further down the list) opens the quiz, which runs page by page to its score.
     * It allows one submission: its Done button leaves the score shown.
     */
    @Test
    fun theQuizOpensFromItsInsertAndRunsToItsScore() {
        val user = FromStart()
        user.tapTab("News", user.sees("New bridge opens"))
        user.shown().filterIsInstance<RecyclerView>().first().scrollBy(0, 1000)
        user.settle(user.sees("Quiz show button"))
        user.tap("Quiz show button", user.sees("Which day did the bridge open?"))
        user.tap("Monday")
        user.tap("Survey submit button")
        user.tap("Ten")
        user.tap("Survey submit button")
        val texts = user.shown().filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("Quiz passed", "2", "Quiz correct answers", "0", "Quiz wrong answers"), texts.dropWhile { it != "Quiz result header title" }.drop(1).take(5))
        user.tap("Quiz done button")
        user.shows("Quiz passed")
        assertEquals(emptyList<String>(), user.shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it == "Sunday" })
    }

    /** The sport channel's quiz allows more submissions: its score's restart button starts it again. */
    @Test
    fun aQuizThatAllowsMoreSubmissionsStartsAgain() {
        val user = FromStart()
        user.settle(user.sees("sport"))
        user.tap("sport", { user.shown().any { it is TextView && it.text.contains("Sport quiz") } })
        val card = generateSequence(user.text("Sport quiz") as android.view.View) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
        user.tap((card as android.view.ViewGroup).descendants.first { it is TextView && it.text.contains("Quiz show button") })
        user.tap("Home team")
        user.tap("Survey submit button", { user.shown().any { it is TextView && it.text.contains("Quiz restart button") } })
        // Its first question's answers show again (the score lists the question's title too).
        user.tap("Quiz restart button", { user.shown().any { it is TextView && it.text == "Guests" } })
    }

    /** The sport channel's cup quiz has no score page: once its answer is sent, the quiz screen stays open with no page left. */
    @Test
    fun aQuizWithoutAScorePageStaysOpenOnceSent() {
        val user = FromStart()
        user.settle(user.sees("sport"))
        user.tap("sport", { user.shown().any { it is TextView && it.text.contains("Sport quiz") } })
        user.shown().filterIsInstance<RecyclerView>().first().scrollBy(0, 2000)
        user.settle(user.sees("Cup quiz"))
        val card = generateSequence(user.text("Cup quiz") as android.view.View) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
        user.tap((card as android.view.ViewGroup).descendants.first { it is TextView && it.text.contains("Quiz show button") })
        user.tap("The captain")
        user.tap("Survey submit button", { user.shown().none { it is TextView && it.text.contains("Who scored first?") } })
    }
}
