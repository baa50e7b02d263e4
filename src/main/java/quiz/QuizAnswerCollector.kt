package quiz

import android.view.View
import androidx.lifecycle.viewModelScope
import app.forms.InsertForm
import app.quiz.QuizQuestionPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun QuizViewModel.QuizAnswerCollector(view: View) {
    // Without pages there is nothing to record or advance, so the call returns early.
    val localPages = items.value ?: return
    val pageIndex = progressState.value ?: 0
    val page = items.value?.get(pageIndex)
    when (page) {
        is QuizQuestionPage -> {
            val items = page.questionItems.value
            val questionIndex = items.selectedIndexState.value
            // Only a selected answer is stored; an unanswered question keeps any earlier response
            // for that page.
            if (questionIndex != null) {
                answers[page.pageIndex] = questionIndex
            }
        }
    }
    val nextIndex = pageIndex + 1
    if (nextIndex < localPages.size) {
        progressState.value = nextIndex
    } else {
        // Until loaded (the result pages are shown), the last page submits; afterwards it restarts
        // or notifies.
        if (!loaded) {
            if (flagState.value != true && items.value != null) {
                flagState.value = true
                val data = answers.map { entry ->
                    mapOf("id" to entry.key, "response" to entry.value, "type" to 3)
                }
                // With no answers nothing is sent, and the flag is cleared at once so a later
                // tap can retry.
                if (data.isNotEmpty()) {
                    viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                        QuizSubmitter(data)
                    }
                } else {
                    flagState.value = false
                }
            }
            return
        }
        // Reset the quiz when allowed, otherwise notify on the main thread. The form is read as the
        // schedule holds it now: its refresh after the submission marks it alreadyCompleted.
        if (((env.scheduleLoader.latest(source) as? InsertForm) ?: source).checkCanSubmit()) {
            // Clearing answers keeps answers from the finished attempt out of the next
            // submission.
            answers.clear()
            val questions = source.parseQuestions()
            items.value = questions
            progressState.value = 0
            loaded = false
        } else {
            withContext(Dispatchers.Main) {
                notifyRestartUnavailable(view)
            }
        }
    }
}
