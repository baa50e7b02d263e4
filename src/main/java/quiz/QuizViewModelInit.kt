/*
 * Builds the quiz view model from the fragment's arguments and binds it to the pager layout. Its
 * inputs are the navigation variables, the root context loaded through the app components' service
 * config, and the quiz parcelable converted to QuizData.
 */
package quiz

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.forms.QuizData
import app.main.getComponents
import app.text.BaseTextUtils
import app.ui.binding.PagerLayoutBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.forms.quiz.QuizFragment
import com.renmetix.androidcore.engine.inserts.ParcelableInsert

suspend fun QuizFragment.QuizViewModelInit(owner: PagerLayoutBinding) {
    // checkNotNull throws IllegalStateException when this argument, or the arguments bundle
    // itself, is missing.
    val navDestinationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val components = context?.applicationContext?.let { getComponents(it) }
    val rootContext = checkNotNull(components?.serviceConfig?.loadRootContext())
    val parcelable = checkNotNull(arguments?.getParcelable<Parcelable>("QUIZ_PARCELABLE"))
    // This is null when the parcelable is not a ParcelableInsert or does not convert to QuizData.
    // Nothing below then runs, so no view model is created.
    val quizData = (parcelable as? ParcelableInsert)?.let { parcelableInsert ->
        BaseTextUtils.insertFromParcelable(parcelableInsert, rootContext.rootContext) as? QuizData
    }
    val ready = isAdded
    if (ready && quizData != null) {
        quizViewModel = ViewModelProvider(
            viewModelStore,
            LoginViewModelArgs(navDestinationVariables, rootContext, quizData),
            defaultViewModelCreationExtras
        )[QuizViewModel::class]
        owner.setViewModel(quizViewModel)
        run {
            collectQuizState(owner)
        }
    }
}
