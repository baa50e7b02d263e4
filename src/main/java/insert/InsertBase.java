/*
 * Holds one insert's JSON map and the child context it appears in; subclasses build a ContentItem
 * from these. Accessors read fields by path from the map and its optional params object. Each step
 * checks for null, so absent values come back as null or false. hasTitle packs the context's
 * parcelable form and the data, serialised by MapConverter, into a ParcelableInsert.
 */
package insert;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ContentItem;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.shared.util.MapConverter;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.inserts.ParcelableInsert;

import content.PropertyKey;

import java.util.Map;

public abstract class InsertBase {
    public final ChildContext context;
    public final Map data;

    public InsertBase(Map map, ChildContext childContext) {
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.data = map;
        this.context = childContext;
    }

    public abstract ContentItem createItem();

    public final Map getParams() {
        // Gives null when the data has no params map. Both the title lookup and the useRootContext
        // lookup start here.
        return (Map) JsonMaps.valueAtPath("params", this.data, true).castTo(Map.class, true);
    }

    public Integer getIndex() {
        return JsonMaps.valueAtPath("index", this.data, true).asInt();
    }

    /**
     * Lookup order is params.title first, then the channel's TITLE info property when the context
     * is a ChannelContext. Either value is resolved through the settings manager. Null is returned
     * when neither is present.
     */
    public String createViewState() {
        Map params = getParams();
        ChildContext childContext = this.context;
        if (params != null) {
            String str = (String) JsonMaps.valueAtPath("title", params, true).castTo(String.class, true);
            if (str != null) {
                return childContext.getSettingsManager().resolve(str);
            }
        }
        ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
        if (channelContext != null) {
            JsonValue jsonValue = channelContext.channel.getInfoProperty(PropertyKey.TITLE);
            if (jsonValue != null) {
                String resolve = (String) jsonValue.castTo(String.class, true);
                if (resolve != null) {
                    return childContext.getSettingsManager().resolve(resolve);
                }
            }
        }
        return null;
    }

    /**
     * Reads params.useRootContext. An absent params map or an absent flag gives false.
     */
    public final boolean getUserAvatarDescription() {
        Map params = getParams();
        if (params != null) {
            Boolean bool = (Boolean) JsonMaps.valueAtPath("useRootContext", params, true).castTo(Boolean.class, true);
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    public boolean getTitle2() {
        return false;
    }

    /**
     * Null when the context has no parcelable form or MapConverter returns nothing for the data.
     */
    public final ParcelableInsert hasTitle() {
        ContextParcelable parcelable = this.context.getParcelable();
        ParcelableInsert parcelableInsert = null;
        if (parcelable != null) {
            String convert = MapConverter.convert(this.data);
            if (convert != null) {
                parcelableInsert = new ParcelableInsert(parcelable, convert);
            }
        }
        return parcelableInsert;
    }
}
