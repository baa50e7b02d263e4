/*
 * Paging map functions for the agenda list, run by the channel view model's data source factory.
 * Kind 0 maps one database row to an article detail. Any other kind maps a whole page: it groups
 * the page's items under a day or month label of their start date, renders each item with the
 * owner's style and click handler, and decides whether each group's first cell shows a date
 * header. It shares state with the owner: lastVisitDate is read and written on every group, so the
 * header decision depends on the groups and pages mapped before it, in order.
 */
package agenda;

import kotlin.jvm.internal.Intrinsics;
import app.agenda.AgendaItem;
import app.agenda.AgendaStyle;
import app.channelfilter.ArticleAuthors;
import click.ClickHandler;
import app.gallery.ContentItem;
import app.search2.AgendaDetail;
import app.search2.LorvaTo;
import app.search2.ChildContext;
import app.shared.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class AgendaSectionGrouper implements androidx.arch.core.util.Function {
    /**
     * Kind 0 selects the row mapping; any other value selects page grouping.
     */
    public final int kind;
    /**
     * Gives access to the data source, the parent agenda model, the click handler, the style and
     * the shared lastVisitDate.
     */
    public final AgendaChannelViewModel owner;

    public AgendaSectionGrouper(AgendaChannelViewModel owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        AgendaChannelViewModel owner = this.owner;

        switch (this.kind) {
            case 0: {
                ArticleAuthors articleAuthors = (ArticleAuthors)input;

                Intrinsics.checkNotNullParameter(owner, "this$0");

                kotlin.text.Regex mediaPattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;

                // A null row fails here instead of reaching the mapper.
                Intrinsics.checkNotNull(articleAuthors);

                // The channel context is passed so the mapper can build the detail against this
                // channel.
                return AppUtilsKt.mapJsonToArticleDetail(articleAuthors, owner.dataSource);
            }
            default: {
                Iterable articles = (List)input;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intrinsics.checkNotNull(articles);

                // Group the articles by a day or month label of their start date
                LinkedHashMap<String, List> grouped = new LinkedHashMap<>();
                // The grouping choice is resolved again for each item, so a page is labelled with
                // whatever grouping is current while it is mapped.
                AgendaViewModel viewModel = owner.parentModel;

                Iterator<? extends LorvaTo> iterator = articles.iterator();
                while (iterator.hasNext()) {
                    LorvaTo next = iterator.next();

                    // Items that are not an AgendaDetail, or that have no start date, keep a null
                    // label, so all of them share one group under the null key.
                    String label = null;
                    if (next instanceof AgendaDetail) {
                        Date date = ((AgendaDetail)next).dates.getStartDate();
                        if (date != null) {
                            String pattern;

                            // Ordinal 0 labels by day and ordinal 1 by month. Any other ordinal
                            // throws, so a new grouping value makes every dated item fail here.
                            switch (viewModel.resolveGroupBy().ordinal()) {
                                case 1: {
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);

                                    // Calendar.MONTH is zero-based. A start date in March
                                    // therefore labels as "2/" followed by the year.
                                    pattern = new StringBuilder()
                                        .append(cal.get(Calendar.MONTH))
                                        .append('/')
                                        .append(cal.get(Calendar.YEAR))
                                        .toString();

                                    break;
                                }
                                case 0: {
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);

                                    // A start date with DAY_OF_MONTH 5 in March labels as "5/2/"
                                    // followed by the year.
                                    pattern = new StringBuilder()
                                        .append(cal.get(Calendar.DAY_OF_MONTH))
                                        .append('/')
                                        .append(cal.get(Calendar.MONTH))
                                        .append('/')
                                        .append(cal.get(Calendar.YEAR))
                                        .toString();

                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            label = pattern;
                        }
                    }

                    // The LinkedHashMap keeps groups in the order of their first item. Items with
                    // equal labels join one group even when others fall between them.
                    List group = grouped.get(label);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(label, group);
                    }
                    group.add(next);
                }

                // The result is a flat list of rendered cells, one group after another, and the
                // header flags mark where each group begins.
                ArrayList result = new ArrayList<>();
                Iterator<Map.Entry<String, List>> entrySetIterator = grouped.entrySet().iterator();
                while (entrySetIterator.hasNext()) {
                    Map.Entry<String, List> entry = entrySetIterator.next();

                    Iterable entries = entry.getValue();
                    ArrayList wrapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    Iterator entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        LorvaTo cell = (LorvaTo)entryIterator.next();

                        ClickHandler onClickAction = owner.onClickAction;
                        AgendaStyle groupState = owner.groupState;

                        // Each cell is rendered with the owner's style. The click handler is null
                        // on phones, so cells get no tablet click action there.
                        Object item = cell.createRenderer(groupState, null, onClickAction);
                        wrapped.add(item);
                    }

                    ContentItem first = (ContentItem)kotlin.collections.CollectionsKt.firstOrNull(wrapped);
                    // Only an AgendaItem can take a header, so a group whose first cell is any
                    // other type has its header left as rendered.
                    AgendaItem agendaItem = (first instanceof AgendaItem) ? (AgendaItem)first : null;

                    if (agendaItem != null) {
                        Date cDate = agendaItem.getAgendaContext().dates.getStartDate();
                        if (cDate != null) {
                            // Unlike label building, an unknown ordinal here just leaves the
                            // header unchanged.
                            switch (viewModel.resolveGroupBy().ordinal()) {
                                case 0: {
                                    Calendar currentCal = Calendar.getInstance();
                                    currentCal.setTime(cDate);

                                    int currentDay = currentCal.get(Calendar.DAY_OF_YEAR);

                                    // lastVisitDate is the start date of the previous group's last
                                    // item. It is kept on owner, so it carries across groups and
                                    // pages, and is cleared when the list loads anew.
                                    Date lastVisitDate = owner.lastVisitDate;
                                    Calendar lastCal;
                                    Integer lastDay = null;

                                    if (lastVisitDate != null) {
                                        lastCal = Calendar.getInstance();
                                        lastCal.setTime(lastVisitDate);
                                        lastDay = lastCal.get(Calendar.DAY_OF_YEAR);
                                    }

                                    // Only the day of the year is compared. For example, a
                                    // previous start on day 40 and a current start on day 40 hide
                                    // the header, and day 41 shows it.
                                    if (lastDay != null && currentDay == lastDay) {
                                        agendaItem.setShowDateHeader(false);
                                        break;
                                    }

                                    // When there is no previous date, after a refresh or at the
                                    // first group, the header is shown.
                                    agendaItem.setShowDateHeader(true);
                                    break;
                                }
                                case 1: {
                                    Calendar monthCal = Calendar.getInstance();
                                    monthCal.setTime(cDate);

                                    int currentMonth = monthCal.get(Calendar.MONTH);

                                    Date lastVisitDate = owner.lastVisitDate;
                                    Calendar lastCal;
                                    Integer lastMonth = null;

                                    if (lastVisitDate != null) {
                                        lastCal = Calendar.getInstance();
                                        lastCal.setTime(lastVisitDate);
                                        lastMonth = lastCal.get(Calendar.MONTH);
                                    }

                                    // Only the month index is compared. A previous March and a
                                    // current March hide the header.
                                    if (lastMonth != null && currentMonth == lastMonth) {
                                        agendaItem.setShowDateHeader(false);
                                        break;
                                    }

                                    agendaItem.setShowDateHeader(true);
                                    break;
                                }
                            }
                        }
                    }

                    // The last cell's start date becomes the reference for the next group. If that
                    // cell's context is not an AgendaDetail, the reference is cleared and the next
                    // group shows its header.
                    ContentItem last = (ContentItem)kotlin.collections.CollectionsKt.lastOrNull(wrapped);
                    if (last != null) {
                        ChildContext context = last.getContext();
                        AgendaDetail detail = (context instanceof AgendaDetail) ? (AgendaDetail)context : null;

                        owner.lastVisitDate = (detail != null) ? detail.dates.getStartDate() : null;
                    }

                    // A group is appended to the result only after its header flag and the shared
                    // date are set.
                    result.addAll(wrapped);
                }

                return result;
            }
        }
    }
}
