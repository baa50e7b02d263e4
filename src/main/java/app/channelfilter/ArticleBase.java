/*
 * Holds an article with its sources and tag entities, each set through its setter before use.
 * Every getter throws UninitializedPropertyAccessException naming the field when it was never set,
 * and every setter throws on null.
 */
package app.channelfilter;

import app.converter.Tag;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ArticleBase {

    public static final int $stable = 8;

    public Article article;
    public List<Source> sources;
    public List<Tag> tagEntities;

    public final Article getArticle() {
        Article article = this.article;
        if (article != null) {
            return article;
        }
        Intrinsics.throwUninitializedPropertyAccessException("article");
        throw null;
    }

    public final List<Source> getSources() {
        List<Source> list = this.sources;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sources");
        throw null;
    }

    public final Source getSource() {
        // first throws NoSuchElementException when the source list is empty, unlike the
        // firstOrNull used for profiles.
        return (Source) CollectionsKt.first(getSources());
    }

    public final List<Tag> getTagEntities() {
        List<Tag> list = this.tagEntities;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagEntities");
        throw null;
    }

    public final List<String> getTags() {
        List<Tag> tagEntities = getTagEntities();
        // Capacity is the list size, or 10 when the size is unknown; tags come out in entity
        // order, duplicates kept, and an empty entity list gives an empty result.
        ArrayList<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagEntities, 10));
        Iterator<Tag> iterator = tagEntities.iterator();
        while (iterator.hasNext()) {
            result.add(iterator.next().tag);
        }
        return result;
    }

    public final void setArticle(Article article) {
        Intrinsics.checkNotNullParameter(article, "<set-?>");
        this.article = article;
    }

    public final void setSources(List<Source> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.sources = list;
    }

    public final void setTagEntities(List<Tag> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.tagEntities = list;
    }
}
