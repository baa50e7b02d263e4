package app.quiz

import com.renmetix.tzorg.R
import forms.QuizForm
import i18n.StringKey
import network.jsonValue
import screens.ScreenContext
import java.util.ArrayList
import java.util.LinkedHashMap

class QuizResultsPage(position: Int, type: QuizPageType, id: String, title: String, data: Map<*, *>?, context: ScreenContext, @JvmField val form: QuizForm?, @JvmField val answers: LinkedHashMap<*, *>?) :
    QuizPage(position, type, id, title, data, context) {
    val questions = if (form != null) {
        form
            .pages()
            .filter { (it as QuizPage).quiz == QuizPageType.QUESTION }
    } else emptyList()
    val lazyTitle by lazy { this.customTitle(context) }
    /** The results table that the page's binding shows: one row per question, with the answer given. */
    /** The page's title: the results header title, as the quiz pager shows it. */
    fun customTitle(context: ScreenContext): String? = context.settingsManager.getString(StringKey.QUIZ_RESULT_HEADER_TITLE)

    @JvmField
    val sectionsModel = lazy { QuizResultsSections(questions, answers ?: LinkedHashMap<Any?, Any?>(), context) }
    @JvmField
    val correctCount: Int
    @JvmField
    val incorrectCount: Int
    @JvmField
    val passed: Boolean

    init {
        val correct = ArrayList<Any>()
        val incorrect = ArrayList<Any>()
        questions.forEach {
            // Every QUESTION page must be a QuizQuestionPage; the cast throws otherwise.
            it as QuizQuestionPage
            // An answer in the answers map overrides the stored myAnswer for that question.
            val answer = answers?.get(it.pageIndex) as Int? ?: jsonValue("myAnswer", it.params, true).asInt()
            if (answer == jsonValue("correctAnswer", it.params, true).asInt()) {
                correct.add(it)
            } else {
                incorrect.add(it)
            }
        }
        correctCount = correct.size
        incorrectCount = incorrect.size
        // Without a configured threshold, passing needs at least as many correct as incorrect answers
        val correctNeeded = form?.settings()?.let { jsonValue("requiredCorrectAnswers", it, true).asInt() } ?: incorrectCount
        // E.g. 3 correct and 2 incorrect with no threshold passes; with no form there are no
        // questions, so 0 >= 0 passes.
        passed = correctCount >= correctNeeded
    }


    override fun getLayoutResId(): Int {
        return R.layout.quiz_results_page
    }
}
