package app.conversation

import androidx.lifecycle.ViewModelProvider
import app.lambda2.SwitchedFunction0
import app.main.getComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.messenger.conversations.showFooter
import app.ui.binding.ArticleScreenBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the conversation screen once its view exists: makes the conversation's view model
 * through [ConversationViewModelFactory] for the destination's arguments, binds it, keeps the
 * message list for the fragment, starts the view model and shows the footer with the composer
 * (showFooter); then the list is refreshed and its events followed (SwitchedFunction0 kind 15).
 */
internal class ConversationSetupCoroutine(
    val fragment: ConversationFragment,
    val binding: ArticleScreenBinding,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            ?: error("Required value was null.")
        val root = fragment.context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
            ?: error("Required value was null.")
        // The fragment may have been removed while the root context loaded.
        if (fragment.isAdded) {
            val factory = ConversationViewModelFactory(args, root)
            val viewModel = ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(ConversationViewModel::class.java)
            fragment.viewModel = viewModel
            fragment.listRef = WeakReference(binding.pagedRowsView)
            binding.setScreenModel(viewModel)
            viewModel.isInForeground = true
            viewModel.start()
            fragment.showFooter(binding.messageComposeLayout)
            SwitchedFunction0(fragment, 15, binding).invoke()
        }
    }
}
