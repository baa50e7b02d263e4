package sd;

import app.json3.JsonCodec;

import java.util.Map;

/**
 * Helpers under their shrunk name: L writes a map as the JSON text that a destination's
 * navigation variables carry (read back with JsonCodec), v is a text size in sp.
 */
public final class d_2 {
    private d_2() {
    }

    public static String L(Map map) {
        return JsonCodec.encode(map);
    }

    public static long v(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
