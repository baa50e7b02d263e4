package app.json3;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import java.io.IOException;
import java.util.Date;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import Ba.UncheckedMoshi;
import app.mentions.MetaEntity;
import com.renmetix.androidcore.content.mentions.mentionable.ContentTextMetaEntityType;
import com.renmetix.androidcore.content.mentions.mentionable.ContentTextMetaEntityTypeAdapter;
import com.renmetix.androidcore.content.mentions.mentionable.UrlMetaEntity;
import com.renmetix.androidcore.content.mentions.mentionable.UserMentionMetaEntity;
import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity;

/**
 * The one Moshi instance that reads and writes the app's JSON. The backend's dates are ISO 8601
 * text in UTC with milliseconds (the messenger's last-seen date and the notifications' cdate are
 * formatted and parsed so), read and written by the RFC 3339 adapter, null-safe, as the app's
 * Moshi builder registers it; a value marked SerializeNulls is written even when null.
 */
public final class JsonCodec {
    public static final UncheckedMoshi instance = new UncheckedMoshi(new Moshi.Builder()
            .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
            .add(com.renmetix.androidcore.json.SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(new com.renmetix.androidcore.engine.media.mediaItems.MediaItemTypeAdapter())
            .add(new ContentTextMetaEntityTypeAdapter())
            .add(PolymorphicJsonAdapterFactory.of(MetaEntity.class, "type")
                    .withSubtype(UserMentionMetaEntity.class, ContentTextMetaEntityType.USER_MENTION.getLabel())
                    .withSubtype(UserRuidMentionMetaEntity.class, ContentTextMetaEntityType.USER_RUID_MENTION.getLabel())
                    .withSubtype(UrlMetaEntity.class, ContentTextMetaEntityType.URL.getLabel()))
            .addLast(new KotlinJsonAdapterFactory()).build());

    private JsonCodec() {
    }

    public static UncheckedMoshi getInstance() {
        return instance;
    }

    public static UncheckedMoshi get() {
        return instance;
    }

    public static UncheckedMoshi moshi() {
        return instance;
    }

    /** The same instance under the names that the other callers use. */
    public static UncheckedMoshi instance() {
        return instance;
    }

    public static UncheckedMoshi getDefault() {
        return instance;
    }

    public static UncheckedMoshi mapper() {
        return instance;
    }

    public static UncheckedMoshi engine() {
        return instance;
    }

    public static UncheckedMoshi shared() {
        return instance;
    }

    /** value as JSON text; a String becomes a quoted JSON string. */
    public static String encode(Object value) {
        return instance.moshi.adapter(Object.class).toJson(value);
    }

    /** encode under its other name. */
    public static String format(Object value) {
        return encode(value);
    }

    /** json read and written again in Moshi's compact form; text that is no JSON comes back as given. */
    public static String normalize(String json) {
        try {
            return encode(instance.moshi.adapter(Object.class).fromJson(json));
        } catch (IOException | RuntimeException e) {
            return json;
        }
    }
}
