package app.style;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Text sizes for each size category, and the scale used for each font key.
 */
public final class TypeScale {

    public final Object sizes;

    /** The Kotlin companion, which compiled callers load before createRangeAround. */
    public static final Companion Companion = new Companion();

    /**
     * Titles use 20, subtitles 18, body 14, and meta, source, date and author 12. Each is passed
     * through createRangeAround. With mapOf, a repeated key keeps its last value.
     */
    public static final Object FONT_STYLES = MapsKt.mapOf(
            new Pair<>(StyleKey.TITLE_FONT, createRangeAround(20f)),
            new Pair<>(StyleKey.SUBTITLE_FONT, createRangeAround(18f)),
            new Pair<>(StyleKey.BODY_FONT, createRangeAround(14f)),
            new Pair<>(StyleKey.META_FONT, createRangeAround(12f)),
            new Pair<>(StyleKey.SOURCE_FONT, createRangeAround(12f)),
            new Pair<>(StyleKey.DATE_FONT, createRangeAround(12f)),
            new Pair<>(StyleKey.AUTHOR_FONT, createRangeAround(12f))
    );

    /**
     * The scale around a normal size, four points each way as MediaHelpers.rangeAround spreads it
     * (center 16 gives 12, 16 and 20).
     */
    public static TypeScale createRangeAround(float normal) {
        return new TypeScale(normal - 4f, normal, normal + 4f);
    }

    public TypeScale(float small, float normal, float large) {
        // Each category holds the value exactly as given. No ordering between small, normal and
        // large is enforced.
        this.sizes = MapsKt.mapOf(
                new Pair<>(FontSize.SMALL, small),
                new Pair<>(FontSize.NORMAL, normal),
                new Pair<>(FontSize.LARGE, large)
        );
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
