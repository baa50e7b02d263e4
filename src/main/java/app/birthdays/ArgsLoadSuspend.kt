/*
 * Reads the navigation arguments and the application's root context, gets the birthdays view model
 * from a DestinationViewModelFactory, binds it to the layout and hands setupView to g0_2.r.
 */
package app.birthdays

import androidx.lifecycle.ViewModelProvider
import app.article.DestinationViewModelFactory
import app.main.getComponents
import app.ui.binding.ItemBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment
import app.network.g0_2

internal suspend fun BirthdaysFragment.loadArgs(binding: ItemBinding) {
    // checkNotNull throws IllegalStateException when the arguments or this parcelable are missing.
    val conf = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val rootContext = checkNotNull(context?.applicationContext?.let { it.getComponents().serviceConfig.loadRootContext() })

    // A detached fragment gets no view model and no binding.
    if (isAdded) {
        viewModel = ViewModelProvider(
                this,
                DestinationViewModelFactory(conf, rootContext, 15)
        ).get(BirthdaysViewModel::class)

        binding.setItem(viewModel)
        g0_2.r(this) { setupView(binding) }
    }
}
