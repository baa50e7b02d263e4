package app.json3;

import java.lang.reflect.Type;

/** The JSON object type (JsonMaps.mapType) under the name the state manager reads it by. */
public final class JsonTypes {
    public static final Type mapType = JsonMaps.mapType;

    private JsonTypes() {
    }
}
