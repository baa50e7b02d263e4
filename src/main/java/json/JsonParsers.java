package json;

import app.json3.JsonCodec;

/** The app's JSON codec (JsonCodec) under the name the insert factory uses. */
public final class JsonParsers {
    private JsonParsers() {
    }

    public static Ba.UncheckedMoshi instance() {
        return JsonCodec.instance();
    }

    /** The codec's Moshi, for callers that ask it for typed adapters. */
    public static com.squareup.moshi.Moshi moshi() {
        return JsonCodec.instance().moshi;
    }
}
