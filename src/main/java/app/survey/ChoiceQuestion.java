/*
 * Models a survey question in two forms chosen by variant: 0 renders the answers list as radio
 * check boxes and yields the chosen answer's integer id, and 1 renders a single text field,
 * multiline when the attributes ask for it. The lazily read choices value holds a List for variant
 * 0 and a Boolean for variant 1, so buildPage and getDefaultValue must agree with the constructor
 * on which kind was loaded. getErrorMessage relies on getDefaultValue, which reads the cached
 * rendered page rather than the attributes, so validation follows the current state of those
 * items.
 */
package app.survey;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.settings.TableSection;

import app.settings.TableItem;

import app.settings2.PreferenceOption;

import app.table.items.CheckBoxItem;

import app.table.items.MultilineValueItem;

import app.table.items.SimpleTextItem;

import app.json3.JsonMaps;

import app.observable.ObservableFlag;

import app.layout.ItemsView;
import app.plugin.PluginHelper;

import kotlin.LazyKt;

import i18n.StringKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Collections;

/*
 ============
 ChoiceQuestion
 ============
 */
public final class ChoiceQuestion extends SurveyQuestion {

    /**
     * Selects the question form: 0 for a single-choice list, 1 for a free-text answer.
     */
    public final int variant;
    /**
     * Computed once on first getValue by QuestionProperties: kind 4 gives the multiline flag,
     * false when absent, and kind 3 gives the raw answers list.
     */
    public final Lazy choices;

    public ChoiceQuestion(int index, Map attributes, QuestionGroup group, SurveyScreen table, int variant) {
        super(index, attributes, group, table);
        this.variant = variant;

        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(table, "table");
                this.choices = LazyKt.lazy(new QuestionProperties(4, attributes));
                break;
            default:
                Intrinsics.checkNotNullParameter(table, "table");
                this.choices = LazyKt.lazy(new QuestionProperties(3, attributes));
                break;
        }
    }

    /*
     ============================
     Block Builder
     ============================
     */

    @Override
    public final TableSection buildPage() {
        switch (variant) {
            case 0: {
                final List choices = (List) this.choices.getValue();
                TableSection question = null;
                ArrayList options;

                // A missing answers list yields no section at all (null), while an empty list
                // still yields a section with no options.
                if (choices != null) {
                    options = new ArrayList();
                    for (Map choice : (Iterable<Map>) choices) {
                        // Answer ids arrive as doubles and pass through an int cast, so 7.0
                        // becomes the tag "7" and 7.9 also becomes "7".
                        final Double id = (Double) JsonMaps.valueAtPath("id", choice, true).castTo(Double.class, true);
                        final String tag = id != null ? Integer.valueOf((int) id.doubleValue()).toString() : null;
                        final String text = (String) JsonMaps.valueAtPath("text", choice, true).castTo(String.class, true);

                        // An answer lacking either an id or a text is skipped rather than shown
                        // blank.
                        final CheckBoxItem option = tag != null && text != null
                                ? new CheckBoxItem(null, new PreferenceOption(tag, text, "radio"), false, table) : null;
                        if (option != null) {
                            options.add(option);
                        }
                    }
                } else {
                    options = null;
                }

                return options != null ? ItemsView.createItemsView(options, null, getText(), table) : question;
            }

            default: {
                final Boolean multiline = (Boolean) this.choices.getValue();
                final SimpleTextItem result;
                // choices holds kind 4's result here, which falls back to false, so this unboxing
                // sees a Boolean.
                if (multiline) {
                    result = new MultilineValueItem(null, null, null, table, 23);
                } else {
                    Intrinsics.checkNotNullParameter(table, "table");
                    result = new SimpleTextItem(null, null, null, table);
                }

                return ItemsView.createItemsView(Collections.singletonList(result), null, getText(), table);
            }
        }
    }

    /*
     ============================
     Validation Methods
     ============================
     */

    @Override
    public final Object getDefaultValue() {
        switch (variant) {
            case 0: {
                // getRenderedPage returns the cached section, so each call inspects the same item
                // objects and sees their current selection flags.
                final TableSection rendered = getRenderedPage();
                TableItem item = null;
                if (rendered != null && rendered.items != null) {
                    // First option whose selection flag is set
                    for (Object candidate : rendered.items) {
                        if (((TableItem) candidate).visibleState.get()) {
                            item = (TableItem) candidate;
                            break;
                        }
                    }
                }

                final CheckBoxItem checked = item instanceof CheckBoxItem ? (CheckBoxItem) item : null;
                PreferenceOption stateHolder = null;

                if (checked != null) {
                    stateHolder = checked.checkBoxState;
                }

                final PreferenceOption voteStateHolder = stateHolder != null ? stateHolder : null;
                // The tag set in buildPage is parsed back, so an answer with id 7.0 reports 7. No
                // selected item, or a selected item that is not a CheckBoxItem, gives null.
                final Integer voteState = voteStateHolder != null && voteStateHolder.tag != null ? Integer.parseInt(voteStateHolder.tag) : null;

                return voteState;
            }
            default: {
                final TableSection page = this.getRenderedPage();
                final TableItem text = page != null && page.items != null
                        ? (TableItem) kotlin.collections.CollectionsKt.firstOrNull(page.items) : null;

                // The text answer is the value of the first item's errors flag, cast to String; no
                // page, no first item or no flag gives null.
                final ObservableFlag errorFlag = text != null ? text.errors : null;
                return errorFlag != null ? (String) errorFlag.value : null;
            }
        }
    }

    @Override
    public final String getErrorMessage() {
        switch (variant) {
            case 0:
                // Only a required question can fail, and only when no option is selected; an
                // optional one returns null here.
                return isRequired() && getDefaultValue() == null ? table.context.getSettingsManager().translateKey(StringKey.SURVEY_ERROR_QUESTION_RADIO) : null;
            default: {
                String message = null;
                if (isRequired()) {
                    final Object value = getDefaultValue();
                    // Any value that is not a String is treated as no text.
                    final String text = value instanceof String ? (String) value : null;
                    // Required text fails when it is null or when StringsKt.isBlank holds for it.
                    if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                        message = table.context.getSettingsManager().translateKey(StringKey.SURVEY_ERROR_QUESTION_TEXT);
                    }
                }
                return message;
            }
        }
    }
}
