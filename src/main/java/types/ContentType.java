package types;

import typelookup.ContentTypeCompanion;

/**
 * The kind of a message that an article page posts ("type"), which the media viewer also receives
 * as its arguments. The ordinals are switched on: MEDIA opens a media item (by "mediaItemId" or
 * "mediaItemType"), LINK a "link", ARTICLE an article; VALUE carries a "value".
 */
public enum ContentType {
    VALUE("value"),
    MEDIA("media"),
    LINK("link"),
    ARTICLE("article");

    public static final ContentTypeCompanion Companion = new ContentTypeCompanion();

    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}
