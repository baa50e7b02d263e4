package app.lambda;

import app.channel.EventRule;
import app.json3.JsonMaps;
import app.search2.ArticleQuery;
import app.search2.ChannelRepository;
import app.search2.ProfileCollectionContext;
import app.search2.TextTransformer;
import app.network.FlowBuildersKt;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import app.settings.SettingsTable;
import app.table.items.QuizAnswerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value chosen by kind, over two captured values. Kind 4 is an article query's channel
 * source: the channel selector that its "channel" value names, as a channel repository over the
 * query's owner (as a channel block finds its channel), or null. Kind 12 is a quiz question's answer
 * items: one QuizAnswerItem per entry of the question's "answers" list, by its "id" and "text"
 * (entries lacking either are skipped, as a poll's answers are); no list gives null. Kind 5 is a
 * birthdays context's badge: how many profiles of its collection have their birthday today.
 */
public final class SwitchLambda implements Function0<Object> {
    public final Object first;
    public final int kind;
    public final Object second;

    public SwitchLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            ArticleQuery query = (ArticleQuery) second;
            String key = (String) JsonMaps.valueAtPath("channel", (Map) first, true).getAs(String.class, true);
            EventRule rule = key == null ? null : query.getOwner().getAppConfig().findSelector(key);
            return rule == null || rule.config == null ? null : new ChannelRepository(rule.config, query.getOwner());
        }
        if (kind == 5) {
            ProfileCollectionContext context = (ProfileCollectionContext) first;
            return FlowBuildersKt.map(context.getDatabase().profileDao().observeCollectionProfiles(((ProfileCollection) second).getId()), TextTransformer.BIRTHDAY_COUNT);
        }
        if (kind != 12) {
            throw new IllegalStateException("No value for kind " + kind);
        }
        Map params = (Map) first;
        List answers = params == null ? null : (List) JsonMaps.valueAtPath("answers", params, true).getAs(List.class, true);
        if (answers == null) {
            return null;
        }
        List items = new ArrayList();
        for (Object answer : answers) {
            Map map = (Map) answer;
            Integer id = JsonMaps.valueAtPath("id", map, true).asInt();
            String text = (String) JsonMaps.valueAtPath("text", map, true).getAs(String.class, true);
            if (id != null && text != null) {
                items.add(new QuizAnswerItem(id, text, (SettingsTable) second, map));
            }
        }
        return items;
    }
}
