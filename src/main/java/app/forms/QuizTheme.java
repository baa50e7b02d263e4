package app.forms;

import app.media3.MediaHelpers;
import app.navbar.NavBarStyle;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.TextStyle;

import java.util.Map;

import kotlin.Pair;


/**
 * Header style for quiz sections. The section type is always SectionType.QUIZ.
 */
public final class QuizTheme extends NavBarStyle {
   public final SectionType type;

   public QuizTheme(ChildContext context) {
      super(context);
      this.type = SectionType.QUIZ;
   }

   @Override
   public final SectionType getSectionType() {
      return this.type;
   }

   @Override
   public final Map getBaseProperties() {
      // The header body font gets a base value built by createRangeAround around 17.
      return kotlin.collections.MapsKt.mapOf(new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, app.style.TypeScale.createRangeAround(17.0F)));
   }

   @Override
   public final int getBarColor() {
      return this.getColorProperty(StyleKey.HEADER_BACKGROUND_COLOR);
   }

   @Override
   public final Map getOverrideProperties() {
      // Each pair points a header key at another style key. Header background, text and icon
      // colors, and the body font, follow the theme's alternative, light-text and title keys.
      return kotlin.collections.MapsKt.mapOf(
         new Pair[]{
            new Pair(StyleKey.HEADER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR),
            new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.TITLE_FONT),
            new Pair(StyleKey.HEADER_BACKGROUND_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
            new Pair(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR)
         }
      );
   }

   @Override
   public final TextStyle getTextStyle() {
      // Both keys are redirected in getOverrideProperties, so this style follows TITLE_FONT and
      // LIGHT_TEXT_COLOR.
      return this.getTextStyle(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.HEADER_BACKGROUND_TEXT_COLOR);
   }
}
