/*
 * Resolves the look of one piece of UI from layered property maps and a theme. Every typed getter
 * goes through getProperty, which searches the merged properties (theme plus config layers, built
 * lazily by StyleInitializer), follows key aliases and falls back to the theme; the getter then
 * applies its own default. Subclasses feed the layers by overriding the section types and the base
 * and override property hooks. Colours and font specs are cached per instance, and colours also
 * per theme. Many short methods are other names for the same getters, serving the bindings that
 * call them.
 */
package app.style;

import android.graphics.Color;
import android.graphics.Typeface;

import color.ColorResolver;

import app.main.AppComponent;

import app.search2.ChildContext;

import kotlin.LazyKt;

import font.FontRegistry;

import gradient.GradientDirectionCompanion;

import app.json3.JsonMaps;
import app.json3.JsonValue;

import keys.StyleKeyCompanion;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StyleResolver {
   public final ChildContext context;
   /**
    * The last config layer; may be null.
    */
   public final Map customProperties;
   /**
    * When non-null, getTheme returns it without any lookup.
    */
   public final Theme theme;
   /**
    * Each lazy runs a StyleInitializer with the selector given below on first read, so the order
    * of these assignments does not matter.
    */
   public final kotlin.Lazy mergedProperties;
   public final kotlin.Lazy configProperties;
   public final kotlin.Lazy resolvedTheme;
   public final kotlin.Lazy spacingStep;
   public final kotlin.Lazy cornerRadius;
   public final kotlin.Lazy fontSize;
   /**
    * Holds getOverrideProperties, StyleKey to StyleKey, used both as the first config layer and to
    * pick the theme-side key.
    */
   public final kotlin.Lazy propertyAliases;
   /**
    * Holds getBaseProperties, which getFontSpec reads as StyleKey to TypeScale.
    */
   public final kotlin.Lazy fontScales;
   /**
    * Per-instance entries keyed by StyleKey: raw values from getProperty, colour ints and font
    * Pairs. getProperty only writes here, so its write for a key replaces a stored colour or font
    * spec, and the next typed read then recomputes it.
    */
   public final LinkedHashMap cache;

   public StyleResolver(ChildContext context, Map customProperties, Theme theme) {
      this.context = context;
      this.customProperties = customProperties;
      this.theme = theme;
      mergedProperties = LazyKt.lazy(new StyleInitializer(this, 3));
      configProperties = LazyKt.lazy(new StyleInitializer(this, 4));
      resolvedTheme = LazyKt.lazy(new StyleInitializer(this, 7));
      spacingStep = LazyKt.lazy(new StyleInitializer(this, 6));
      cornerRadius = LazyKt.lazy(new StyleInitializer(this, 0));
      fontSize = LazyKt.lazy(new StyleInitializer(this, 1));
      propertyAliases = LazyKt.lazy(new StyleInitializer(this, 5));
      fontScales = LazyKt.lazy(new StyleInitializer(this, 2));
      cache = new LinkedHashMap<>();
   }

   /**
    * True when the date falls on the current calendar day; fields 1 and 6 are Calendar.YEAR and
    * DAY_OF_YEAR, compared in the default time zone.
    */
   public static boolean isToday(Date date) {
      Calendar now = Calendar.getInstance();
      Calendar then = Calendar.getInstance();
      then.setTime(date);
      return now.get(1) == then.get(1) && now.get(6) == then.get(6);
   }

   /**
    * NONE means no own-section config layer; subclasses name their section here.
    */
   public SectionType getSectionType() {
      return SectionType.NONE;
   }

   public boolean omitEdgePadding() {
      // Edge padding is kept unless the flag is explicitly true.
      Boolean value = getBooleanProperty(StyleKey.OMIT_EDGE_PADDING);
      return value != null ? value.booleanValue() : false;
   }

   /**
    * Null or NONE adds no base-section config layer.
    */
   public SectionType getBaseSectionType() {
      return null;
   }

   /** The kind of section a style prefers to be shown in: none here; carousel and event header styles name theirs. */
   public Object getPreferredSectionType() {
      return null;
   }

   public boolean preferFullSpan() {
      Boolean value = getBooleanProperty(StyleKey.PREFER_FULL_SPAN);
      return value != null ? value.booleanValue() : false;
   }

   /**
    * One column unless the property holds a number.
    */
   public int getPreferredColumnSpan() {
      Integer span = getProperty(StyleKey.PREFERRED_COLUMN_SPAN).asInt();
      return span != null ? span.intValue() : 1;
   }

   public int getSeparatorColor() {
      return getColorProperty(StyleKey.SEPARATOR_COLOR);
   }

   public boolean isShadowEnabled() {
      Boolean value = getBooleanProperty(StyleKey.SHADOW_ENABLED);
      return value != null ? value.booleanValue() : false;
   }

   /**
    * The show flags default to true when unset; the layout flags above default to false.
    */
   public boolean showAuthor() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_AUTHOR);
      return value != null ? value.booleanValue() : true;
   }

   public boolean showBody() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_BODY);
      return value != null ? value.booleanValue() : true;
   }

   public boolean showDate() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_DATE);
      return value != null ? value.booleanValue() : true;
   }

   /**
    * The meta rows of the article that this style is for (its context): the date, location, start
    * date and end date rows (ArticleMetaField kinds 1 to 4) that the style asks for (SHOW_DATE,
    * SHOW_LOCATION, SHOW_START_DATE, SHOW_END_DATE set on). A context that is no article gives none.
    * The article page's template values and the article cells' bylines read them.
    */
   public List<app.article3.ArticleMetaField> metaFields() {
      List<app.article3.ArticleMetaField> fields = new java.util.ArrayList<>();
      if (context instanceof app.search2.LorvaTo) {
         StyleKey[] shown = {StyleKey.SHOW_DATE, StyleKey.SHOW_LOCATION, StyleKey.SHOW_START_DATE, StyleKey.SHOW_END_DATE};
         for (int i = 0; i < shown.length; i++) {
            // Only an explicit true counts, so an unset SHOW_DATE leaves showDate true yet adds no
            // date row.
            if (Boolean.TRUE.equals(getBooleanProperty(shown[i]))) {
               // i + 1 maps the array order onto kinds 1 to 4.
               fields.add(new app.article3.ArticleMetaField((app.search2.LorvaTo) context, i + 1));
            }
         }
      }
      return fields;
   }

   public boolean showMeta() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_META);
      return value != null ? value.booleanValue() : true;
   }

   public boolean showSeparator() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_SEPARATOR);
      return value != null ? value.booleanValue() : true;
   }

   public boolean showTitle() {
      Boolean value = getBooleanProperty(StyleKey.SHOW_TITLE);
      return value != null ? value.booleanValue() : true;
   }

   /** The style's spacing-dependent dimensions: each DimensionKey's value for its Spacing. */
   public final StyleDimensions getDimensions() {
      // Builds a new object on every call.
      return new StyleDimensions(getSpacingStep());
   }

   /** The named step (tight, normal, loose); grid sections read their numeric spacing as getSpacing. */
   public final Spacing getSpacingStep() {
      // Value of the selector 6 lazy: a named spacing or the theme's.
      return (Spacing) spacingStep.getValue();
   }

   public final String getStringProperty(StyleKey property) {
      return (String) getProperty(property).castTo(String.class, true);
   }

   public final List getListProperty(StyleKey property) {
      return (List) getProperty(property).castTo(List.class, true);
   }

   public int getTextBackgroundColor() {
      return getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
   }

   /**
    * The typeface and size come from getFontSpec and the colour from getColorProperty, each with
    * its own fallbacks and caching.
    */
   public final TextStyle getTextStyle(StyleKey fontProperty, StyleKey colorProperty) {
      kotlin.Pair fontSpec = getFontSpec(fontProperty);
      Typeface typeface = (Typeface) fontSpec.getFirst();
      float size = ((Number) fontSpec.getSecond()).floatValue();
      int color = getColorProperty(colorProperty);
      return new TextStyle(typeface, color, size);
   }

   public final Theme getTheme() {
      // Value of the selector 7 lazy, resolved once per instance.
      return (Theme) resolvedTheme.getValue();
   }

   public TextStyle getTitleTextStyle() {
      return getTextStyle(StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR);
   }

   /** The title style under the name the bindings and section headers use. */
   public TextStyle getTitleStyle() {
      return getTitleTextStyle();
   }

   /** The body style under the name the bindings use. */
   public TextStyle getBodyStyle() {
      return getBodyTextStyle();
   }

   /** The meta style under the name the bindings and the comment button use. */
   public final TextStyle getMetaStyle() {
      return metaStyle();
   }

   public final boolean isUpperCaseBody() {
      Boolean value = getBooleanProperty(StyleKey.UPPER_CASE_BODY);
      return value != null ? value.booleanValue() : false;
   }

   public boolean isUpperCaseDate() {
      Boolean value = getBooleanProperty(StyleKey.UPPER_CASE_DATE);
      return value != null ? value.booleanValue() : false;
   }

   public boolean isUpperCaseMeta() {
      Boolean value = getBooleanProperty(StyleKey.UPPER_CASE_META);
      return value != null ? value.booleanValue() : false;
   }

   public boolean isUpperCaseTitle() {
      Boolean value = getBooleanProperty(StyleKey.UPPER_CASE_TITLE);
      return value != null ? value.booleanValue() : false;
   }

   // Looks the property up in the merged properties (following key aliases) and falls back to the theme.
   public final JsonValue getProperty(StyleKey property) {
      // Built once on first read from the theme and config layers.
      Map merged = (Map) mergedProperties.getValue();
      StyleKey alias = null;
      JsonValue value;
      // A JSON null in the merged map counts as missing, so the theme is consulted.
      if (merged == null || (value = JsonMaps.valueAtPath(property.key, merged, true)).isNull()) {
         value = null;
      }
      Map values = this.cache;
      if (value != null) {
         String text = (String) value.castTo(String.class, false);
         // A string value that names another StyleKey is an alias, and the lookup restarts with
         // that key, as when a tab bar's BAR_COLOR holds TAB_BAR_COLOR's key. Only a key naming
         // itself stops this, so aliases must not form a longer loop.
         if (text != null) {
            alias = StyleKeyCompanion.fromKey(text);
         }
         if (alias != null && alias != property) {
            value = getProperty(alias);
         } else {
            // A value reached through an alias is not cached under this key.
            values.put(property, value);
         }
         return value;
      }
      Theme currentTheme = getTheme();
      Map aliases = (Map) propertyAliases.getValue();
      StyleKey themeKey;
      // The theme is read under the alias target when one exists, so a tab bar takes BAR_COLOR
      // from the theme's TAB_BAR_COLOR.
      if (aliases == null || (themeKey = (StyleKey) aliases.get(property)) == null) {
         themeKey = property;
      }
      Object raw = currentTheme.get(themeKey);
      if (raw != null) {
         values.put(property, new JsonValue(raw));
      }
      // Never returns null: a missing value comes back as a JsonValue around null and is not
      // cached.
      return new JsonValue(raw);
   }

   /**
    * Hooks for subclasses: base properties become fontScales and override properties become the
    * aliases; null means none.
    */
   public Map getBaseProperties() {
      return null;
   }

   public Map getOverrideProperties() {
      return null;
   }

   /**
    * Chooses the pattern by the date's age. The today pattern applies if set and the date is
    * today. Otherwise the older-date pattern applies to any date in an earlier calendar year, even
    * one a few days back. DATE_FORMAT applies within the current year or when the older-date
    * pattern is unset.
    */
   public final String formatDate(Date date) {
      String pattern = getStringProperty(StyleKey.DATE_FORMAT_FOR_TODAY);
      if (pattern == null || !isToday(date)) {
         pattern = getStringProperty(StyleKey.DATE_FORMAT_MORE_THAN_A_YEAR_AGO);
         if (pattern != null) {
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTime(date);
            if (now.get(1) == then.get(1)) {
               pattern = getStringProperty(StyleKey.DATE_FORMAT);
            }
         } else {
            pattern = getStringProperty(StyleKey.DATE_FORMAT);
         }
      }
      // With no pattern at all, today's dates show as HH:mm and others as dd MMMM yyyy; a set
      // today pattern with an unset DATE_FORMAT still reaches this for other days.
      if (pattern == null) {
         if (isToday(date)) {
            pattern = "HH:mm";
         } else {
            pattern = "dd MMMM yyyy";
         }
      }
      // Formatted in the app config's locale; a malformed pattern makes SimpleDateFormat throw.
      return new SimpleDateFormat(pattern, context.getAppConfig().getLocale()).format(date);
   }

   public final TextStyle getAuthorTextStyle() {
      return getTextStyle(StyleKey.AUTHOR_FONT, StyleKey.AUTHOR_TEXT_COLOR);
   }

   public int getBackgroundColor() {
      return getColorProperty(StyleKey.BACKGROUND_COLOR);
   }

   public final TextStyle getLabelTextStyle() {
      kotlin.Pair fontSpec = getFontSpec(StyleKey.TITLE_FONT);
      Typeface typeface = (Typeface) fontSpec.getFirst();
      // Title typeface with colour -1, which as an ARGB int is opaque white, at a fixed size of
      // 10.
      return new TextStyle(typeface, -1, 10.0F);
   }

   public final TextStyle getBodyTextStyle() {
      return getTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR);
   }

   public final Boolean getBooleanProperty(StyleKey property) {
      return (Boolean) getProperty(property).castTo(Boolean.class, true);
   }

   /** getBooleanProperty under the name that the bulletin cell uses. */
   public final Boolean getBooleanOption(StyleKey property) {
      return getBooleanProperty(property);
   }

   /** getTextStyle under the name that the bulletin cell uses. */
   public final TextStyle getStyleFor(StyleKey fontProperty, StyleKey colorProperty) {
      return getTextStyle(fontProperty, colorProperty);
   }

   public final int getColorProperty(StyleKey property) {
      // Tries the style's own value first: the per-instance cache, then getProperty, which already
      // includes the theme.
      Integer parsed = getParsedColorProperty(property);
      if (parsed != null) {
         return parsed;
      }
      Theme currentTheme = getTheme();
      Map aliases = (Map) propertyAliases.getValue();
      StyleKey themeKey;
      // Otherwise the theme is read directly under the aliased key.
      if (aliases == null || (themeKey = (StyleKey) aliases.get(property)) == null) {
         themeKey = property;
      }
      // Dark mode selects which variant ColorResolver returns.
      boolean darkMode = context.getRouter().isDarkMode();
      // Parsed colors are cached on the Theme, keyed by the theme-side key and the dark mode, so
      // every Style sharing that theme reuses them.
      LinkedHashMap colorCache = currentTheme.colorCache;
      // A List compares by content, so equal key and mode pairs hit the same entry.
      Object colorKey = java.util.Arrays.asList(themeKey, darkMode);
      Object cached = colorCache.get(colorKey);
      Integer color = null;
      Integer cachedColor;
      if (cached instanceof Integer) {
         cachedColor = (Integer) cached;
      } else {
         cachedColor = null;
      }
      int intValue;
      if (cachedColor != null) {
         intValue = cachedColor;
      } else {
         Object raw = currentTheme.get(themeKey);
         String colorString = ColorResolver.resolve(new JsonValue(raw), darkMode);
         if (colorString != null && colorString.length() != 0) {
            try {
               color = Color.parseColor(colorString);
            } catch (Throwable e) {}
            if (raw != null && color != null) {
               colorCache.put(colorKey, color);
               intValue = color;
            } else {
               // yellow marks a color that could not be resolved
               intValue = -256;
            }
         } else {
            // An empty or unresolved colour string takes the same yellow fallback, -256 being
            // 0xFFFFFF00.
            intValue = -256;
         }
      }
      // Stored per instance even for the fallback, so later reads return it from
      // getParsedColorProperty without parsing; this entry is keyed by the property alone, not by
      // dark mode.
      cache.put(property, new JsonValue(intValue));
      return intValue;
   }

   public final Integer getParsedColorProperty(StyleKey property) {
      LinkedHashMap values = this.cache;
      JsonValue cached = (JsonValue) values.get(property);
      Integer color;
      if (cached != null) {
         // An entry that yields no int is resolved again below.
         color = cached.asInt();
      } else {
         color = null;
      }
      if (color != null) {
         return color;
      }
      String colorString = ColorResolver.resolve(getProperty(property), context.getRouter().isDarkMode());
      if (colorString != null && colorString.length() != 0) {
         Integer parsed = null;
         try {
            parsed = Color.parseColor(colorString);
         } catch (Throwable e) {}
         if (parsed != null) {
            values.put(property, new JsonValue(parsed));
            return parsed;
         }
      }
      // Null when nothing parses; callers choose their own default.
      return null;
   }

   public SectionType getThemeSectionType() {
      return null;
   }

   public int getCornerRadius() {
      // Value of the selector 0 lazy: a named radius, a number, or the theme's radius.
      return ((Number) cornerRadius.getValue()).intValue();
   }

   /** A row's second line takes the body style; the bindings read it by this name. */
   public TextStyle getSubtitleStyle() {
      return getBodyStyle();
   }

   /** The date style under the name the date rows read it by. */
   public TextStyle getDateStyle() {
      return getDateTextStyle();
   }

   /** The label style under the name the collapsing navigation bar reads it by. */
   public final TextStyle labelStyle() {
      return getLabelTextStyle();
   }

   /** The search field's text takes the body style. */
   public final TextStyle inputStyle() {
      return getBodyStyle();
   }

   /** A message under a title (an error page's text) takes the body style. */
   public final TextStyle getMessageStyle() {
      return getBodyStyle();
   }

   /**
    * The case flags under the names the row bindings hand to ViewUtils.setTextWithCase: a title
    * follows the title flags, a subtitle the body flags, as it takes the body style.
    */
   public final boolean isTitleUppercase() {
      return isUpperCaseTitle();
   }

   public final boolean isTitleLowercase() {
      return isLowerCaseTitle();
   }

   public final boolean isSubtitleUppercase() {
      return isUpperCaseBody();
   }

   public final boolean isSubtitleLowercase() {
      return isLowerCaseBody();
   }

   public final boolean capitalizeTitle() {
      return isUpperCaseTitle();
   }

   public final boolean titleTextFlag() {
      return isLowerCaseTitle();
   }

   public final boolean capitalizeSubtitle() {
      return isUpperCaseBody();
   }

   public final boolean subtitleTextFlag() {
      return isLowerCaseBody();
   }

   /** The bindings lift a cell whose shadow is enabled. */
   public boolean hasElevation() {
      return isShadowEnabled();
   }

   /** The media image's corner radius (ViewUtils.bindImage), the cell's own. */
   public final int imageOption() {
      return getCornerRadius();
   }

   public final TextStyle getDateTextStyle() {
      return getTextStyle(StyleKey.DATE_FONT, StyleKey.DATE_TEXT_COLOR);
   }

   public final Float getFloatProperty(StyleKey property) {
      return getProperty(property).asFloat();
   }

   // Returns the typeface and the point size for a font property.
   public final kotlin.Pair getFontSpec(StyleKey property) {
      LinkedHashMap values = this.cache;
      JsonValue cached = (JsonValue) values.get(property);
      kotlin.Pair spec;
      if (cached != null) {
         spec = (kotlin.Pair) cached.castTo(kotlin.Pair.class, true);
      } else {
         spec = null;
      }
      if (spec != null) {
         return spec;
      }
      String family = getFontFamily(property);
      Map scales = (Map) fontScales.getValue();
      // Size falls back to 32 when a scale lacks the selected FontSize, and to 16 when neither the
      // style's fontScales nor TypeScale.FONT_STYLES has a scale for the key.
      float size = 32.0F;
      kotlin.Lazy currentFontSize = fontSize;
      TypeScale scale;
      // The style's own scale, such as a tab bar's 6, 10, 14 for TITLE_FONT, wins over the shared
      // FONT_STYLES.
      if (scales != null && (scale = (TypeScale) scales.get(property)) != null) {
         FontSize selectedSize = (FontSize) currentFontSize.getValue();
         Float scaled = (Float) ((Map) scale.sizes).get(selectedSize);
         if (scaled != null) {
            size = scaled;
         }
      } else {
         FontSize selectedSize = (FontSize) currentFontSize.getValue();
         TypeScale defaultScale = (TypeScale) ((Map) TypeScale.FONT_STYLES).get(property);
         if (defaultScale != null) {
            Float scaled = (Float) ((Map) defaultScale.sizes).get(selectedSize);
            if (scaled != null) {
               size = scaled;
            }
         } else {
            size = 16.0F;
         }
      }
      // The family name is looked up in the app's font registry; an unknown family uses
      // Typeface.DEFAULT.
      Typeface typeface = (Typeface) ((FontRegistry) ((AppComponent) context.getRootContext().root.component).settingsConfig.payload).fonts.get(family);
      Typeface resolvedTypeface = typeface == null ? Typeface.DEFAULT : typeface;
      Float boxedSize = size;
      kotlin.Pair created = new kotlin.Pair(resolvedTypeface, boxedSize);
      // Cached until a getProperty call for the same key replaces the entry.
      values.put(property, new JsonValue(created));
      return created;
   }

   /** getFontSpec as a Pair (typeface first, point size second), as the tablet bar's bindings read it. */
   public final android.util.Pair getFont(StyleKey property) {
      kotlin.Pair spec = getFontSpec(property);
      return new android.util.Pair(spec.getFirst(), spec.getSecond());
   }

   public final String getFontFamily(StyleKey property) {
      // Checks the style's value first (including the theme under any alias), then the theme under
      // the unaliased key, then Arial.
      String family = getStringProperty(property);
      if (family != null) {
         return family;
      }
      Theme currentTheme = getTheme();
      Object raw = currentTheme.get(property);
      String themeFamily;
      if (raw instanceof String) {
         themeFamily = (String) raw;
      } else {
         themeFamily = null;
      }
      return themeFamily == null ? "Arial" : themeFamily;
   }

   public GradientDirection getGradientDirection() {
      String text = getStringProperty(StyleKey.GRADIENT_DIRECTION);
      GradientDirection direction;
      if (text != null) {
         direction = GradientDirectionCompanion.fromKey(text);
         if (direction != null) {
            return direction;
         }
      }
      // Missing or unknown names give DOWN.
      direction = GradientDirection.DOWN;
      return direction;
   }

   public Integer getGradientEndColor() {
      Integer color = getParsedColorProperty(StyleKey.GRADIENT_END_COLOR);
      // An unset end colour defaults to 0, fully transparent.
      return color == null ? Integer.valueOf(0) : color;
   }

   public Integer getGradientStartColor() {
      Integer color = getParsedColorProperty(StyleKey.GRADIENT_START_COLOR);
      // An unset start colour defaults to a translucent black.
      return color == null ? Integer.valueOf(Color.parseColor("#A6000000")) : color;
   }

   public final Integer getIntegerProperty(StyleKey property) {
      return getProperty(property).asInt();
   }

   public final boolean isLowerCaseBody() {
      Boolean value = getBooleanProperty(StyleKey.LOWER_CASE_BODY);
      return value != null ? value.booleanValue() : false;
   }

   public final boolean isLowerCaseDate() {
      Boolean value = getBooleanProperty(StyleKey.LOWER_CASE_DATE);
      return value != null ? value.booleanValue() : false;
   }

   public final boolean isLowerCaseMeta() {
      Boolean value = getBooleanProperty(StyleKey.LOWER_CASE_META);
      return value != null ? value.booleanValue() : false;
   }

   public final boolean isLowerCaseTitle() {
      Boolean value = getBooleanProperty(StyleKey.LOWER_CASE_TITLE);
      return value != null ? value.booleanValue() : false;
   }

   public final TextStyle metaStyle() {
      return getTextStyle(StyleKey.META_FONT, StyleKey.META_TEXT_COLOR);
   }

   public Float getMinimumWidth() {
      // No default: the value may be null.
      return getFloatProperty(StyleKey.MINIMUM_WIDTH);
   }
}
