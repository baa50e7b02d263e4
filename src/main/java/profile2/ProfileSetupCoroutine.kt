/*
 * Sets up the new-personal-conversation screen. It reads the destination variables and loads the
 * root context, then builds and binds the view model. Next it wires a fast scroller to the
 * profiles list and loads profiles once the lifecycle is started. Both lookups run before the
 * isAdded check and throw IllegalStateException when they yield null.
 */
package profile2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import app.main.getComponents
import com.renmetix.tzorg.databinding.FragmentNewPersonalConversationBinding
import app.article.DestinationViewModelFactory
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView

suspend fun NewPersonalConversationFragment.profileSetupCoroutine(binding: FragmentNewPersonalConversationBinding) {
    // The arguments must hold a parcelable under "navDestinationVariables".
    val variables =
        checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    // Throws if the fragment has no context or the root context loads as null.
    val root = checkNotNull(
        context?.applicationContext?.let { getComponents(it).serviceConfig.loadRootContext() }
    )

    // If the fragment is detached by now, nothing is bound and no profiles are loaded.
    if (isAdded) {
        val factory = DestinationViewModelFactory(variables, root)
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        // The provider returns the model already held in the fragment's viewModelStore if there is
        // one, so the factory runs only on first creation.
        viewModel = provider[NewPersonalConversationViewModel::class]

        binding.viewModel = viewModel
        val fastScroller = binding.fastscroller
        // indicatorForPosition gives the fast scroller an indicator for each list position.
        fastScroller.setupWithRecyclerView(
            binding.profilesList,
            { position -> indicatorForPosition(position) }
        )
        // With the library's own scrolling turned off, the callback below moves the list, jumping
        // straight to the item instead of scrolling smoothly.
        fastScroller.useDefaultScroller = false
        fastScroller.itemIndicatorSelectedCallbacks += object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(
                indicator: FastScrollItemIndicator,
                indicatorCenterY: Int,
                itemPosition: Int
            ) {
                binding.profilesList.scrollToPosition(itemPosition)
            }
        }
        binding.fastScrollerThumb.setupWithFastScroller(fastScroller)
        // whenStarted waits until the lifecycle is at least STARTED and pauses the block while it
        // drops below that.
        whenStarted { loadProfiles(binding) }
    }
}
