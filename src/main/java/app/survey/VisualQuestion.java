/*
 * Renders a survey item either as a standalone image or as a rating scale. For the rating form it
 * reports the chosen rating and a required-field error when that rating is missing or zero. Values
 * are read back from the cached rendered page, whose first item holds the rating.
 */
package app.survey;

import app.settings.TableSection;

import app.settings.TableItem;

import app.table.items.ImageItem;

import app.table.items.RatingItem;

import app.layout.ItemsView;
import app.plugin.PluginHelper;

import app.json3.JsonMaps;

import i18n.StringKey;

import java.util.Map;
import java.util.Collections;

/*
 ============
 VisualQuestion
 ============

 Variant 0 shows an image; any other variant shows a rating scale.
 */
public final class VisualQuestion extends SurveyQuestion {

    /**
     * buildPage treats any non-zero value as the rating form, but getDefaultValue and
     * getErrorMessage read a rating only for 1; other values fall back to the base class.
     */
    public final int variant;

    public VisualQuestion(int index, Map attributes, QuestionGroup group, SurveyScreen table, int variant) {
        super(index, attributes, group, table);
        this.variant = variant;
    }

    /*
     ============================
     Block Builder
     ============================
     */

    @Override
    public final TableSection buildPage() {
        switch (variant) {
            case 0:
                final String imageUrl = (String) JsonMaps.valueAtPath("imageUrl", this.attributes, true).castTo(String.class, false);
                TableSection question = null;

                // With no imageUrl the question yields no section at all.
                if (imageUrl != null) {
                    question = new TableSection(Collections.singletonList(new ImageItem(imageUrl, table)), null, null, null, table, 110);
                }
                return question;

            default: {
                Double scaleResult = (Double) JsonMaps.valueAtPath("scale", this.attributes, true).castTo(Double.class, true);
                // The scale arrives as a double and is truncated to int, 5.0 giving 5; a missing
                // scale passes null to RatingItem.
                Integer scale = scaleResult != null ? (int) scaleResult.doubleValue() : null;
                return ItemsView.createItemsView(Collections.singletonList(new RatingItem(scale, table)), null, getText(), table);
            }
        }
    }

    /*
     ============================
     Validation Methods
     ============================
     */

    @Override
    public Object getDefaultValue() {
        switch (variant) {
            case 1:
                final TableSection rendered = getRenderedPage();
                final TableItem item = rendered != null && rendered.items != null
                        ? (TableItem) kotlin.collections.CollectionsKt.firstOrNull(rendered.items) : null;

                final RatingItem ratingItem = item instanceof RatingItem ? (RatingItem) item : null;
                // The rating is cast to int; no page, no first item, or a first item that is not a
                // RatingItem gives null.
                return ratingItem != null ? (int) ratingItem.rating : null;
            default:
                return super.getDefaultValue();
        }
    }

    @Override
    public String getErrorMessage() {
        switch (variant) {
            case 1: {
                String message = null;
                if (isRequired()) {
                    final Object value = getDefaultValue();
                    final Integer rating = value instanceof Integer ? (Integer) value : null;
                    // A rating of 0 counts as no answer, so a required question fails both when
                    // the rating is unset and when it is left at zero.
                    if (rating == null || rating.intValue() == 0) {
                        message = table.context.getSettingsManager().get(StringKey.SURVEY_ERROR_QUESTION_RATING);
                    }
                }
                return message;
            }
            default:
                return super.getErrorMessage();
        }
    }
}
