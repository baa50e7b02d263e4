/*
 * Two androidx Functions over an ArticleListViewModel, chosen by kind. Kind 0 maps an
 * ArticleAuthors to source tags with the owner's style, first recording the article's author id in
 * loadedIds. Every other kind returns the list unchanged, and if loadedIds holds ids not yet in
 * pendingIds, it adds them and starts a profile fetch.
 */
package app.magazine;

import kotlin.jvm.internal.Intrinsics;
import app.coroutines.Dispatchers;
import app.channelfilter.ArticleAuthors;
import java.util.List;
import java.util.Set;
import androidx.arch.core.util.Function;
import app.network.g0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultTransformer implements Function {
    public final int kind;
    public final ArticleListViewModel owner;

    public ResultTransformer(ArticleListViewModel articleListViewModel, int i4) {
        this.kind = i4;
        this.owner = articleListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ArticleAuthors articleAuthors = (ArticleAuthors) obj;
                ArticleListViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String authorId = articleAuthors.getArticle().getAuthorId();
                if (authorId != null) {
                    // Null author ids are not recorded. loadedIds is a Set, so a repeated id is
                    // stored once.
                    this$0.loadedIds.add(authorId);
                }
                return this$0.createSourceTags(articleAuthors, this$0.getStyle());
            default:
                List list = (List) obj;
                ArticleListViewModel this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Set<String> set = this$02.pendingIds;
                Set<String> set2 = this$02.loadedIds;
                // Example: pendingIds {a} and loadedIds {a, b} start one fetch and leave
                // pendingIds as {a, b}. A later call with the same sets starts none.
                if (!set.containsAll(set2)) {
                    set.addAll(set2);
                    // The fetch runs on the IO dispatcher, and the list is returned without
                    // waiting for it.
                    BuildersKt.launch(g0_2.j(this$02), Dispatchers.IO, CoroutineStart.DEFAULT, new ProfilesMainFetcher(this$02, null));
                }
                return list;
        }
    }
}
