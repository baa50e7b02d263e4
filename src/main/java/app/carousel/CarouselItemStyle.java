/*
 * Style for a single carousel item. It reports the carousel-item section type, pairs three text
 * color keys with replacement keys, and reads the gradient direction from the parameters, falling
 * back to UP.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;
import app.search2.ChildContext;
import app.style.GradientDirection;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import kotlin.Pair;
import gradient.GradientDirectionCompanion;
import app.collections.MapUtils;

import java.util.Map;

public final class CarouselItemStyle extends StyleResolver {
    public final SectionType itemType = SectionType.CAROUSEL_ITEM;

    public CarouselItemStyle(final ChildContext context, final Map<String, ?> params) {
        super(context, params, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public SectionType getSectionType() {
        return itemType;
    }

    @Override
    public Map<StyleKey, StyleKey> getOverrideProperties() {
        // Pairs the text background color with the theme color key, and the title and date text
        // colors with the light text color key. How these pairs are applied is left to the
        // StyleResolver base.
        return MapUtils.mapOf(
                new Pair(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR),
                new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
                new Pair(StyleKey.DATE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR)
        );
    }

    @Override
    public GradientDirection getGradientDirection() {
        GradientDirection gradientDirection;
        String gradientDirectionString = getStringProperty(StyleKey.GRADIENT_DIRECTION);

        // A missing GRADIENT_DIRECTION and one that fromKey cannot map both give UP.
        if (gradientDirectionString != null) {
            gradientDirection = GradientDirectionCompanion.fromKey(gradientDirectionString);
            if (gradientDirection == null) {
                return GradientDirection.UP;
            }
        } else {
            gradientDirection = GradientDirection.UP;
        }

        return gradientDirection;
    }
}
