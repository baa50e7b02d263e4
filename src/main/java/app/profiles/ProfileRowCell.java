package app.profiles;

import com.renmetix.tzorg.R;

import app.search2.ChildContext;

import app.main.AppComponent;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import lambdas.SwitchLambda;

import app.style.LocalImageResource;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.style.TypeScale;

import i18n.StringKey;
import i18n.Translator;

/**
 * Style for a profile row: fixed font scales, header colour taken from the theme, and a checkmark
 * text and avatar image that both have fallbacks.
 */
public final class ProfileRowCell extends StyleResolver {
    public final Lazy lazyFonts;

    public ProfileRowCell(ChildContext childContext, Map map) {
        super(childContext, map, null);
        this.lazyFonts = LazyKt.lazy(new SwitchLambda(this, 23));
    }

    @Override // app.style.StyleResolver
    public SectionType getSectionType() {
        return SectionType.PROFILE_ROW;
    }

    @Override // app.style.StyleResolver
    public Map getBaseProperties() {
        // Each TypeScale holds three values. Headers use 13/19/22, titles 10/16/20 and body
        // 8/12/16.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.HEADER_FONT, new TypeScale(13.0f, 19.0f, 22.0f)), new Pair(StyleKey.TITLE_FONT, new TypeScale(10.0f, 16.0f, 20.0f)), new Pair(StyleKey.BODY_FONT, new TypeScale(8.0f, 12.0f, 16.0f))});
    }

    public final String getCheckmarkDescription() {
        Translator settingsManager = this.context.getSettingsManager();
        StringKey stringKey = StringKey.OK;
        // A translated "contentDescriptions.checkmark" entry wins. Without one, the text comes
        // from the app's own checkmark string resource.
        String description = settingsManager.lookup("contentDescriptions.checkmark");
        if (description == null) {
            description = ((AppComponent) this.context.getRootContext().holder.value).context.getString(R.string.checkmark);
        }
        return description;
    }

    @Override // app.style.StyleResolver
    public Map getOverrideProperties() {
        // The header text colour follows the theme colour instead of a value of its own.
        return MapsKt.mapOf(new Pair(StyleKey.HEADER_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    public final LocalImageResource getAvatarFallback() {
        LocalImageResource localImageResource = null;
        // The bundled "avatar_fallback" image is returned when no style value is set or when the
        // value does not resolve.
        LocalImageResource fallback = new LocalImageResource("avatar_fallback", null);
        String stringProperty = getStringProperty(StyleKey.AVATAR_FALL_BACK);
        if (stringProperty != null) {
            ChildContext childContext = this.context;
            // Asset paths are resolved against the router's asset root.
            LocalImageResource resolved = childContext.getAppConfig().getImageResource(stringProperty, childContext.getRouter().isDarkMode());
            if (resolved != null) {
                // A resolved asset still keeps the bundled image as its fallback.
                localImageResource = LocalImageResource.withFallback(resolved, fallback);
            }
            if (localImageResource != null) {
                fallback = localImageResource;
            }
        }
        return fallback;
    }

    /** The avatar placeholder (getAvatarFallback) under the name the row binding reads it by. */
    public final LocalImageResource getPlaceholder() {
        return getAvatarFallback();
    }

    /** The avatar's image while the picture loads or when there is none, as ProfileAvatar takes it. */
    public final LocalImageResource getAvatarStyle() {
        return getAvatarFallback();
    }

    /** The name's style (the title style) under the name the composable profile cell reads it by. */
    public final TextStyle getNameTextStyle() {
        return getTitleStyle();
    }

    /** The job title's style under the name the composable profile cell reads it by. */
    public final TextStyle getSubtitleTextStyle() {
        return getSubtitleStyle();
    }
}
