/*
 * Single-argument callbacks over a Map for an ArticleListViewModel, chosen by kind. Kind 0 ignores
 * the map and returns what g0_2.k builds from a CollectCoroutine for the owner. Every other kind
 * starts an insert check on the IO dispatcher and returns the map unchanged.
 */
package app.magazine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.coroutines.Dispatchers;
import java.util.Map;
import app.network.g0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MapCallback extends Lambda implements Function1 {
    public final int kind;
    public final ArticleListViewModel owner;

    public MapCallback(ArticleListViewModel articleListViewModel, int i4) {
        super(1);
        this.kind = i4;
        this.owner = articleListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                return g0_2.k(null, new CollectCoroutine(this.owner, null), 3);
            default:
                Map map2 = (Map) obj;
                ArticleListViewModel articleListViewModel = this.owner;
                // The launch does not wait, so the map is returned before
                // NavigationUpdateCoroutine has compared or reloaded anything.
                BuildersKt.launch(g0_2.j(articleListViewModel), Dispatchers.IO, CoroutineStart.DEFAULT, new NavigationUpdateCoroutine(articleListViewModel, null));
                return map2;
        }
    }
}
