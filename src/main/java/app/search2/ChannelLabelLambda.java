/*
 * Supplies the values a ChannelContext wraps in CursorColumns.lazy, with kind choosing which value
 * to build. Kind 0 gives a behavior config loader and kind 1 a live list of child channels. Kind 2
 * gives the layout "params" map and kind 3 the way the channel opens. Higher kinds give translated
 * empty-state and search strings. Every branch reads the channel and its services through the one
 * context the lambda was made with.
 */
package app.search2;

import app.article2.ChannelDao;
import app.article2.ChannelQueryTask;
import app.channel.AppConfig;
import app.channel.ConfigSection;
import app.channel.SectionKey;
import app.coroutines.BuildersKt;
import i18n.StringKey;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Channel;
import content.BehaviorConfigLoader;
import content.ContentType;
import kotlin.coroutines.EmptyCoroutineContext;
import factory.ItemFactory;
import kotlin.jvm.functions.Function0;
import statements.RoomStatementFactory;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import java.util.Map;
import java.util.TreeMap;

public final class ChannelLabelLambda extends LambdaBase implements Function0 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 11 gives the empty-channel title.
     */
    public final int kind;
    public final ChannelContext context;

    public ChannelLabelLambda(ChannelContext context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Stays null for kind 2 when the layout has no "params" value, so the lazy value is then
        // null.
        Map map = null;
        ChannelContext context = this.context;
        switch (this.kind) {
            case 0:
                AppConfig appConfig = context.getAppConfig();
                Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
                return new BehaviorConfigLoader(appConfig, context, ConfigSection.BEHAVIOR);
            case 1:
                ChannelDao channelDao = context.getDatabase().channelDao();
                Channel channel = context.channel;
                long id = channel.getId();
                String category = channel.getCategory();
                channelDao.getClass();
                TreeMap treeMap = SqlQuery.queryPool;
                // Binds two values, the parent channel's id and its category. Only links whose
                // child category is "platform_channel" are returned. They are ordered by user
                // sort, then link sort, then channel sort.
                SqlQuery query = RoomStatementFactory.acquire(2, "SELECT `id`, `category`, `type`, `info`, `title`, `root`, `sort`, `user_sort`, `checksum`, `eventStart`, `eventEnd`, `language` FROM (SELECT * FROM channel INNER JOIN channelchannel ON channel.id = channelchannel.childId WHERE channelchannel.parentId = ? AND channelchannel.parentChannelCategory = ? AND channelchannel.childChannelCategory =\"platform_channel\" ORDER BY channel.user_sort, channelchannel.child_sort, channel.sort)");
                query.bindLong(1, id);
                query.bindString(2, category);
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) channelDao.database;
                // The live query watches both tables, so a change in either channel or
                // channelchannel makes it run again.
                String[] strArr = {"channel", "channelchannel"};
                ChannelQueryTask channelQuery = new ChannelQueryTask(channelDao, query, 8);
                return sqliteDatabase.getInvalidationTracker().createLiveData(strArr, true, channelQuery);
            case 2:
                AppConfig appConfig2 = context.getAppConfig();
                SectionKey resourceKind = SectionKey.RESOURCES;
                JsonValue jsonValueFindLayoutValue = appConfig2.findLayoutValue(context, "params");
                if (jsonValueFindLayoutValue != null) {
                    map = (Map) jsonValueFindLayoutValue.decode(JsonMaps.mapType);
                }
                return map;
            case 3:
                // The checks run in a fixed order and the first match wins. A link beats a plugin
                // link, which beats a download URL, and after those come the special content
                // types. For example, a channel with both a link and a download URL opens as URL.
                if (context.channel.getLink() != null) {
                    return LiveDataSource.URL;
                }
                if (context.channel.getPluginLink() != null) {
                    return LiveDataSource.PLUGIN;
                }
                if (context.channel.getDownloadUrl() != null) {
                    return LiveDataSource.DOWNLOAD_URL;
                }
                if (context.channel.getContentType() == ContentType.PEOPLE_FINDER) {
                    return LiveDataSource.PEOPLEFINDER;
                }
                if (context.channel.getContentType() == ContentType.TICKET) {
                    return LiveDataSource.TICKET;
                }
                if (context.channel.getContentType() == ContentType.SCANNER) {
                    return LiveDataSource.SCANNER;
                }
                if (context.channel.getContentType() == ContentType.PROFILE_CARD) {
                    return LiveDataSource.PROFILE_CARD;
                }
                // Reached only when no field or content type decided. The layout "type" string is
                // then looked up by name.
                AppConfig appConfig3 = context.getAppConfig();
                SectionKey resourceKind2 = SectionKey.RESOURCES;
                JsonValue jsonValueFindLayoutValue2 = appConfig3.findLayoutValue(context, "type");
                String str2;
                LiveDataSource byName;
                if (jsonValueFindLayoutValue2 != null && (str2 = (String) jsonValueFindLayoutValue2.castTo(String.class, true)) != null) {
                    LiveDataSource.companion.getClass();
                    byName = ItemFactory.findByName(str2);
                } else {
                    byName = null;
                }
                // A missing or unknown type name falls through to runBlocking. That waits on the
                // calling thread until ObserveKt yields a type, so reading this value can block.
                return byName == null ? (LiveDataSource) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ObserveKt(context, null)) : byName;
            case 4:
                // Kinds 4 to 12 each return one translated string from the settings manager.
                return context.getSettingsManager().translateKey(StringKey.EMPTY_SESSIONS_MESSAGE);
            case 5:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_SESSIONS_TITLE);
            case 6:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_BOOKMARKS_MESSAGE);
            case 7:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_BOOKMARKS_TITLE);
            case 8:
                return context.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT);
            case 9:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_MESSAGE_FILTERED);
            case 10:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_TITLE_FILTERED);
            case 11:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_MESSAGE);
            default:
                return context.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_TITLE);
        }
    }
}
