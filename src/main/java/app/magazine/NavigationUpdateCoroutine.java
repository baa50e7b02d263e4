/*
 * Re-reads the view model's inserts and reduces their data maps to one digest string. When that
 * digest differs from the stored tagsJson, it stores the new digest and insert list and
 * invalidates the current paged list's data source so paging loads again. The whole check runs
 * while holding the view model's monitor, and the coroutine never suspends.
 */
package app.magazine;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.config.AppUtils;
import app.search2.ChildContext;
import kotlin.ResultKt;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import insert.InsertBase;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class NavigationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel owner;

    public NavigationUpdateCoroutine(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = articleListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationUpdateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArticleListViewModel articleListViewModel = this.owner;
        ChildContext childContext = articleListViewModel.context;
        // Holding the view model's lock means two runs cannot both read the old digest and both
        // reload.
        synchronized (articleListViewModel) {
        ArrayList tags = childContext.getInsertProvider().getInserts(childContext);
        // Sized to the insert count, with 10 as the default when the size is unknown.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
        Iterator it = tags.iterator();
        while (true) {
            TreeMap treeMap = null;
            if (!it.hasNext()) {
                break;
            }
            InsertBase insertBase = (InsertBase) it.next();
            // A null insert or null data map adds null, so the list stays aligned with tags and
            // still affects the string.
            if (insertBase != null) {
                Map data = insertBase.data;
                if (data != null) {
                    // Sorting the keys makes equal maps print identically whatever their own key
                    // order, so the digest changes only when the content does.
                    treeMap = (TreeMap) MapsKt.toSortedMap(data);
                }
            }
            mapped.add(treeMap);
        }
        // Only reload when the inserts' content actually changed.
        String json = AppUtils.md5Hex(mapped.toString());
        // A null tagsJson never equals the digest, so the first run always stores and reloads.
        if (!json.equals(articleListViewModel.tagsJson)) {
            articleListViewModel.tagsJson = json;
            articleListViewModel.articles = tags;
            // When refreshJob.d() gives null, only the stored hash and articles change and the
            // data source is not invalidated.
            PagedList cellData = (PagedList) articleListViewModel.refreshJob.getValue();
            if (cellData != null) {
                DataSource dataSource = cellData.getDataSource();
                if (dataSource != null) {
                    // Invalidating tells the Paging library to stop using this source and load the
                    // list again.
                    dataSource.invalidate();
                }
            }
        }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create with Unit.
        return ((NavigationUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
