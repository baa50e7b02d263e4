/*
 * Builds AnalyticsEventData objects for comment, view, article, form, quiz, flag, registration,
 * conversation and preference events, each with id 0 and a JSON string. Every event carries the
 * same header fields: creation time in milliseconds, a timezone value in minutes, deployType
 * production, a msgtype naming the event, and the literal text {online} under online. Comment,
 * edit and flag events build a map and serialize it with MapConverter.toJson. Most others write a
 * bare fragment of key/value pairs and hand it to createEvent, which adds the header.
 * createRegistrationEvent writes the whole object itself.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import app.forms.QuizData;
import app.forms.SurveyInsert;

import app.json3.JsonCodec;

import app.shared.util.MapConverter;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Comment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

public final class AnalyticsEventFactory
{
    
    /**
     * Shared instance; every factory method is static, so none of them reads state from it.
     */
    public static final AnalyticsEventFactory INSTANCE = new AnalyticsEventFactory();
    
    /**
     * The extra map always has author_name and gains parent_id only when comment is non-null,
     * using that comment's id. meta.entities is added only for a non-empty list, so null and empty
     * lists give the same JSON. A null result from MapConverter.toJson fails checkNotNull instead
     * of producing an event.
     */
    public static AnalyticsEventData createCommentEvent(String message, List list, String username, Article article, Comment comment)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(article, "article");
        Pair cdate = new Pair("cdate", Long.valueOf(System.currentTimeMillis()));
        // Offset from UTC in minutes with its sign flipped: a zone two hours ahead gives 7200000 /
        // 60000 = 120, stored as -120. Integer division drops any leftover seconds.
        Pair tz = new Pair("tz", Integer.valueOf((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000) * -1));
        Pair deployType = new Pair("deployType", "production");
        Pair msgType = new Pair("msgtype", "comment");
        Pair online = new Pair("online", "{online}");
        Pair msg = new Pair("msg", message);
        Pair item = new Pair("item", article.getId());
        Map extra;
        if (comment != null) {
            Pair[] extraPairs = new Pair[2];
            extraPairs[0] = new Pair("author_name", username);
            extraPairs[1] = new Pair("parent_id", comment.getId());
            extra = MapsKt.mapOf(extraPairs);
        } else {
            extra = MapsKt.mapOf(new Pair("author_name", username));
        }
        // Built mutable so the optional meta entry can be added after the fixed fields.
        Map buildMap = MapsKt.mutableMapOf(cdate, tz, deployType, msgType, online, msg, item, new Pair("extra", extra));
        if (list != null && !list.isEmpty()) {
            buildMap.put("meta", MapsKt.mapOf(new Pair("entities", list)));
        }
        String json = MapConverter.toJson(buildMap);
        Intrinsics.checkNotNull(json);
        return new AnalyticsEventData(json, 0L);
    }
    
    /**
     * msg is the current time minus date in milliseconds, so a date 4500 ms in the past gives msg
     * 4500. The article is written as a child of its channel, and a channel id of -1 writes item
     * as the string unknown channel instead of a number.
     */
    public static AnalyticsEventData createViewEvent(Article article, Date date)
    {
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(date, "date");
        long currentTimeMillis = System.currentTimeMillis() - date.getTime();
        String item;
        if (article.getChannelId() == -1) {
            item = "\"item\": \"unknown channel\"";
        } else {
            item = "\"item\": " + article.getChannelId();
        }
        long id = article.getId();
        long sourceId = article.getSourceId();
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"type\": \"view\",\n      \"msg\": ");
        builder.append(currentTimeMillis);
        builder.append(",\n      \"renderer\": \"ArticleDetail\",\n      ");
        builder.append(item);
        builder.append(",\n      \"item_type\": \"platform_channel\",\n      \"children\": [{\n        \"id\": ");
        builder.append(id);
        builder.append(",\n        \"type\": \"platform_article\",\n        \"source\": ");
        builder.append(sourceId);
        builder.append(",\n        \"source_type\": \"platform_source\"\n      }]\n    ");
        // trimIndent strips the blank first and last lines and the shared indent before
        // createEvent re-indents the fragment.
        return createEvent(StringsKt.trimIndent(builder.toString()), "event");
    }
    
    /**
     * Sends only the comment id and the article id, both as bare numbers, under msgtype
     * deleteComment.
     */
    public static AnalyticsEventData createDeleteCommentEvent(Comment comment, Article article)
    {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(article, "article");
        long id = comment.getId();
        long id2 = article.getId();
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"comment\": ");
        builder.append(id);
        builder.append(",\n      \"item\": ");
        builder.append(id2);
        builder.append("\n    ");
        return createEvent(StringsKt.trimIndent(builder.toString()), "deleteComment");
    }
    
    /**
     * Mirrors createCommentEvent with msgtype editComment and an extra comment field holding the
     * edited comment's id. When parentComment is non-null it supplies parent_id in extra, and meta
     * appears only for a non-empty list.
     */
    public static AnalyticsEventData createEditCommentEvent(String message, List list, Comment comment, String username, Article article, Comment parentComment)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(article, "article");
        Pair cdate = new Pair("cdate", Long.valueOf(System.currentTimeMillis()));
        Pair tz = new Pair("tz", Integer.valueOf((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000) * -1));
        Pair deployType = new Pair("deployType", "production");
        Pair msgType = new Pair("msgtype", "editComment");
        Pair online = new Pair("online", "{online}");
        Pair msg = new Pair("msg", message);
        Pair commentPair = new Pair("comment", comment.getId());
        Pair item = new Pair("item", article.getId());
        Map extra;
        if (parentComment != null) {
            Pair[] extraPairs = new Pair[2];
            extraPairs[0] = new Pair("author_name", username);
            extraPairs[1] = new Pair("parent_id", parentComment.getId());
            extra = MapsKt.mapOf(extraPairs);
        } else {
            extra = MapsKt.mapOf(new Pair("author_name", username));
        }
        Map buildMap = MapsKt.mutableMapOf(cdate, tz, deployType, msgType, online, msg, commentPair, item, new Pair("extra", extra));
        if (list != null && !list.isEmpty()) {
            buildMap.put("meta", MapsKt.mapOf(new Pair("entities", list)));
        }
        String json = MapConverter.toJson(buildMap);
        Intrinsics.checkNotNull(json);
        return new AnalyticsEventData(json, 0L);
    }
    
    /**
     * contentType is comment when a comment is given and article otherwise. Only with a comment
     * are commentId and, if its text is non-null, meta.reportedContent added. An article report
     * therefore carries just the header, report and articleId.
     */
    public static AnalyticsEventData createFlaggedContentEvent(String report, Article article, Comment comment)
    {
        Pair cdate = new Pair("cdate", Long.valueOf(System.currentTimeMillis()));
        Pair tz = new Pair("tz", Integer.valueOf((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000) * -1));
        Pair deployType = new Pair("deployType", "production");
        Pair msgType = new Pair("msgtype", "flaggedContent");
        Pair online = new Pair("online", "{online}");
        Pair reportPair = new Pair("report", report);
        Pair articleId = new Pair("articleId", article.getId());
        Pair contentType = new Pair("contentType", comment != null ? "comment" : "article");
        Map buildMap = MapsKt.mutableMapOf(cdate, tz, deployType, msgType, online, reportPair, articleId, contentType);
        if (comment != null) {
            buildMap.put("commentId", comment.getId());
            String text = comment.getText();
            if (text != null) {
                buildMap.put("meta", MapsKt.mapOf(new Pair("reportedContent", text)));
            }
        }
        String json = MapConverter.toJson(buildMap);
        Intrinsics.checkNotNull(json);
        return new AnalyticsEventData(json, 0L);
    }
    
    /**
     * Writes formId from the survey's numericId, and writes responses as the array text returned
     * by MapConverter.listToJson, under msgtype form.
     */
    public static AnalyticsEventData createFormSubmitEvent(SurveyInsert surveyInsert, ArrayList arrayList)
    {
        Intrinsics.checkNotNullParameter(surveyInsert, "survey");
        long formId = surveyInsert.numericId;
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"formId\": ");
        builder.append(formId);
        builder.append(",\n       \"responses\": ");
        builder.append(MapConverter.listToJson(arrayList));
        builder.append("\n    ");
        return createEvent(StringsKt.trimIndent(builder.toString()), "form");
    }
    
    /**
     * type is placed between quotes exactly as given. collection and collection_type are appended
     * only when getChannelId() is not -1; otherwise the fragment ends after source_type.
     */
    public static AnalyticsEventData createArticleEvent(String type, Article article)
    {
        long id = article.getId();
        long sourceId = article.getSourceId();
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"type\": \"");
        builder.append(type);
        builder.append("\",\n      \"item\": ");
        builder.append(id);
        builder.append(",\n      \"source\": ");
        builder.append(sourceId);
        builder.append(",\n      \"item_type\": \"platform_article\",\n      \"source_type\": \"platform_source\"");
        Object collection = "";
        if (article.getChannelId() != -1) {
            long channelId = article.getChannelId();
            // Starts with a comma so the fragment is well formed both with and without this block.
            collection = ",\n      " + StringsKt.trimIndent("\n        \"collection\": " + channelId + ",\n        \"collection_type\": \"platform_channel\"\n      ");
        }
        builder.append(collection);
        builder.append("\n    ");
        return createEvent(StringsKt.trimIndent(builder.toString()), "event");
    }
    
    /**
     * The header lines end with a comma, then each fragment line is indented by four spaces and
     * the closing brace follows. The fragment must therefore be one or more key/value pairs with
     * no surrounding braces and no trailing comma, or the result is not valid JSON.
     */
    public static AnalyticsEventData createEvent(String jsonValue, String type)
    {
        return new AnalyticsEventData(
                StringsKt.trimIndent("\n  {\n    \"cdate\": " + System.currentTimeMillis() + ",\n    \"tz\": " + (
                        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000) * -1 + 
                        ",\n    \"deployType\": \"production\",\n    \"msgtype\": \"" + type + "\",\n    " +
                        "\"online\": \"" + "{online}" + "\",\n" + StringsKt.prependIndent(jsonValue, "    ") +
                        "\n  }\n"), 0);
    }
    
    /**
     * Same as the form submit event, plus publicOptIn written as the bare word true or false.
     */
    public static AnalyticsEventData createQuizSubmitEvent(QuizData quizData, List arrayList, boolean publicOptIn)
    {
        Intrinsics.checkNotNullParameter(quizData, "quiz");
        long formId = quizData.numericId;
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"formId\": ");
        builder.append(formId);
        builder.append(",\n      \"publicOptIn\": ");
        builder.append(publicOptIn);
        builder.append(",\n      \"responses\": ");
        builder.append(MapConverter.listToJson(arrayList));
        builder.append("\n    ");
        return createEvent(StringsKt.trimIndent(builder.toString()), "form");
    }
    
    /**
     * Does not use createEvent; it writes msgtype registration and places the token as-is between
     * quotes under extra.device_token. The header fields match those of createEvent, except that
     * online comes before msgtype.
     */
    public static AnalyticsEventData createRegistrationEvent(String token)
    {
        Intrinsics.checkNotNullParameter(token, "token");
        StringBuilder builder = new StringBuilder();
        builder.append("\n  {\n    \"cdate\": ");
        builder.append(System.currentTimeMillis());
        builder.append("" + 
                ",\n    \"tz\": ");
        builder.append((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000) * -1);
        builder.append(",\n    \"deployType\": \"");
        builder.append("production");
        builder.append("\",\n    \"online\": \"" + 
                "{online}" +
                "\",\n");
        builder.append("" + 
                "    \"msgtype\": \"registration\",\n    \"extra\" : {\n      \"device_token\": \"");
        builder.append(token);
        builder.append("\"\n    }\n  }\n");
        return new AnalyticsEventData(StringsKt.trimIndent(builder.toString()), 0);
    }
    
    /**
     * Nests conversationId and lastSeenMsgDate, both quoted, under data. lastSeenDate is not
     * null-checked, and StringBuilder appends a null one as the text null.
     */
    public static AnalyticsEventData createLastSeenEvent(String conversationId, String lastSeenDate)
    {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        StringBuilder builder = new StringBuilder();
        builder.append("\n      \"data\": {\n        \"conversationId\": \"");
        builder.append(conversationId);
        builder.append("\",\n        \"lastSeenMsgDate\": \"");
        builder.append(lastSeenDate);
        builder.append("\"\n      }\n    ");
        return createEvent(StringsKt.trimIndent(builder.toString()), "updateConversationLastSeenMsg");
    }
    
    /**
     * jsonValue is inserted without quotes, so it must already be JSON text. For example, key
     * theme with jsonValue "dark" builds {"#set": { "theme": "dark" } }, and whatever
     * JsonCodec.encode returns for that text becomes the data value.
     */
    public static AnalyticsEventData createSetPreferenceEvent(String key, String jsonValue)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return createEvent("\"data\": ".concat(JsonCodec.encode("{\"#set\": { \"" + key + "\": " + jsonValue + " } }")),
                "userPreferences");
    }
    
    /**
     * Same as the set event, with the value written as the bare word true or false.
     */
    public static AnalyticsEventData createSetBooleanPreferenceEvent(String key, boolean value)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return createEvent("\"data\": ".concat(JsonCodec.encode("{\"#set\": { \"" + key + "\": " + value + " } }")),
                "userPreferences");
    }
    
    /**
     * Lists the key in an #unset array; for example, key theme gives {"#unset": [ "theme" ] }
     * before encoding.
     */
    public static AnalyticsEventData createUnsetPreferenceEvent(String key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return createEvent("\"data\": ".concat(JsonCodec.encode("{\"#unset\": [ \"" + key + "\" ] }")), "userPreferences");
    }
    
}
