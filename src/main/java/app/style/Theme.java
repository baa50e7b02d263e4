package app.style;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import radius.CornerRadiusCompanion;
import spacing.SpacingCompanion;

/**
 * A named set of style values from the app config (themeColor, cornerRadius, spacing, ...), that
 * a Style falls back to for what its own properties leave unset.
 */
public final class Theme {
    public final String name;
    public final Map properties;
    /** Colours parsed from this theme, by StyleKey, shared by every Style that uses it. */
    public final LinkedHashMap colorCache = new LinkedHashMap();
    /** The theme's named corner radius; NONE when unset or unknown. */
    public final Lazy cornerRadius;
    /** The theme's named spacing; NORMAL when unset or unknown. */
    public final Lazy spacing;

    /**
     * The styles bundled with the app, by name: one per social source type, holding its brand
     * colour (StyleDefaults). A style name that the remote config lacks falls back to these
     * (AppUtils.resolveConfigChain), as a source's raw type names its style.
     */
    @SuppressWarnings("unchecked")
    public static final Map<String, Theme> bundledStyles = (Map<String, Theme>) StyleDefaults.SOCIAL_STYLE.invoke();

    /**
     * The key whose value a style key without a default of its own takes
     * (AppUtils.resolveColorForKey): a colour key falls back to the colour it names.
     */
    public static final Map<StyleKey, StyleKey> fallbackKeys = Map.of(
            StyleKey.ERROR_COLOR, StyleKey.ERROR,
            StyleKey.SUCCESS_COLOR, StyleKey.SUCCESS,
            StyleKey.WARNING_COLOR, StyleKey.WARNING);

    public Theme(String name, Map properties) {
        this.name = name;
        this.properties = properties;
        this.cornerRadius = LazyKt.lazy(() -> {
            Object key = get(StyleKey.CORNER_RADIUS);
            CornerRadius radius = key instanceof String ? CornerRadiusCompanion.fromKey((String) key) : null;
            return radius != null ? radius : CornerRadius.NONE;
        });
        this.spacing = LazyKt.lazy(() -> {
            Object key = get(StyleKey.SPACING);
            Spacing value = key instanceof String ? SpacingCompanion.fromKey((String) key) : null;
            return value != null ? value : Spacing.NORMAL;
        });
    }

    /** The theme's own values, as the config chain merges them (AppUtils.resolveConfigChain). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getProperties() {
        return properties;
    }

    /** The theme's raw value for key, or null. */
    public Object get(StyleKey key) {
        return properties != null ? properties.get(key.key) : null;
    }
}
