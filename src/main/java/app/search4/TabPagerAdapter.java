/*
 * Builds the pages of a ViewPager2 for one of two host screens. For the search host it creates one
 * results fragment per engine and passes that engine's destination variables as arguments. For the
 * agenda host, position 0 shows the agenda items of the agenda channel and every later position
 * shows a refresh page on the bookmarks channel. Both methods read the host's view model on each
 * call, so it must be set before the pager asks for pages or a count.
 */
package app.search4;

import kotlin.jvm.internal.Intrinsics;

import agenda.AgendaItemsFragment;
import agenda.AgendaViewModel;
import agenda2.RefreshFragment;

import app.search.ui.SearchFragment2;
import app.search2.ChannelContext;
import app.search2.SearchEngineContext;

import android.os.Bundle;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.agenda.AgendaFragment;
import com.renmetix.androidcore.content.search.SearchFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Supplies one page fragment per tab. A tabKind of 0 requires the host to be a SearchFragment, and
 * any other value requires an AgendaFragment. The casts in createFragment and getItemCount depend
 * on that pairing, and a mismatch throws ClassCastException.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int tabKind;
    /**
     * The host fragment is held strongly for as long as the adapter is.
     */
    public final Fragment fragment;

    public TabPagerAdapter(Fragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle, int tabKind) {
        super(fragmentManager, lifecycle);
        this.tabKind = tabKind;
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.tabKind) {
            case 0:
                Bundle arguments = null;
                Fragment resultsFragment = new SearchFragment2();
                SearchViewModel viewModel = ((SearchFragment) this.fragment).viewModel;
                if (viewModel != null) {
                    // Out-of-range positions yield no arguments
                    SearchEngineContext engineContext = null;
                    try {
                        // Any exception from the lookup, such as IndexOutOfBoundsException, leaves
                        // engineContext null. setArguments(null) is then still called.
                        engineContext = (SearchEngineContext) viewModel.engines.get(i);
                    } catch (Throwable ignored) {
                    }
                    // With engines [a, b], position 1 gets the destination variables of b.
                    if (engineContext != null) {
                        arguments = new Bundle();
                        arguments.putParcelable("navDestinationVariables", new NavDestinationVariables(engineContext.getParcelable(), null));
                    }
                    resultsFragment.setArguments(arguments);
                    return resultsFragment;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                AgendaViewModel agendaViewModel = ((AgendaFragment) this.fragment).viewModel;
                if (agendaViewModel != null) {
                    ChannelContext context;
                    // Only position 0 uses the agenda channel. With a columnCount of 3, positions
                    // 1 and 2 both get a RefreshFragment bound to the bookmarks context.
                    if (i == 0) {
                        context = agendaViewModel.channel;
                    } else {
                        context = agendaViewModel.bookmarksChannelContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookmarksChannelContext");
                            throw null;
                        }
                    }
                    Fragment agendaFragment = i == 0 ? new AgendaItemsFragment() : new RefreshFragment();
                    // Throws when the agenda channel is null at position 0.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));
                    agendaFragment.setArguments(bundle);
                    return agendaFragment;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

    /**
     * The page count must agree with createFragment: engines.size() for search and columnCount for agenda.
     */
    @Override
    public final int getItemCount() {
        switch (this.tabKind) {
            case 0:
                SearchViewModel viewModel = ((SearchFragment) this.fragment).viewModel;
                if (viewModel != null) {
                    // An empty engine list gives zero pages, and then createFragment is never
                    // called.
                    return viewModel.engines.size();
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                AgendaViewModel agendaViewModel = ((AgendaFragment) this.fragment).viewModel;
                if (agendaViewModel != null) {
                    // columnCount sets how many positions createFragment must handle, and each one
                    // past 0 needs bookmarksChannelContext.
                    return agendaViewModel.columnCount;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
