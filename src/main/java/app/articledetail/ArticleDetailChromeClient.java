/*
 * Moves WebView custom views into and out of the fragment's fullScreenLayout, and keeps the
 * router's full-screen mode in step. onShowCustomView keeps the view in a weak reference on the
 * fragment, shows the layout, stores the platform callback and installs a back-press handler;
 * onHideCustomView undoes these steps. All state lives on the fragment: customViewRef,
 * customViewCallback, fullScreenLayout and viewModel. fullScreenLayout and viewModel must be
 * initialised before either callback runs, or an uninitialized-property exception is thrown.
 */
package app.articledetail;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.renmetix.androidcore.CoreActivity;
import app.forms.InsertCallback;

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ArticleDetailChromeClient extends WebChromeClient {
    public final ArticleDetailFragment fragment;

    public ArticleDetailChromeClient(ArticleDetailFragment articleDetailFragment) {
        super();
        this.fragment = articleDetailFragment;
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        ArticleDetailFragment articleDetailFragment = this.fragment;
        Reference<View> reference = articleDetailFragment.customViewRef;
        // Returns early when no view is showing, so a repeated hide, or a hide after the weakly
        // held view was collected, leaves the layout and router untouched.
        if ((reference != null ? reference.get() : null) == null) {
            return;
        }
        ViewGroup viewGroup = articleDetailFragment.fullScreenLayout;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLayout");
            throw null;
        }
        // 8 is View.GONE; the layout is hidden before the view is detached.
        viewGroup.setVisibility(8);
        Reference<View> reference2 = articleDetailFragment.customViewRef;
        if (reference2 != null) {
            View view = reference2.get();
            if (view != null) {
                view.setVisibility(8);
                ViewGroup viewGroup2 = articleDetailFragment.fullScreenLayout;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenLayout");
                    throw null;
                }
                viewGroup2.removeView(view);
                // The platform callback is told the view is gone and the reference is cleared, so
                // the next onShowCustomView check finds no active view.
                WebChromeClient.CustomViewCallback customViewCallback = articleDetailFragment.customViewCallback;
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                Reference<View> reference3 = articleDetailFragment.customViewRef;
                if (reference3 != null) {
                    reference3.clear();
                }
            }
        }
        // The router leaves full-screen mode even when the reference was emptied between the two
        // reads above.
        ArticleDetailViewModel articleDetailViewModel = articleDetailFragment.viewModel;
        if (articleDetailViewModel != null) {
            articleDetailViewModel.content.getRouter().exitFullScreen();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        ArticleDetailFragment articleDetailFragment = this.fragment;
        Reference<View> reference = articleDetailFragment.customViewRef;
        // If a custom view is already showing, the new request is refused by reporting it hidden
        // at once, so at most one custom view is attached.
        if ((reference != null ? reference.get() : null) != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            return;
        }
        // Held weakly so the fragment alone does not keep the view alive; if the view is
        // collected, both callbacks treat the state as nothing showing.
        articleDetailFragment.customViewRef = new WeakReference(view);
        ViewGroup viewGroup = articleDetailFragment.fullScreenLayout;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLayout");
            throw null;
        }
        // 0 is View.VISIBLE.
        viewGroup.setVisibility(0);
        ViewGroup viewGroup2 = articleDetailFragment.fullScreenLayout;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLayout");
            throw null;
        }
        viewGroup2.addView(view);
        articleDetailFragment.customViewCallback = customViewCallback;
        ArticleDetailViewModel articleDetailViewModel = articleDetailFragment.viewModel;
        if (articleDetailViewModel != null) {
            articleDetailViewModel.content.getRouter().enterFullScreen();
            ((CoreActivity) articleDetailFragment.requireActivity()).setBackPressedHandler((kotlin.jvm.functions.Function0) new InsertCallback(view, 27, articleDetailFragment));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
