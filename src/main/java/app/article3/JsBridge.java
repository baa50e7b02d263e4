/*
 * Receives messages that page JavaScript posts, parses each one as a JSON object and, by its type
 * field, forwards it to the media handler or the article handler. Messages that are null, the text
 * undefined, unparsable or of an unknown type are dropped.
 */
package app.article3;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.channel.ActionDispatcher;
import app.json3.JsonCodec;
import app.json3.JsonMaps;
import typelookup.ContentTypeCompanion;
import types.ContentType;

import java.util.Map;

public final class JsBridge {
	public final ActionDispatcher mediaHandler;
	public final ActionDispatcher articleHandler;

	public JsBridge(Context context, ActionDispatcher mediaHandler, ActionDispatcher articleHandler) {
		this.mediaHandler = mediaHandler;
		this.articleHandler = articleHandler;
	}

	@JavascriptInterface
	public final void postMessage(String message) {
		if (message == null || message.equals("undefined"))
			return;
		try {
			final Map json = (Map) JsonCodec.getInstance().adapter(JsonMaps.MAP_TYPE).parse(message);
			if (json == null)
				return;

			String type = (String) JsonMaps.entry("type", json, true).get(String.class, false);
			ContentType tag = type != null ? ContentTypeCompanion.fromValue(type) : null;

			// Cases are the ordinals of the message type
			switch (tag == null ? -1 : tag.ordinal()) {
				case 2:
					String link = (String) JsonMaps.entry("link", json, true).get(String.class, true);
					if (link != null)
						mediaHandler.invoke(json);
					break;
				case 1:
					String mediaItemId = (String) JsonMaps.entry("mediaItemId", json, true).get(String.class, true);
					if ((mediaItemId != null ? mediaItemId : (String) JsonMaps.entry("mediaItemType", json, true).get(String.class, true)) != null)
						mediaHandler.invoke(json);
					else
						json.toString();
					break;
				case 3:
					articleHandler.invoke(json);
					break;
				case 0:
					String value = (String) JsonMaps.entry("value", json, true).get(String.class, false);
					break;
				default:
					json.toString();
			}
		} catch (Throwable ignored) {
			;
		}
	}
}
