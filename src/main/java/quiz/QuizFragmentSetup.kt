package quiz

import app.ui.binding.PagerLayoutBinding
import com.renmetix.androidcore.content.forms.quiz.QuizFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The quiz fragment's setup block: QuizSetupCoroutine as the suspend block that launch takes. */
@Suppress("UNCHECKED_CAST")
fun QuizFragmentSetup(
    fragment: QuizFragment,
    binding: PagerLayoutBinding,
    completion: Continuation<Any?>?
): suspend CoroutineScope.() -> Unit =
    QuizSetupCoroutine(fragment, binding, completion) as suspend CoroutineScope.() -> Unit
