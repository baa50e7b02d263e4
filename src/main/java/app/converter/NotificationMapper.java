/*
 * Turns a content-notification JSON object into one of six notification item types, or into null.
 * The type name is resolved to a ContentNotificationType and mapped through ChannelDeleter's
 * switch table to a case number from 1 to 6. Each case reads its required fields from the data map
 * by path. Text ids are parsed as longs and "cdate" values are parsed as dates. The method returns
 * null if any required value is missing or its date does not parse. Two of the cases also rebuild
 * the "extra" map and read a count from it.
 */
package app.converter;

import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.article2.ChannelDeleter;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.comments4.ArticleMentionNotification;
import app.comments4.CommentItem;
import app.comments4.CommentMentionNotification;
import app.comments4.ContentNotificationType;
import app.comments4.ExternalLinkNotification;
import app.comments4.NewArticleNotification;
import app.comments4.NewCommentReplyNotification;
import app.json3.JsonMaps;
import app.media4.TextUtilsKt;
import app.plugin.PluginHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationMapper {
    public static NotificationItem toNotification(ContentNotification notificationJson) {
        Intrinsics.checkNotNullParameter(notificationJson, "notificationJson");
        PluginHelper pluginHelper = ContentNotificationType.pluginHelper;
        String typeName = notificationJson.type;
        pluginHelper.getClass();
        // The same helper resolves every type name, so an unknown name gives a null type.
        ContentNotificationType type = PluginHelper.findNotificationType(typeName);
        // A null type becomes -1, which falls to the default branch, so the method returns null.
        int ordinal = type == null ? -1 : ChannelDeleter.$SwitchMap$app$comments4$ContentNotificationType[type.ordinal()];
        Map data = notificationJson.data;
        Boolean read = notificationJson.read;
        Map extra = notificationJson.extra;
        switch (ordinal) {
            case 1: {
                String idText = (String) JsonMaps.valueAtPath("articleId", data, true).castTo(String.class, false);
                if (idText != null) {
                    // Long.parseLong throws NumberFormatException on non-numeric text, so a
                    // present but malformed id fails the whole call rather than returning null.
                    long articleId = Long.parseLong(idText);
                    String channelIdText = (String) JsonMaps.valueAtPath("channelId", data, true).castTo(String.class, false);
                    if (channelIdText != null) {
                        long channelId = Long.parseLong(channelIdText);
                        String createdText = (String) JsonMaps.valueAtPath("cdate", data, true).castTo(String.class, false);
                        // All of articleId, channelId and cdate must be present, and the date must
                        // parse, or the case breaks out and null is returned.
                        if (createdText != null) {
                            Date created = TextUtilsKt.parseDate(createdText);
                            if (created != null) {
                                // A missing read flag counts as unread.
                                boolean isRead = read != null ? read.booleanValue() : false;
                                return new NewArticleNotification(notificationJson.id, created, channelId, articleId, data, isRead);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                String articleIdText = (String) JsonMaps.valueAtPath("articleId", data, true).castTo(String.class, false);
                if (articleIdText != null) {
                    long articleId = Long.parseLong(articleIdText);
                    // latest.commentId must be present and numeric for the item to be built, even
                    // though only articleId is passed on.
                    String commentIdText = (String) JsonMaps.valueAtPath("latest.commentId", data, true).castTo(String.class, false);
                    if (commentIdText != null) {
                        long commentId = Long.parseLong(commentIdText);
                        String latestCreatedText = (String) JsonMaps.valueAtPath("latest.cdate", data, true).castTo(String.class, false);
                        if (latestCreatedText != null) {
                            Date latestCreated = TextUtilsKt.parseDate(latestCreatedText);
                            if (latestCreated != null) {
                                // The id list is read only when extra exists; otherwise the
                                // notifications stay unset and extra stays null.
                                List list = extra != null ? (List) JsonMaps.valueAtPath("notifications", extra, true).castTo(List.class, false) : null;

                                Collection map;
                                if (list != null) {
                                    List l1 = CollectionUtils.toArrayList(list);

                                    ArrayList newList = new ArrayList();
                                    // Collects the "id" of each entry that has one, as a Double.
                                    // For example, [{"id":5.0},{"x":1}] gives [5.0]. Each entry
                                    // must be a Map or the cast throws.
                                    for (Object o : l1) {
                                        Map stringValue = (Map) o;
                                        Double id = (Double) JsonMaps.valueAtPath("id", stringValue, true).castTo(Double.class, true);
                                        if (id != null) {
                                            newList.add(id);
                                        }
                                    }

                                    map = CollectionUtils.toCollection(newList);
                                } else {
                                    map = null;
                                }

                                // extra is rebuilt only when at least one id was found. A copy is
                                // made with "notifications" replaced by the id list, and the
                                // result is read back as a map. With no ids, extra keeps its
                                // original list.
                                if (map != null && !map.isEmpty()) {
                                    if (extra != null) {
                                        Map mutableMap = MapUtils.toMutableMap(extra);
                                        mutableMap.put("notifications", map);
                                        extra = MapUtils.toMap(mutableMap);
                                    } else {
                                        extra = null;
                                    }
                                }

                                Integer count = null;
                                if (extra != null) {
                                    // In this case the count is read from the nested path
                                    // "data.count" in extra; a missing value leaves the count as
                                    // whatever asInt returns.
                                    Object value = JsonMaps.valueAtPath("data.count", extra, true).asInt();
                                    count = (Integer) value;
                                }

                                boolean isRead = read != null ? read.booleanValue() : false;
                                // Builds a CommentItem with the latest comment's date, not the
                                // notification's own cdate.
                                return new CommentItem(notificationJson.id, latestCreated, articleId, data, extra, isRead, count);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                String articleIdText = (String) JsonMaps.valueAtPath("articleId", data, true).castTo(String.class, false);
                if (articleIdText != null) {
                    long articleId = Long.parseLong(articleIdText);
                    String commentIdText = (String) JsonMaps.valueAtPath("latest.commentId", data, true).castTo(String.class, false);
                    if (commentIdText != null) {
                        long commentId = Long.parseLong(commentIdText);
                        // This case also requires latest.parentId to be present and numeric.
                        String parentIdText = (String) JsonMaps.valueAtPath("latest.parentId", data, true).castTo(String.class, false);
                        if (parentIdText != null) {
                            long parentId = Long.parseLong(parentIdText);
                            String latestCreatedText = (String) JsonMaps.valueAtPath("latest.cdate", data, true).castTo(String.class, false);
                            if (latestCreatedText != null) {
                                Date latestCreated = TextUtilsKt.parseDate(latestCreatedText);
                                if (latestCreated != null) {
                                    // The notification ids are gathered and merged into extra
                                    // exactly as in the comment case above.
                                    List list = extra != null ? (List) JsonMaps.valueAtPath("notifications", extra, true).castTo(List.class, false) : null;

                                    Collection map;
                                    if (list != null) {
                                        List l1 = CollectionUtils.toArrayList(list);

                                        ArrayList newList = new ArrayList();
                                        for (Object o : l1) {
                                            Map stringValue = (Map) o;
                                            Double id = (Double) JsonMaps.valueAtPath("id", stringValue, true).castTo(Double.class, true);
                                            if (id != null) {
                                                newList.add(id);
                                            }
                                        }

                                        map = CollectionUtils.toCollection(newList);
                                    } else {
                                        map = null;
                                    }

                                    if (map != null && !map.isEmpty()) {
                                        if (extra != null) {
                                            Map mutableMap = MapUtils.toMutableMap(extra);
                                            mutableMap.put("notifications", map);
                                            extra = MapUtils.toMap(mutableMap);
                                        } else {
                                            extra = null;
                                        }
                                    }
                                    Integer count = null;
                                    if (extra != null) {
                                        // Unlike the comment case, the count here is read from the
                                        // top-level "count" key of extra.
                                        Object value = JsonMaps.valueAtPath("count", extra, true).asInt();
                                        count = (Integer) value;
                                    }

                                    boolean isRead = read != null ? read.booleanValue() : false;
                                    return new NewCommentReplyNotification(notificationJson.id, latestCreated, articleId, data, extra, isRead, count);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                String articleIdText = (String) JsonMaps.valueAtPath("articleId", data, true).castTo(String.class, false);
                if (articleIdText != null) {
                    long articleId = Long.parseLong(articleIdText);
                    String commentIdText = (String) JsonMaps.valueAtPath("commentId", data, true).castTo(String.class, false);
                    if (commentIdText != null) {
                        // commentId must be present and numeric, though it is not passed on.
                        long commentId = Long.parseLong(commentIdText);
                        String createdText = (String) JsonMaps.valueAtPath("cdate", data, true).castTo(String.class, false);
                        if (createdText != null) {
                            Date created = TextUtilsKt.parseDate(createdText);
                            if (created != null) {
                                boolean isRead = read != null ? read.booleanValue() : false;
                                // The last argument is a fixed 1 rather than a value read from
                                // extra.
                                return new CommentMentionNotification(notificationJson.id, created, articleId, data, isRead, 1);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // Article mentions need only articleId and cdate.
                String idText = (String) JsonMaps.valueAtPath("articleId", data, true).castTo(String.class, false);
                if (idText != null) {
                    long articleId = Long.parseLong(idText);
                    String createdText = (String) JsonMaps.valueAtPath("cdate", data, true).castTo(String.class, false);
                    if (createdText != null) {
                        Date created = TextUtilsKt.parseDate(createdText);
                        if (created != null) {
                            boolean isRead = read != null ? read.booleanValue() : false;
                            return new ArticleMentionNotification(notificationJson.id, created, articleId, data, isRead);
                        }
                    }
                }
                break;
            }
            case 6: {
                // External links need only a parseable cdate; the whole data map is passed on
                // unchanged.
                String createdText = (String) JsonMaps.valueAtPath("cdate", data, true).castTo(String.class, false);
                if (createdText != null) {
                    Date created = TextUtilsKt.parseDate(createdText);
                    if (created != null) {
                        boolean isRead = read != null ? read.booleanValue() : false;
                        return new ExternalLinkNotification(notificationJson.id, created, data, isRead);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Reached by the default branch and by every case whose required fields were missing or
        // unparseable.
        return null;
    }
}
