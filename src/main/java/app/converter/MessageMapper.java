/*
 * Converts messenger JSON objects into the app's own message model and converts raw attachment
 * maps into media items. toMessage settles the message type and packs the attachments into a JSON
 * string. toMediaItems reads each attachment's type and data and builds an image or file item from
 * them. It drops any attachment it cannot build.
 */
package app.converter;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.androidcore.engine.messenger.json.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.article.media.FileMediaItem;
import app.article.media.MediaItemTypes;
import app.imageparser.ImageItemParser;
import app.json3.JsonMaps;
import app.media3.MediaHelpers;
import app.shared.util.MapConverter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageMapper {
    public static app.converter.Message toMessage(Message messageJson, String conversationId) {
        Intrinsics.checkNotNullParameter(messageJson, "messageJson");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        String type = messageJson.getType();
        // A type code that findActionByCode does not recognise gives null, and the message is then
        // typed by its sender instead.
        MessageType actionType = MessageType.findActionByCode(type);
        if (actionType == null) {
            String str = messageJson.getFrom();
            // A non-blank sender makes it a USER message; a null or blank sender, such as "  ",
            // makes it SYSTEM.
            actionType = str != null && !StringsKt.isBlank(str) ? MessageType.USER : MessageType.SYSTEM;
        }
        String id = messageJson.getId();
        String from = messageJson.getFrom();
        List attachments = messageJson.getAttachments();
        String attachmentsString = null;
        // Both a null list and an empty list leave attachmentsString null, so an empty list is
        // never stored as "[]".
        if (attachments != null) {
            if (!attachments.isEmpty()) {
                attachmentsString = MapConverter.listToJson(attachments);
            }
        }

        // The boolean status is stored as an int, 1 for true and 0 for false.
        return new app.converter.Message(id, conversationId, from, actionType, messageJson.getCdate(), messageJson.getMessage(), messageJson.getMeta(), attachmentsString, messageJson.getStatus() ? 1 : 0, null);
    }

    public static ArrayList<MediaItem> toMediaItems(List list) {
        ArrayList result = new ArrayList();
        for (Object o : list) {
            // Each element must be a Map, or the cast throws a ClassCastException and the whole
            // conversion fails.
            Map attachment = (Map) o;
            String type = (String) JsonMaps.valueAtPath("type", attachment, true).castTo(String.class, true);
            MediaItem mediaItem = null;
            if (type != null) {
                MediaItemType.Companion.getClass();
                // A type string that MediaItemTypes does not know gives null, and the attachment
                // is skipped.
                MediaItemType mediaItemType = MediaItemTypes.findByValue(type);
                if (mediaItemType != null) {
                    // The payload under "data" must be a map; if it is missing, the attachment is
                    // skipped.
                    Map content = (Map) JsonMaps.valueAtPath("data", attachment, true).castTo(Map.class, true);
                    if (content != null) {
                        switch (mediaItemType) {
                            case IMAGE:
                                mediaItem = ImageItemParser.parse(content, MediaItemType.IMAGE, null);
                                break;
                            // Any known type other than IMAGE is stored as FILE_ATTACHMENT,
                            // whatever type the attachment declared.
                            default:
                                MediaItemType type2 = MediaItemType.FILE_ATTACHMENT;
                                Intrinsics.checkNotNullParameter(type2, "type");
                                String internalUrl = MediaHelpers.extractMediaUrl(content, null);
                                // Without an extractable URL no FileMediaItem is built and the
                                // attachment is dropped.
                                if (internalUrl == null) {
                                    break;
                                }
                                mediaItem = new FileMediaItem(internalUrl, content, type2);
                                break;
                        }
                    }
                }
            }
            // Only successfully built items are added, so the result can be shorter than the
            // input, or empty.
            if (mediaItem != null) {
                result.add(mediaItem);
            }
        }
        return result;
    }
}
