package json;

import app.json3.JsonCodec;

/** The app's JSON codec (JsonCodec) under the name the insert factory uses. */
public final class JsonParsers {
    private JsonParsers() {
    }

    public static Ba.I_2 instance() {
        return JsonCodec.instance();
    }
}
