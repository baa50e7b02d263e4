/*
 * Maps an agenda entry to the id of its wrapped article, as a one-argument callback chosen by
 * kind. The three shared instances differ only in kind, so a caller picks a key function by
 * picking an instance.
 */
package agenda2;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import app.search2.AgendaDetail;
import app.search2.LorvaTo;

public final class ArticleIdMapper extends LambdaBase implements ActionCallback {
    public static final ArticleIdMapper byArticleId = new ArticleIdMapper(1, 0);
    public static final ArticleIdMapper byChannelArticleId = new ArticleIdMapper(1, 1);
    public static final ArticleIdMapper semanticsId = new ArticleIdMapper(1, 2);
    public final /* synthetic */ int kind;

    public /* synthetic */ ArticleIdMapper(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // functions.ActionCallback
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 run the same code. Each casts the argument to AgendaDetail, rejects null
        // through the parameter check, and returns its article's id.
        switch (this.kind) {
            case 0:
                LorvaTo lorvaTo = (AgendaDetail) obj;
                Intrinsics.checkNotNullParameter(lorvaTo, "it");
                return lorvaTo.articleDetail.getArticle().getId();
            case 1:
                LorvaTo lorvaTo2 = (AgendaDetail) obj;
                Intrinsics.checkNotNullParameter(lorvaTo2, "it");
                return lorvaTo2.articleDetail.getArticle().getId();
            default:
                // Kind 2 is a library branch (ArticleIdMapperLibraryParts).
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
