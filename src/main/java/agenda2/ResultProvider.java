/*
 * Zero-argument factory whose result depends on kind and on what the stored value is. Kind 0 reads
 * a fragment's content through a ViewModelAction. Kind 1 builds an ArticleInfoRepository from the
 * app component it reaches through a CommentRepository's session. Kind 6 builds an
 * ArticleDetailChromeClient for an ArticleDetailFragment.
 */
package agenda2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import app.articledetail.ArticleDetailChromeClient;
import app.articleinfo.ArticleInfoRepository;
import app.comments5.CommentRepository;
import app.main.AppComponent;

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;

public final class ResultProvider extends LambdaBase implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ ResultProvider(Object obj, int i) {
        super(0);
        this.kind = i;
        this.value = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // value is cast according to kind, so pairing a kind with the wrong value type fails with
        // ClassCastException when invoked, not at construction.
        switch (this.kind) {
            case 0:
                return ((ViewModelAction) this.value).owner.getContent();
            case 1:
                CommentRepository commentRepository = (CommentRepository) this.value;
                return new ArticleInfoRepository(((AppComponent) commentRepository.session.getComponentHolder().holder.appComponent).notificationHelper, ((AppComponent) commentRepository.session.getComponentHolder().holder.appComponent).serviceFactory);
            case 6:
                return new ArticleDetailChromeClient((ArticleDetailFragment) this.value);
            default:
                // Kinds that the app does not build (the library branches stand in
                // ResultProviderLibraryParts).
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
