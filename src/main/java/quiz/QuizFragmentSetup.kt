package quiz

import app.ui.binding.PagerLayoutBinding
import com.renmetix.androidcore.content.forms.quiz.QuizFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quiz fragment's setup block, launched from onCreateView: creates the view model
 * (QuizViewModelInit), which then sets up the pager (collectQuizState).
 */
@Suppress("UNUSED_PARAMETER")
fun QuizFragmentSetup(
    fragment: QuizFragment,
    binding: PagerLayoutBinding,
    completion: Continuation<Any?>?
): suspend CoroutineScope.() -> Unit = { fragment.QuizViewModelInit(binding) }

/**
 * Sets up the pager for the view model just created: QuizSetupCoroutine, whose body doesn't
 * suspend, on the main thread (it binds the adapter and observers).
 */
suspend fun QuizFragment.collectQuizState(binding: PagerLayoutBinding) {
    withContext(Dispatchers.Main) { QuizSetupCoroutine(this@collectQuizState, binding, null).invokeSuspend(Unit) }
}
