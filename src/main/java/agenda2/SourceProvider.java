/*
 * Lazy factories for the AgendaViewModel's data sources, chosen by kind. Kind 3 builds the base
 * source from the article database. Kinds 0 and 2 read that same lazy value and group its second
 * or first list by date, so all three share one query. Kind 1 only looks up the past events title
 * string.
 */
package agenda2;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import statements.RoomStatementFactory;

import app.article2.ArticleDao;
import app.article2.ArticleQueryCallable;
import app.network.FlowBuildersKt;
import app.network.ObservableValue;
import app.search2.ChannelContext;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import i18n.StringKey;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.TreeMap;

public final class SourceProvider extends LambdaBase implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AgendaViewModel viewModel;

    public /* synthetic */ SourceProvider(AgendaViewModel agendaViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = agendaViewModel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AgendaViewModel agendaViewModel = this.viewModel;
                // Reading pastEventsSource here creates the database source on first use, so it
                // does not matter which of the grouped sources is read first.
                return FlowBuildersKt.transform((ObservableValue) agendaViewModel.pastEventsSource.getValue(), new GroupByDate(agendaViewModel, 0));
            case 1:
                AgendaViewModel agendaViewModel2 = this.viewModel;
                return agendaViewModel2.channel.getStrings().getString(StringKey.CALENDAR_PAST_EVENTS);
            case 2:
                AgendaViewModel agendaViewModel3 = this.viewModel;
                return FlowBuildersKt.transform((ObservableValue) agendaViewModel3.pastEventsSource.getValue(), new GroupByDate(agendaViewModel3, 1));
            default:
                AgendaViewModel agendaViewModel4 = this.viewModel;
                ArticleDao articleDao = agendaViewModel4.channel.getDatabase().articleDao();
                ChannelContext channelContext = agendaViewModel4.channel;
                long id = channelContext.channel.getId();
                String category = channelContext.channel.getCategory();
                articleDao.getClass();
                TreeMap queryPool = SqlQuery.queryPool;
                // Articles with a null sort are left out. The rest come ordered by sort, then
                // newest cdate, then highest id, and the date groups keep that order. The two
                // placeholders are bound below to the channel id and the category.
                SqlQuery query = RoomStatementFactory.acquire(2, "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC");
                query.bindLong(1, id);
                query.bindString(2, category);
                SqliteDatabase database = (CoreDatabase_Impl) articleDao.database;
                String[] tables = {"Profile", "Tag", "Source", "article"};
                ArticleQueryCallable articleQueryCallable = new ArticleQueryCallable(articleDao, query, 15);
                // The live data watches the four listed tables and reruns the query when any of
                // them changes, so edits to articles or to their profiles, tags and sources
                // refresh the agenda.
                return FlowBuildersKt.transform(database.getInvalidationTracker().createLiveData(tables, true, articleQueryCallable), new GroupByDate(agendaViewModel4, 2));
        }
    }
}
