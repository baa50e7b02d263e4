/*
 * Binds an ArticleDetailViewModel to the article page's views. setViewModel marks bit 0x4, and
 * every block of executeBindings also tests that bit. A new view model therefore rebinds
 * everything and points the observed slots at its loading flag, derived page, bookmark, liked
 * state, like count and comment count. After that, a change in one of those sources comes in
 * through onFieldChange as its own bit, and only its block reruns. The included consent binding is
 * executed, invalidated and given the lifecycle owner along with this one, and a pull on the
 * refresher arrives at refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;

import app.articledetail.ArticleDetailViewModel;
import app.listeners.RefreshListener;
import app.listeners.Refreshable;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import articledetail.ArticleRefresher;
import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import com.renmetix.tzorg.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The article page's binding (fragment_article_detail): the web view shows the view model's
 * article, the toolbar its bar items and style, the bottom bar only when the view model has one,
 * the refresher spins while the router loads and a pull on it refreshes the article, and the web
 * view shows the page that the view model derives from the article (derived).
 */
public final class ArticleDetailFragmentBinding extends ArticleWebBinding implements Refreshable {
    public static final S1.GeneratedBindingBase.Includes INCLUDES = new S1.GeneratedBindingBase.Includes(9);
    // Bits: 0x1 loading, 0x2 consent item, 0x4 view model, 0x8 full rebind, 0x10 page html, 0x20 bookmarked,
    // 0x40 liked, 0x80 like count, 0x100 comment count
    public long dirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(3, new String[] { "consent_item" }, new int[] { 5 }, new int[] { R.layout.consent_item });
    }

    public ArticleDetailFragmentBinding(final View view) {
        // Nine mapped slots. The consent_item include, inside binding 3, comes back at index 5 as
        // a binding rather than a view.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 9, INCLUDES, null));
    }

    private ArticleDetailFragmentBinding(final View view, final Object[] bindings) {
        super(null, view, (ArticleWebView) bindings[4], (SwitchRowBinding) bindings[5], (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[2], (ArticleToolBarView) bindings[7], (FrameLayout) bindings[8], (ConstraintLayout) bindings[6], (CustomSwipeRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i <= 8; i++) {
            // The instanceof check skips index 5, which holds the included binding and not a view.
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        if (webHandler != null) {
            webHandler.containingBinding = this;
        }
        // The refresher reports each pull to this binding's refresh, through the Refreshable
        // interface.
        refresher.setOnRefreshListener(new RefreshListener(this, 9));
        setRootTag(view);
        // Construction ends with a full rebind, so the first pass binds whatever view model is set
        // by then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ArticleDetailViewModel viewModel = this.viewModel;
        boolean loading = false;
        // 0xD is the loading, view model or full-rebind bit. When none is set, loading stays
        // false, but the refresher update below tests the same mask and is skipped, so that
        // default never reaches it.
        if ((dirtyFlags & 0xDL) != 0L) {
            final ObservableBoolean loadingState = viewModel != null ? viewModel.loading : null;
            updateRegistration(0, loadingState);
            loading = loadingState != null && loadingState.get();
        }
        // With no view model this block is skipped, and the web view, toolbar and bars keep what
        // they last showed.
        if ((dirtyFlags & 0xCL) != 0L && viewModel != null) {
            final StyleResolver style = viewModel.styleResolver;
            webView.setArticleContext(viewModel.content);
            toolBar.setArticleContext(viewModel.content);
            toolBar.setStyle(style);
            toolBar.setBarItems(new kotlin.Pair(viewModel.barItems.getFirst(), viewModel.barItems.getSecond()));
            ViewUtils.setVisible(footer, viewModel.hasBottomBar);
            Bits.setBackgroundColor(style.getColorProperty(StyleKey.BACKGROUND_COLOR), articleHeader);
            // No consent option is built for the article page, so its item stays hidden.
            webHandler.setViewModel(style);
            ViewUtils.setVisible(webHandler.getRoot(), false);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            refresher.setRefreshing(loading);
        }
        // Example: the derived page emits, onFieldChange maps slot 2 to bit 0x10, and only this
        // block and the included binding run, giving the web view the new html.
        if ((dirtyFlags & 0x1CL) != 0L) {
            final androidx.lifecycle.LiveData page = viewModel != null ? viewModel.derived : null;
            updateLiveDataRegistration(2, page);
            webView.setHtml(page != null ? (String) page.getValue() : null);
        }
        if ((dirtyFlags & 0x2CL) != 0L) {
            final androidx.lifecycle.LiveData bookmarked = viewModel != null ? viewModel.content.bookmarkFeature().getBookmarkedState() : null;
            updateLiveDataRegistration(3, bookmarked);
            // The bookmark value is passed on as a Boolean that may be null, unlike the liked
            // state and counts below, which go through safeUnbox.
            toolBar.setBookmarked(bookmarked != null ? (Boolean) bookmarked.getValue() : null);
        }
        // The counters and the liked state go to the bar's buttons, after any rebuild of them above.
        if ((dirtyFlags & 0x4CL) != 0L) {
            final androidx.lifecycle.LiveData liked = viewModel != null ? viewModel.content.likedLiveData() : null;
            updateLiveDataRegistration(4, liked);
            toolBar.setLiked(S1.GeneratedBindingBase.safeUnbox(liked != null ? (Boolean) liked.getValue() : null));
        }
        if ((dirtyFlags & 0x8CL) != 0L) {
            final androidx.lifecycle.LiveData likes = viewModel != null ? viewModel.content.likeCountLiveData() : null;
            updateLiveDataRegistration(5, likes);
            toolBar.setNumberOfLikes(S1.GeneratedBindingBase.safeUnbox(likes != null ? (Integer) likes.getValue() : null));
        }
        if ((dirtyFlags & 0x10CL) != 0L) {
            final androidx.lifecycle.LiveData comments = viewModel != null ? viewModel.content.commentCountState : null;
            updateLiveDataRegistration(6, comments);
            toolBar.setNumberOfComments(S1.GeneratedBindingBase.safeUnbox(comments != null ? (Integer) comments.getValue() : null));
        }
        // Runs on every pass, so the consent item's own queued changes are applied together with
        // this binding's.
        webHandler.executeBindingsInternal();
    }

    /** A pull on the refresher: the article is refreshed in the view model's scope, and the spinner stops when it is done. */
    @Override
    public final void refresh() {
        final ArticleDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With a null view model nothing is launched. Otherwise the view model, its last
            // refresh time and the refresher are handed to ArticleRefresher.
            BuildersKt.launch(app.network.g0_2.j(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleRefresher(viewModel, viewModel.lastRefreshed, refresher));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the consent binding has changes of its own.
        return webHandler.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them, since the full bit alone
            // already selects every block.
            this.dirtyFlags = 8L;
        }
        webHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Slots 0 to 6 are accepted whatever fieldId the change carries. Any other slot is
        // refused.
        if (localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            // Slots 0 and 1 map to bits 0x1 and 0x2. From slot 2 on, the bit skips two places,
            // past 0x4 (view model) and 0x8 (full rebind), so slot 2 gives 0x10 and slot 6 gives
            // 0x100.
            this.dirtyFlags |= localFieldId < 2 ? 1L << localFieldId : 1L << (localFieldId + 2);
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final ArticleDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Id 2 is the view model's property id, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (2 == variableId) {
            setViewModel((ArticleDetailViewModel) value);
            return true;
        }
        return false;
    }
}
