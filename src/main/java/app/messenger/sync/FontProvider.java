/*
 * Supplies a Typeface from a font name held in a settings map: kind 0 reads the "bodyFont" entry
 * and falls back to Typeface.DEFAULT, while any other kind reads "titleFont" and falls back to
 * Typeface.DEFAULT_BOLD. The name is looked up in the fonts map of the FontRegistry held as the
 * service config's payload.
 */
package app.messenger.sync;

import android.graphics.Typeface;
import app.json3.JsonMaps;
import font.FontRegistry;
import app.service.ServiceConfig;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch in invoke: 0 for the body font, every other value for the title font.
     */
    public final int kind;
    public final Map settings;
    public final ServiceConfig serviceConfig;

    public FontProvider(Map map, ServiceConfig serviceConfig, int i) {
        super(0);
        this.kind = i;
        this.settings = map;
        this.serviceConfig = serviceConfig;
    }

    @Override
    public final Object invoke() {
        Typeface typeface;
        switch (this.kind) {
            case 0:
                Map map = this.settings;
                // A null settings map, a missing entry or a non-string value all fall through to
                // the default typeface below.
                if (map != null) {
                    String str = (String) JsonMaps.valueAtPath("bodyFont", map, true).cast(String.class, true);
                    if (str != null) {
                        // The payload is cast to FontRegistry, and a name that is absent from its
                        // fonts map gives the default typeface rather than an error.
                        FontRegistry typefaceMap = (FontRegistry) this.serviceConfig.payload;
                        Typeface typeface2 = (Typeface) typefaceMap.fonts.get(str);
                        if (typeface2 == null) {
                            typeface2 = Typeface.DEFAULT;
                        }
                        return typeface2 != null ? typeface2 : Typeface.DEFAULT;
                    }
                }
                typeface = Typeface.DEFAULT;
                return typeface;
            default:
                Map map2 = this.settings;
                if (map2 != null) {
                    String str2 = (String) JsonMaps.valueAtPath("titleFont", map2, true).cast(String.class, true);
                    if (str2 != null) {
                        FontRegistry typefaceMap2 = (FontRegistry) this.serviceConfig.payload;
                        Typeface typeface3 = (Typeface) typefaceMap2.fonts.get(str2);
                        if (typeface3 == null) {
                            typeface3 = Typeface.DEFAULT_BOLD;
                        }
                        return typeface3 != null ? typeface3 : Typeface.DEFAULT_BOLD;
                    }
                }
                typeface = Typeface.DEFAULT_BOLD;
                return typeface;
        }
    }
}
