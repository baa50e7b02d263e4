package app.forms;

import app.media3.MediaHelpers;
import app.search2.RootContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.TextStyle;
import app.wizard.TopBarPage;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Style for the quiz result page. The section type is always SectionType.QUIZ.
 */
public final class ResultTheme extends TopBarPage {
   public final SectionType type = SectionType.QUIZ;
   /**
    * These initializers run after the superclass constructor returns and before the constructor
    * body. So the colors are read only once the base style is built.
    */
   public final int headerBackgroundColor = this.getColorProperty(StyleKey.HEADER_BACKGROUND_COLOR);
   public final int selectedAnswerBackgroundColor = this.getColorProperty(StyleKey.SELECTED_ANSWER_BACKGROUND_COLOR);
   public final int answerBackgroundColor = this.getColorProperty(StyleKey.ANSWER_BACKGROUND_COLOR);
   public final int selectedAlternativeTextColor = this.getColorProperty(StyleKey.SELECTED_ALTERNATIVE_TEXT_COLOR);
   public final int alternativeTextColor = this.getColorProperty(StyleKey.ALTERNATIVE_TEXT_COLOR);
   public final TextStyle selectedResultCountFont;
   public final TextStyle resultCountFont;
   public final int footerButtonBackgroundColor;
   public final int footerButtonTextColor;
   public final int disabledColor;
   public final int noColor = -1;
   /** The cards' stroke colour (guessed key: the default border colour). */
   public final int borderColor = this.getColorProperty(StyleKey.BORDER_DEFAULT);

   public ResultTheme(RootContext context, Map parentProperties) {
      super(context, parentProperties, 4);
      this.getColorProperty(StyleKey.RESULT_TEXT_COLOR);
      this.getColorProperty(StyleKey.SELECTED_RESULT_TEXT_COLOR);
      this.footerButtonBackgroundColor = this.getColorProperty(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR);
      this.footerButtonTextColor = this.getColorProperty(StyleKey.FOOTER_BUTTON_TEXT_COLOR);
      // The selected count pairs with SELECTED_RESULT_TEXT_COLOR, which is redirected to
      // LIGHT_TEXT_COLOR. The plain count pairs with RESULT_TEXT_COLOR, which is redirected to
      // BODY_TEXT_COLOR.
      this.selectedResultCountFont = this.getTextStyle(StyleKey.SELECTED_RESULT_COUNT_FONT, StyleKey.SELECTED_RESULT_TEXT_COLOR);
      this.resultCountFont = this.getTextStyle(StyleKey.RESULT_COUNT_FONT, StyleKey.RESULT_TEXT_COLOR);
      this.getTextStyle(StyleKey.FOOTER_BUTTON_FONT, StyleKey.FOOTER_BUTTON_TEXT_COLOR);
      this.getColorProperty(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR);
      this.disabledColor = this.getColorProperty(StyleKey.DISABLED_COLOR);
   }

   /** getTextStyle under the name that the results binding calls. */
   public final TextStyle getFontStyle(StyleKey font, StyleKey color) {
      return this.getTextStyle(font, color);
   }

   /** The footer's text style: the footer button's font in its text colour. */
   public final TextStyle getFooterStyle() {
      return this.getTextStyle(StyleKey.FOOTER_BUTTON_FONT, StyleKey.FOOTER_BUTTON_TEXT_COLOR);
   }

   @Override
   public final SectionType getSectionType() {
      return this.type;
   }

   @Override
   public final Map getBaseProperties() {
      // Base font values, each built around one number. The count fonts are the largest at 40, and
      // the explanation title is the smallest at 11.
      return MapsKt.mapOf(
         new Pair[]{
            new Pair(StyleKey.HEADER_BACKGROUND_TITLE_FONT, app.style.TypeScale.createRangeAround(34.0F)),
            new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, app.style.TypeScale.createRangeAround(20.0F)),
            new Pair(StyleKey.RESULT_TITLE_FONT, app.style.TypeScale.createRangeAround(17.0F)),
            new Pair(StyleKey.EXPLANATION_TITLE_FONT, app.style.TypeScale.createRangeAround(11.0F)),
            new Pair(StyleKey.RESULT_FONT, app.style.TypeScale.createRangeAround(15.0F)),
            new Pair(StyleKey.SELECTED_RESULT_FONT, app.style.TypeScale.createRangeAround(15.0F)),
            new Pair(StyleKey.BODY_FONT, app.style.TypeScale.createRangeAround(15.0F)),
            new Pair(StyleKey.RESULT_COUNT_FONT, app.style.TypeScale.createRangeAround(40.0F)),
            new Pair(StyleKey.SELECTED_RESULT_COUNT_FONT, app.style.TypeScale.createRangeAround(40.0F)),
            new Pair(StyleKey.PROGRESSBAR_TITLE_FONT, app.style.TypeScale.createRangeAround(13.0F)),
            new Pair(StyleKey.FOOTER_BUTTON_FONT, app.style.TypeScale.createRangeAround(13.0F))
         }
      );
   }

   @Override
   public final Map getOverrideProperties() {
      // A selected answer takes an ALTERNATIVE_THEME_COLOR background with LIGHT_TEXT_COLOR text.
      // An unselected answer takes a TEXT_BACKGROUND_COLOR background with ALTERNATIVE_THEME_COLOR
      // text, so the two swap roles. Footer buttons use THEME_COLOR with light text. Every font
      // listed here follows TITLE_FONT.
      return MapsKt.mapOf(
         new Pair[]{
            new Pair(StyleKey.HEADER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR),
            new Pair(StyleKey.HEADER_BACKGROUND_TITLE_FONT, StyleKey.TITLE_FONT),
            new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.TITLE_FONT),
            new Pair(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR, StyleKey.THEME_COLOR),
            new Pair(StyleKey.FOOTER_BUTTON_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
            new Pair(StyleKey.HEADER_BACKGROUND_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
            new Pair(StyleKey.SELECTED_ALTERNATIVE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
            new Pair(StyleKey.SELECTED_ANSWER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR),
            new Pair(StyleKey.ANSWER_BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR),
            new Pair(StyleKey.ALTERNATIVE_TEXT_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR),
            new Pair(StyleKey.SELECTED_RESULT_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
            new Pair(StyleKey.RESULT_TEXT_COLOR, StyleKey.BODY_TEXT_COLOR),
            new Pair(StyleKey.EXPLANATION_TITLE_FONT, StyleKey.TITLE_FONT),
            new Pair(StyleKey.PROGRESSBAR_TITLE_FONT, StyleKey.TITLE_FONT),
            new Pair(StyleKey.FOOTER_BUTTON_FONT, StyleKey.TITLE_FONT)
         }
      );
   }
}
