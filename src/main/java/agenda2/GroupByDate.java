/*
 * Turns agenda query results into date-keyed groups through a one-argument callback whose branch
 * is picked by kind. Kind 2 converts raw article rows into agenda entries and splits them into a
 * pair of dated and undated lists. Kinds 1 and 0 then take the first or the second list of that
 * pair and group it by the key that AgendaViewModel.formatDate builds, so both follow the grouping
 * setting of the same view model.
 */
package agenda2;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import app.channelfilter.ArticleAuthors;
import app.search2.AgendaDetail;
import app.search2.LorvaTo;
import app.shared.util.AppUtilsKt;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class GroupByDate extends LambdaBase implements ActionCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AgendaViewModel viewModel;

    public /* synthetic */ GroupByDate(AgendaViewModel agendaViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = agendaViewModel;
    }

    @Override // functions.ActionCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        AgendaViewModel agendaViewModel = this.viewModel;
        switch (i) {
            case 0:
                Pair articleMeta = (Pair) obj;
                Intrinsics.checkNotNullParameter(articleMeta, "it");
                // A LinkedHashMap keeps keys in the order they first appear and keeps each list in
                // input order, so the sections follow the query's sort. An item with no start date
                // gets a null key, which this map accepts. With month grouping (ordinal 1), three
                // items in the same month and year give one key with a three-item list.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object item : (Iterable) articleMeta.getSecond()) {
                    String key = AgendaViewModel.formatDate(agendaViewModel, (AgendaDetail) item);
                    Object group = linkedHashMap.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(key, group);
                    }
                    ((List) group).add(item);
                }
                return linkedHashMap;
            case 1:
                Pair articleMeta2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(articleMeta2, "it");
                // Same grouping as kind 0, but over the first list of the pair, which holds the
                // dated entries.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Object item2 : (Iterable) articleMeta2.getFirst()) {
                    String key2 = AgendaViewModel.formatDate(agendaViewModel, (AgendaDetail) item2);
                    Object group2 = linkedHashMap2.get(key2);
                    if (group2 == null) {
                        group2 = new ArrayList();
                        linkedHashMap2.put(key2, group2);
                    }
                    ((List) group2).add(item2);
                }
                return linkedHashMap2;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    Regex pattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                    LorvaTo createArticleWrapper = AppUtilsKt.mapJsonToArticleDetail((ArticleAuthors) obj2, agendaViewModel.channel);
                    // Rows whose mapped detail is not an AgendaDetail are dropped here rather than
                    // failing a cast.
                    AgendaDetail agendaDetail = createArticleWrapper instanceof AgendaDetail ? (AgendaDetail) createArticleWrapper : null;
                    if (agendaDetail != null) {
                        arrayList.add(agendaDetail);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    AgendaDetail agendaDetail2 = (AgendaDetail) next;
                    // Splits the entries by hasDate. For rows A (dated), B (not mapped to an
                    // agenda entry) and C (undated), the result is ([A], [C]); an empty input
                    // gives two empty lists.
                    if (agendaDetail2.dates.hasDate()) {
                        arrayList2.add(next);
                    } else {
                        arrayList3.add(next);
                    }
                }
                return new Pair(arrayList2, arrayList3);
        }
    }
}
