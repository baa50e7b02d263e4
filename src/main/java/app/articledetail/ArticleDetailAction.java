/*
 * A one-argument callback whose behaviour is chosen by an integer kind fixed at construction,
 * always acting on the same ArticleDetailViewModel. Kinds 0 and 1 push an incoming string into the
 * view model's mediator. Kind 2 opens bookmarks from a clicked view. Any other kind starts a
 * DerivedValueBlock on the IO dispatcher.
 */
package app.articledetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import android.view.View;

import utils.DrawableUtils;

import kotlin.Unit;

import app.network.g0_2;
import kotlinx.coroutines.Dispatchers;

public final class ArticleDetailAction extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final ArticleDetailViewModel viewModel;

    public ArticleDetailAction(ArticleDetailViewModel articleDetailViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = articleDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ArticleDetailViewModel articleDetailViewModel = this.viewModel;
        // Kinds 0 and 1 behave the same; the view model registers 0 for the content's state source
        // and 1 for its header source, and passes 3 when it builds derived from mediator.
        switch (i) {
            case 0:
                String str = (String) obj;
                DrawableUtils.setValue(articleDetailViewModel.mediator, str);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                DrawableUtils.setValue(articleDetailViewModel.mediator, str2);
                return Unit.INSTANCE;
            case 2:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                articleDetailViewModel.content.createRouter().openBookmarks(view, articleDetailViewModel.content);
                return Unit.INSTANCE;
            // This branch returns whatever g0_2.k produces instead of Unit, so the caller gets
            // that value back as the callback result.
            default:
                String str3 = (String) obj;
                return g0_2.k(Dispatchers.getIO(), new DerivedValueBlock(articleDetailViewModel, null), 2);
        }
    }
}
