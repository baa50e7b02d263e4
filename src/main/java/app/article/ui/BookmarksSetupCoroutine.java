/*
 * Sets up the bookmarks screen once its view exists. It titles the top bar, refreshes the session,
 * then attaches two observers tied to the fragment's view lifecycle: one on the view model's query
 * and one on its events. Everything runs in one step with no suspension, inside a single try
 * block. A failure at any step, such as an unset viewModel, skips the remaining steps and is only
 * logged. The result is then the log call's return value instead of Unit.
 */
package app.article.ui;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.lambda.FragmentLambda;
import app.chat.ui.SwitchLambda;
import androidx.lifecycle.LifecycleOwner;
import app.media4.TrackedLiveData;
import app.navbar.NavigationBarConfig;
import app.network.ObservableValue;
import app.search2.ChildContext;
import app.search2.RootContext;
import app.ui.binding.PagedRowsBinding;
import utils.DrawableUtils;
import app.wizard.TopBarPage;
import i18n.StringKey;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.content.bookmarks.BookmarksFragment;

public final class BookmarksSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BookmarksFragment fragment;
    public final PagedRowsBinding binding;
    public final RootContext rootContext;

    public BookmarksSetupCoroutine(BookmarksFragment bookmarksFragment, PagedRowsBinding pagedRowsBinding, RootContext rootContext, Continuation continuation) {
        super(2, continuation);
        this.fragment = bookmarksFragment;
        this.binding = pagedRowsBinding;
        this.rootContext = rootContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PagedRowsBinding pagedRowsBinding = this.binding;
        RootContext rootContext = this.rootContext;
        BookmarksSetupCoroutine bookmarksSetupCoroutine = new BookmarksSetupCoroutine(fragment, pagedRowsBinding, rootContext, continuation);
        return bookmarksSetupCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BookmarksViewModel bookmarksViewModel;
        ObservableValue observableValue;
        LifecycleOwner queryCallable;
        FragmentLambda fragmentLambda;
        PagedRowsBinding pagedRowsBinding = this.binding;
        BookmarksFragment bookmarksFragment = this.fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in is a failure result, before any setup runs.
        ResultKt.throwOnFailure(obj);

        Object result;
        try {
            // viewModel is read and checked again before each use. An unset property throws
            // UninitializedPropertyAccessException, which the catch below logs.
            bookmarksViewModel = bookmarksFragment.viewModel;
            if (bookmarksViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ChildContext childContext = bookmarksViewModel.host;
            String title = childContext.getStrings().getString(StringKey.BOOKMARKS_TITLE);
            // The top-bar config is published before the observers are attached, so the title is
            // in place even if the later steps fail.
            NavigationBarConfig config = TopBarPage.createConfig(bookmarksViewModel.resources, title, false, null, false, 30);
            DrawableUtils.setValue(bookmarksViewModel.pageState, config);
            childContext.getSession().refresh();
            bookmarksViewModel = bookmarksFragment.viewModel;
            if (bookmarksViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            observableValue = bookmarksViewModel.query;
            queryCallable = bookmarksFragment.getViewLifecycleOwner();
            fragmentLambda = new FragmentLambda(bookmarksFragment, 10, pagedRowsBinding);
            // Query changes go to FragmentLambda kind 10 along with the binding. ForwardingAdapter
            // kind 0 just hands each value on.
            observableValue.observe(queryCallable, new ForwardingAdapter(fragmentLambda, 0));
            bookmarksViewModel = bookmarksFragment.viewModel;
            if (bookmarksViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            TrackedLiveData trackedLiveData = bookmarksViewModel.events;
            LifecycleOwner queryCallable2 = bookmarksFragment.getViewLifecycleOwner();
            SwitchLambda switchLambda =
                    new SwitchLambda(pagedRowsBinding, rootContext, bookmarksFragment, 1);
            // Events go to SwitchLambda kind 1 with the binding, root context and fragment. Both
            // observers use the view lifecycle owner rather than the fragment itself.
            trackedLiveData.observe(queryCallable2, new ForwardingAdapter(switchLambda, 0));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            int logResult = Log.e("PeopleFinderFragment", "Error onCreateView", th);
            result = new Integer(logResult);
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        BookmarksSetupCoroutine coroutine = (BookmarksSetupCoroutine) create((CoroutineScope) obj, continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}
