package quiz

import android.view.View
import app.forms.QuizData
import app.quiz.QuizQuestionPage
import app.quiz.QuizResultsPage
import backend.ConfiguredBackend
import app.table.items.QuizAnswerItem
import com.renmetix.androidcore.android.NavDestinationVariables
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuizViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    private fun question(id: Double, correct: Double) = mapOf("id" to id, "type" to 1.0, "title" to "Q$id", "correctAnswer" to correct,
        "answers" to listOf(mapOf("id" to 0.0, "text" to "no"), mapOf("id" to 1.0, "text" to "yes")))

    /** Taps [option] on the page shown and then the next button, as the quiz screen does. */
    private fun answer(model: QuizViewModel, option: Int, view: View) {
        val page = model.items.value!![model.progressState.value!!] as QuizQuestionPage
        val choice = page.questionItems.value
        choice.onItemBound((choice.options.value as List<*>).map { it as QuizAnswerItem }.first { it.answerIndex == option }, view, true)
        val shown = model.progressState.value
        model.attachView(view)
        ConfiguredBackend.await(model.progressState) { it != shown || model.flagState.value == true }
    }

    @Test
    fun answeringTheLastQuestionSubmitsTheAnswersAndShowsTheScoredResult() {
        val root = ConfiguredBackend.signIn()
        val quiz = QuizData(mapOf("id" to 7.0, "questions" to listOf(question(1.0, 1.0), question(2.0, 0.0)),
            "results" to listOf(mapOf("id" to 9.0, "type" to 3.0, "title" to "Result", "subtitle" to "")), "settings" to mapOf("requiredCorrectAnswers" to 2.0)), root)
        val model = LoginViewModelArgs(NavDestinationVariables(root.parcelable, null), root, quiz).create(QuizViewModel::class.java) as QuizViewModel
        val view = View(RuntimeEnvironment.getApplication())
        answer(model, 1, view)
        answer(model, 1, view)
        val result = ConfiguredBackend.await(model.items) { it?.firstOrNull() is QuizResultsPage }!!.single() as QuizResultsPage
        assertEquals(1, result.correctCount)
        // The quiz's threshold asks for two.
        assertFalse(result.passed)
    }
}
