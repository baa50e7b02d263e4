package quiz

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun QuizViewModel.QuizAnswerCollector(view: View) {
    // Without pages there is nothing to record or advance, so the call returns early.
    val localPages = pages.value ?: return
    val pageIndex = index.value ?: 0
    val page = pages.value?.get(pageIndex)
    when (page) {
        is QuizQuestionPage -> {
            val items = page.questionItems.value
            val questionIndex = items.selectedIndexState.value
            // Only a selected answer is stored; an unanswered question keeps any earlier response
            // for that page.
            if (questionIndex != null) {
                responses[page.pageIndex] = questionIndex
            }
        }
    }
    val nextIndex = pageIndex + 1
    if (nextIndex < localPages.size) {
        index.value = nextIndex
    } else {
        // While isSubmitting is false, the last page submits; afterwards it restarts or notifies.
        if (!isSubmitting) {
            if (submitting.value != true && pages.value != null) {
                submitting.value = true
                val data = responses.map { entry ->
                    mapOf("id" to entry.key, "response" to entry.value, "type" to 3)
                }
                // With no responses nothing is sent, and the flag is cleared at once so a later
                // tap can retry.
                if (data.isNotEmpty()) {
                    viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                        QuizSubmitter(data)
                    }
                } else {
                    submitting.value = false
                }
            }
            return
        }
        // Reset the quiz when allowed, otherwise notify on the main thread
        if (quiz.hasSavedResponses()) {
            // Clearing responses keeps answers from the finished attempt out of the next
            // submission.
            responses.clear()
            val questions = quiz.parseQuestions()
            pages.value = questions
            index.value = 0
            isSubmitting = false
        } else {
            withContext(Dispatchers.Main) {
                notifyRestartUnavailable(view)
            }
        }
    }
}
