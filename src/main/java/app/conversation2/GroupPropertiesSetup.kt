/*
 * Sets up the group-properties edit screen when run as a suspend block. It reads the navigation
 * arguments and the current account, then loads the conversation details. Only when fragment.r()
 * is true does it build the view model from those values, set the Compose content and start the
 * view model.
 */
package app.conversation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.withStarted
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment
import di.AppContainers
import kotlinx.coroutines.CoroutineScope

class GroupPropertiesSetup(
    val fragment: EditGroupConversationPropertiesFragment,
    val composeView: ComposeView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // checkNotNull throws IllegalStateException when the arguments bundle or its
        // navDestinationVariables entry is absent.
        val navArgs = checkNotNull(
            fragment.arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
        val account = checkNotNull(
            fragment.context?.applicationContext?.let { AppContainers.get(it).currentAccount.get() })
        val details = account.services().conversations().loadDetails(account)

        if (fragment.r()) {
            fragment.viewModel = fragment.viewModels<AddParticipantsViewModel>(
                factoryProducer = PropertiesFactoryLambda(navArgs, account, details, 1)).value
            composeView.setContent(
                composableLambdaInstance(1923875366, true, PropertiesContentLambda(fragment, 2))
                    as (@Composable () -> Unit))
            // withStarted suspends until the lifecycle is at least STARTED, so start() runs only
            // after the view model is assigned and the content is set.
            fragment.lifecycle.withStarted {
                fragment.viewModel.start()
            }
        }
    }
}
