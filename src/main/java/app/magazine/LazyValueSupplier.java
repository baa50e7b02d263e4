/*
 * Supplies one of six values built from the owning ArticleListViewModel, chosen by kind. The
 * values are a filter query, an auto-mark flag, a map of positioned inserts to their items, a top
 * bar page, an upload config and a paging boundary callback. Each invoke builds a new value from
 * the view model's current style, styleMap, context and articles.
 */
package app.magazine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.article.metadata.UploadConfig;
import app.channel.ActionDispatcher;
import app.channel.AppConfig;
import app.channel.ChannelRule;
import app.channel.ConfigRule;
import app.gallery.ContentItem;
import app.json3.JsonMaps;
import app.search2.ArticleQuery;
import app.search2.ChildContext;
import app.sorting.SortComparator;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.wizard.TopBarPage;
import insert.InsertBase;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import app.network.g0_2;

public final class LazyValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ArticleListViewModel owner;

    public LazyValueSupplier(ArticleListViewModel articleListViewModel, int i4) {
        super(0);
        this.kind = i4;
        this.owner = articleListViewModel;
    }

    @Override
    public final Object invoke() {
        boolean z;
        // Kinds 0 to 4 each have a case. Every other kind builds the ArticleAuthors boundary
        // callback.
        switch (this.kind) {
            case 0:
                ArticleListViewModel articleListViewModel = this.owner;
                StyleResolver style = articleListViewModel.getStyle();
                // With no FILTER style property, obj stays null and null is returned.
                String stringProperty = style.getStringProperty(StyleKey.FILTER);
                Object obj = null;
                if (stringProperty != null) {
                    ChildContext context = articleListViewModel.context;
                    Intrinsics.checkNotNullParameter(context, "parent");
                    AppConfig appConfig = context.getAppConfig();
                    appConfig.getClass();
                    // Scans the app config's article rules for the first one whose id equals the
                    // filter string. If none match, obj remains null.
                    Iterator it = appConfig.getArticles().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ChannelRule) next).id, stringProperty)) {
                            obj = next;
                            break;
                        }
                    }
                    // The matched rule is expected to be a ConfigRule, and its config map becomes
                    // the query.
                    ConfigRule configRule = (ConfigRule) obj;
                    if (configRule != null) {
                        Map configMap = configRule.config;
                        // A rule with no config map yields null, not the rule itself.
                        if (configMap == null) {
                            return null;
                        }
                        obj = new ArticleQuery(configMap, context);
                    }
                }
                return obj;
            case 1:
                ArticleListViewModel articleListViewModel2 = this.owner;
                z = true;
                // The flag defaults to true when styleMap is null or holds no boolean at
                // autoMarkNotificationsAsRead.
                Map map = articleListViewModel2.styleMap;
                if (map != null) {
                    Boolean autoMark = JsonMaps.valueAtPath("autoMarkNotificationsAsRead", map, true).asBoolean();
                    if (autoMark != null) {
                        z = autoMark;
                    }
                }
                return z;
            case 2:
                ArticleListViewModel articleListViewModel3 = this.owner;
                // Owner articles come first, then the style's inserts.
                ArrayList combined = (ArrayList) CollectionsKt.plus(articleListViewModel3.articles, articleListViewModel3.getStyle().getInserts());
                // Keep only inserts that carry a position.
                ArrayList positioned = new ArrayList();
                // Drops null entries and inserts whose getIndex() is null, since those have no
                // place in the list.
                for (Object item : combined) {
                    InsertBase insert = (InsertBase) item;
                    Integer position = insert != null ? insert.getIndex() : null;
                    if (position != null) {
                        positioned.add(item);
                    }
                }
                ArrayList pairs = new ArrayList();
                // Pairs each insert with the item it creates. An insert whose createItem() returns
                // null is left out.
                for (Object item : positioned) {
                    InsertBase insert = (InsertBase) item;
                    ContentItem content;
                    Pair pair;
                    if (insert != null && (content = insert.createItem()) != null) {
                        pair = new Pair(insert, content);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                // The pairs are sorted with SortComparator(10) before toMap, and Kotlin's toMap
                // keeps that order. If two pairs share an insert key, the later one wins.
                return MapsKt.toMap(CollectionsKt.sortedWith(pairs, new SortComparator(10)));
            case 3:
                ArticleListViewModel articleListViewModel4 = this.owner;
                TopBarPage style2 = articleListViewModel4.getStyle();
                Map map2 = articleListViewModel4.styleMap;
                String title;
                // Falls back to the context's name when styleMap is null or no title string is
                // found at the title path.
                if (map2 == null || (title = (String) JsonMaps.valueAtPath("title", map2, true).getAs(String.class, true)) == null) {
                    title = articleListViewModel4.context.getName();
                }
                Boolean collapsible;
                boolean collapsibleNavBar;
                // collapsibleNavBar defaults to false when styleMap is null or the key holds no
                // boolean.
                if (map2 != null && (collapsible = JsonMaps.valueAtPath("collapsibleNavBar", map2, true).asBoolean()) != null) {
                    collapsibleNavBar = collapsible;
                } else {
                    collapsibleNavBar = false;
                }
                return TopBarPage.create(style2, title, collapsibleNavBar, null, false, 28);
            case 4:
                return new UploadConfig(this.owner.context);
            default:
                ArticleListViewModel articleListViewModel5 = this.owner;
                // The boundary callback gets the view model's context. Its count factory is bound
                // to countDataSourceArticles, which syncCount calls, and its coroutine scope is
                // the one g0_2.j returns for the view model.
                return new ArticleAuthors(articleListViewModel5.context, new ActionDispatcher(1, articleListViewModel5, ArticleListViewModel.class, "countDataSourceArticles", "countDataSourceArticles(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 14), g0_2.j(articleListViewModel5));
        }
    }
}
