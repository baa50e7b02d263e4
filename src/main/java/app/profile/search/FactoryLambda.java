/*
 * Zero-argument factory behind the view model's lazy header and footer. Kind 0, used for
 * footerLazy, builds a FooterProvider; any other kind builds a BookmarkTextCallback. Both are
 * bound to the same view model.
 */
package app.profile.search;

import app.article.ui.BookmarkTextCallback;

import kotlin.jvm.functions.Function0;

import providers.FooterProvider;

import runtime.LambdaBase;

public final class FactoryLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final PeopleFinderViewModel viewModel;

    public FactoryLambda(PeopleFinderViewModel peopleFinderViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = peopleFinderViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FooterProvider(this.viewModel, 2);
            // Kind 1, which headerLazy uses, lands here.
            default:
                return new BookmarkTextCallback(this.viewModel, 1);
        }
    }
}
