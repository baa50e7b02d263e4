/*
 * Quiz form model backed by the data map passed to its parent. Results, settings and question
 * entries are read from that map by path. Each question becomes a quiz page when its numeric type
 * resolves to one of the first three item types. createItem gives a QuizInsert card only while the
 * lazy enabled flag is true, and null otherwise.
 */
package app.forms;

import app.conversation2.IndexedLambda;
import app.gallery.ContentItem;
import app.json3.JsonMaps;
import app.plugin.PluginHelper;
import app.quiz.ItemFactory;
import app.quiz.ItemType;
import app.quiz.QuizPage;
import app.search2.ChildContext;
import app.work.CursorColumns;

import forms.QuizForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class QuizData extends InsertForm implements QuizForm {
    public final FormType kind = FormType.QUIZ;
    /**
     * Read through kotlin.Lazy, so it is computed on first access in createItem and reused after
     * that.
     */
    public final kotlin.Lazy enabled = CursorColumns.lazy(new IndexedLambda(this, 13));

    public QuizData(Map map, ChildContext childContext) {
        super(map, childContext);
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(childContext, "context");
    }

    @Override
    public final ContentItem createItem() {
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            return new QuizInsert(this, this.context);
        }
        return null;
    }

    public final List getResults() {
        return (List) JsonMaps.valueAtPath("results", this.data, true).getAs(List.class, true);
    }

    @Override
    public final FormType hasFooter() {
        return this.kind;
    }

    public final List<QuizPage> parseQuestions() {
        List list;
        Iterable items = questions();
        if (items != null) {
            ArrayList arrayList = new ArrayList();
            list = arrayList;
            for (Map map : (Iterable<Map>) items) {
                // An entry with no numeric type is skipped. A fractional type is truncated, so 1.9
                // is looked up as index 1.
                Double asDouble = JsonMaps.valueAtPath("type", map, true).asDouble();
                QuizPage quizPage = null;
                if (asDouble != null) {
                    int typeValue = (int) asDouble.doubleValue();
                    ItemType.Companion.getClass();
                    // An index that matches no item type gives null, and that entry is dropped.
                    ItemType itemType = PluginHelper.findStyleByIndex(typeValue);
                    if (itemType != null) {
                        int ordinal = itemType.ordinal();
                        // Only the first three item types are built as quiz pages.
                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                            quizPage = ItemFactory.create(map, itemType, this.context, (Integer) null, (Integer) null);
                        }
                    }
                }
                // Only entries that produced a page are kept, so the list can be shorter than the
                // raw question list.
                if (quizPage != null) {
                    arrayList.add(quizPage);
                }
            }
        } else {
            // When there are no questions at all, the result is an empty list rather than null.
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    @Override
    public final List pages() {
        // Pages are parsed again on every call; nothing is cached between calls.
        return parseQuestions();
    }

    @Override
    public final Map settings() {
        return (Map) JsonMaps.valueAtPath("settings", this.data, true).getAs(Map.class, true);
    }
}
