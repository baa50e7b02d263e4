package ia;

import java.util.Map;

import app.json3.JsonMaps;
import app.json3.JsonValue;

/** JsonMaps under its shrunk name: h is valueAtPath. */
public final class e_2 {
    private e_2() {
    }

    public static JsonValue h(String path, Map map, boolean fromCleaned) {
        return JsonMaps.valueAtPath(path, map, fromCleaned);
    }
}
