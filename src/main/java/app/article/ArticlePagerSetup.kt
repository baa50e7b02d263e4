/*
 * Builds the article pager when run as a suspend function with a scope. It reads the navigation
 * arguments and root config, gets the article view model from the fragment's store, and wires a
 * paged item source only for collection parents. It then attaches a new adapter to the binding's
 * pager before the final hand-off.
 */
package app.article

import app.content.ContentPageLoader
import app.main.getComponents
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Config
import androidx.paging.toLiveData
import kotlinx.coroutines.CoroutineScope
import app.search2.ChannelContext as ContentCollection
import app.ui.binding.CollapsingNavbarBinding2
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import java.lang.ref.WeakReference
import app.network.g0_2

class ArticlePagerSetup(
    private val fragment: ArticleDetailMagazineFragment,
    private val binding: CollapsingNavbarBinding2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Missing navigation arguments throw IllegalStateException before any state on the
        // fragment is touched.
        val navDestinationVariables = fragment.arguments?.getParcelable<NavDestinationVariables>(
            "navDestinationVariables",
        ) ?: throw IllegalStateException("Required value was null.")

        val context = fragment.context
        val application = context?.applicationContext
        // A fragment with no context also ends in IllegalStateException here, because this check
        // runs before the isAdded test below.
        val config = (if (application != null) application.getComponents().serviceConfig.loadRootContext() else null)
            ?: throw IllegalStateException("Required value was null.")

        if (!fragment.isAdded) return

        val scopeFactory = DestinationViewModelFactory(
            navDestinationVariables,
            config,
            0,
        )
        val factory = ViewModelProvider(fragment.viewModelStore, scopeFactory, fragment.defaultViewModelCreationExtras)
        val modelClass = ArticleDetailViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the same form as the one ViewModelProvider builds for its default get, so an
        // instance already in the store is reused rather than rebuilt.
        val vm = factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass)

        fragment.viewModel = vm
        binding.setViewModel(vm)

        // pagedItems is only assigned when the article's parent is a ContentCollection; otherwise
        // it keeps its previous value.
        fragment.viewModel.article.parent.let {
            if (it is ContentCollection) {
                // Falls back to the article itself when it has no parent.
                val parentRootNode = fragment.viewModel.article.parent ?: fragment.viewModel.article
                // maxSize 25 holds five pages of 5 and is above pageSize + 2 × prefetchDistance =
                // 9, the smallest maxSize the paging Config accepts.
                fragment.viewModel.pagedItems = ContentPageLoader(parentRootNode, it, g0_2.j(fragment.viewModel)).toLiveData(
                    Config(pageSize = 5, prefetchDistance = 2, enablePlaceholders = false, maxSize = 25),
                    null,
                )
            }
        }

        val pager = binding.pager
        fragment.viewPagerRef = WeakReference(pager)

        // Set up viewpager

        fragment.pagerAdapter = ArticlePagerAdapter(fragment, ArticleDiffCallback())

        pager.adapter = fragment.pagerAdapter

        fragment.viewPagerAdapter = WeakReference(fragment.pagerAdapter)

        // This call comes after viewModel, pagedItems, pagerAdapter and both weak references are
        // assigned, so the coroutine given here can read them from the fragment.
        g0_2.r(
            fragment,
            ArticleDetailMagazineCoroutine(fragment, null),
        )
    }
}
