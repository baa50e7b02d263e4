/*
 * Implements a multiple-choice survey question. It builds a page of checkbox items from the
 * question's options and reads back, as its value, the integer tags of items whose visible state
 * is set. It then checks that count against lazily read minimum and maximum limits. Error messages
 * are translated through the screen's settings manager, and a nothing-selected answer is accepted
 * only for optional questions.
 */
package app.survey

import app.json3.JsonMaps
import app.layout.createItemsView
import app.settings.TableSection
import app.settings2.PreferenceOption
import app.table.items.CheckBoxItem as CheckBoxTableItem
import i18n.StringKey

internal class CheckBoxQuestion(
    index: Int,
    attributes: Map<String, Any?>,
    group: QuestionGroup,
    table: SurveyScreen
) : SurveyQuestion(index, attributes, group, table) {
    val options: Lazy<List<Map<String, Any?>>?>
    val maxSelections: Lazy<Int?>
    val minSelections: Lazy<Number>

    init {
        // Options list, maximum and minimum selection count, each read lazily from the attributes.
        this.options = lazy(QuestionProperties(0, attributes)) as Lazy<List<Map<String, Any?>>?>
        this.maxSelections = lazy(QuestionProperties(1, attributes)) as Lazy<Int?>
        this.minSelections = lazy(QuestionProperties(2, attributes)) as Lazy<Number>
    }

    override fun buildPage(): TableSection? {
        // Each option needs an id and a text. The id is read as a double and turned into an
        // integer string, so 2.0 becomes "2". Options missing either value are dropped.
        val array: List<CheckBoxTableItem>? = options.value?.mapNotNull { item ->
            val id = JsonMaps.lookup("id", item, true)
                .valueAs(Double::class.javaObjectType, true)
                ?.toInt()
                ?.toString()

            val text = JsonMaps.lookup("text", item, true).valueAs(String::class.java, true)
            if (id != null && text != null) {
                CheckBoxTableItem(
                    null,
                    PreferenceOption(id, text, "checkbox"),
                    false,
                    table,
                )
            } else {
                null
            }
        }

        // With no options list the question builds no page and returns null.
        return array?.let {
            createItemsView(
                items = array,
                subtitle = text,
                table = table,
            )
        }
    }

    override fun getDefaultValue(): Any?
        {
            // Before the page is rendered the question has no value.
            val page = renderedPage ?: return null

            // A page with no items gives null, and a page with no set items gives an empty list;
            // both count as zero selections when validated.
            return page.items?.filter { (it as CheckBoxTableItem).visibleState.get() }?.map { it ->
                (it as CheckBoxTableItem).checkBoxState.tag.toInt()
            }
        }

    override fun getErrorMessage(): String? {
        val values = defaultValue as List<*>?
        val selectionCount = values?.size ?: 0

        val max = maxSelections.value
        val min = minSelectionCount
        val context = table.context.settingsManager

        return if (selectionCount > 0) {
            when {
                // With a maximum, any count outside min..max gives the combined message. For
                // example, min 1, max 3 and 4 selected formats both limits.
                max != null && (selectionCount > max || selectionCount < min) -> {
                    context.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX).format(min, max)
                }

                // Without a maximum, only falling below the minimum is an error.
                selectionCount < min -> {
                    context.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN).format(min)
                }

                else -> {
                    null
                }
            }
        } else {
            // With nothing selected a message is returned unless the question is optional with a
            // minimum of zero.
            when {
                min <= 0 && !isRequired -> {
                    null
                }

                max != null -> {
                    context.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX).format(min, max)
                }

                else -> {
                    context.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN).format(min)
                }
            }
        }
    }

    /**
     * The minimum is read as any Number and truncated to Int, so 1.5 becomes 1.
     */
    val minSelectionCount: Int
        get() = minSelections.value.toInt()
}
