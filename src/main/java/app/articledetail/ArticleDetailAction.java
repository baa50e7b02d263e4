package app.articledetail;

import Ab.k;

import kotlin.jvm.internal.Intrinsics;
import Bb.n_2;

import Rc.L_2;

import android.view.View;

import utils.DrawableUtils;

import nb.A_2;

import app.network.g0_2;

/**
 * One callback class whose behavior is chosen by kind. Kinds 0 and 1 push the string into
 * mediator, kind 2 opens bookmarks from the clicked view, and any other kind launches
 * DerivedValueBlock.
 */
public final class ArticleDetailAction extends n_2 implements k {
    public final int kind;
    public final ArticleDetailViewModel viewModel;

    public ArticleDetailAction(ArticleDetailViewModel articleDetailViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = articleDetailViewModel;
    }

    @Override // Ab.k
    public final Object m(Object obj) {
        int i = this.kind;
        ArticleDetailViewModel articleDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                String str = (String) obj;
                DrawableUtils.setValue(articleDetailViewModel.mediator, str);
                return A_2.a;
            case 1:
                String str2 = (String) obj;
                DrawableUtils.setValue(articleDetailViewModel.mediator, str2);
                return A_2.a;
            case 2:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                articleDetailViewModel.content.createRouter().openBookmarks(view, articleDetailViewModel.content);
                return A_2.a;
            default:
                String str3 = (String) obj;
                return g0_2.k(L_2.c, new DerivedValueBlock(articleDetailViewModel, null), 2);
        }
    }
}
