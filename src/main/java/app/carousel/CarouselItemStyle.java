package app.carousel;

import Bb.Intrinsics;
import app.search2.ChildContext;
import app.style.GradientDirection;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import core.ArticleMeta;
import app.collections.MapUtils;

import java.util.Map;

public final class CarouselItemStyle extends StyleResolver {
    public final SectionType itemType = SectionType.CAROUSEL_ITEM;

    /**
     * The null check runs only after the superclass constructor has already received the context.
     */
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
        // Text background takes the theme colour, and both title and date text take the light text
        // colour.
        return MapUtils.mapOf(
                new ArticleMeta(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR),
                new ArticleMeta(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
                new ArticleMeta(StyleKey.DATE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR)
        );
    }

    @Override
    public GradientDirection getGradientDirection() {
        GradientDirection gradientDirection;
        String gradientDirectionString = getStringProperty(StyleKey.GRADIENT_DIRECTION);

        if (gradientDirectionString != null) {
            gradientDirection = GradientDirection.Companion.fromString(gradientDirectionString);
            if (gradientDirection == null) {
                return GradientDirection.UP;
            }
        } else {
            gradientDirection = GradientDirection.UP;
        }

        return gradientDirection;
    }
}
