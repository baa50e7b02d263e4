/*
 * Renders embedded widget content from the item's `data` according to `kind`. The three forms are
 * a tweet blockquote followed by the media config's embed script, stored HTML passed through as
 * is, or a placeholder div naming a widget type and instance. Each form returns null when its
 * required fields are missing.
 */
package app.article.media;

import app.messaging.MessageSender;
import app.search2.ActionConfig;
import app.search2.LorvaTo;
import app.json3.JsonMaps;
import app.style.StyleKey;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.Map;

import kotlin.Pair;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.collections.MapsKt;

public final class WidgetMediaItem extends MediaItem {
    // 0: tweet embed, 1: raw html, otherwise: widget placeholder
    public final int kind;

    public WidgetMediaItem(Map map, MediaItemType mediaItemType, int i) {
        super(map, mediaItemType);
        this.kind = i;
    }

    public String getWidgetType() {
        return (String) JsonMaps.valueAtPath("widgettype", this.data, true).cast(String.class, false);
    }

    @Override
    public final Object resolveUrlAsync(LorvaTo lorvaTo, kotlin.coroutines.Continuation continuation) {
        Map data = this.data;
        Object obj = null;
        switch (this.kind) {
            case 0:
                String str = (String) JsonMaps.valueAtPath("content", data, true).cast(String.class, true);
                if (str != null) {
                    // The embed script URL comes from the app's media config, not from the item. A
                    // tweet is rendered only when both the item's "content" and
                    // "twitterEmbedScript" are present.
                    ActionConfig rootContext = lorvaTo.getAppConfig().getMediaConfig();
                    app.channel.ConfigSection sender = app.channel.ConfigSection.MEDIA;
                    String str2 = (String) JsonMaps.valueAtPath("twitterEmbedScript", rootContext.data, true).cast(String.class, true);
                    if (str2 != null) {
                        MarkupElement blockquote = new MarkupElement(ElementType.BLOCKQUOTE, MapsKt.linkedMapOf(new Pair("class", "twitter-tweet"), new Pair("lang", "en")), str);
                        // The async attribute is given no value. The charset is fixed to utf-8.
                        MarkupElement script = new MarkupElement(ElementType.SCRIPT, MapsKt.linkedMapOf(new Pair("async", null), new Pair("src", str2), new Pair("charset", "utf-8")), null, 4);
                        // The blockquote and script are returned as one string, joined by a
                        // newline.
                        obj = blockquote.render() + "\n" + script.render();
                    }
                }
                return obj;
            case 1:
                String html = (String) JsonMaps.valueAtPath("html", data, true).cast(String.class, true);
                if (html != null) {
                    // Empty HTML is treated like missing HTML, so the caller gets null.
                    if (!(html.length() == 0)) {
                        obj = html;
                    }
                }
                return obj;
            default:
                // Both "widgettype" and "instance" must be present. For example, type "poll" with
                // instance "7" gives a div with class "o4c-widget poll", data-id "7" and data-type
                // "poll".
                if (getWidgetType() != null && (String) JsonMaps.valueAtPath("instance", data, true).cast(String.class, false) != null) {
                    String instance = (String) JsonMaps.valueAtPath("instance", data, true).cast(String.class, false);
                    obj = new MarkupElement(ElementType.DIV, MapsKt.linkedMapOf(new Pair("class", "o4c-widget " + getWidgetType()), new Pair("data-id", instance), new Pair("data-type", getWidgetType())), null, 4).render();
                }
                return obj;
        }
    }
}
