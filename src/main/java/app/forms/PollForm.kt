/*
 * Turns a poll insert's data map into something users can see and act on. It reads the answers of
 * the first question, works out each answer's share of the votes, records a chosen vote as an
 * analytics event and renders the poll as HTML. The HTML is either a radio-button form or a
 * results view with percentage bars. Every getter re-reads the data map on each call, so nothing
 * is cached between calls.
 */
package app.forms

import app.analytics.AnalyticsEventFactory
import app.gallery.ContentItem
import i18n.StringKey
import app.json3.valueAtPath
import markup.ElementType
import markup.MarkupElement
import app.search2.ChildContext
import java.util.UUID
import kotlin.math.round

internal class PollForm(data: Map<*, *>, context: ChildContext) :
  InsertForm(data, context) {
  private val type = FormType.POLL

  /**
   * Cards for this form are PollInsert items bound to the same context.
   */
  override fun createItem(): ContentItem {
    return PollInsert(this, context)
  }

  override fun hasFooter(): FormType {
    return type
  }

  /**
   * The "answers" list of the first question, or null when there are no questions or no such list.
   */
  val answers: List<Map<*, *>>?
    get() {
      return firstQuestion()?.let { valueAtPath("answers", it, true).asType(List::class.java, false) as List<Map<*, *>>? }
    }

  fun firstQuestion(): Map<*, *>? {
    return questions()?.firstOrNull() as Map<*, *>?
  }

  val questionText: String?
    get() {
      return firstQuestion()?.let {
        valueAtPath("text", it, true).asType(String::class.java, false) as String?
      }
    }

  val questionTitle: String?
    get() {
      return firstQuestion()?.let {
        valueAtPath("title", it, true).asType(String::class.java, false) as String?
      }
    }

  /**
   * Returns a fraction from 0 to 1, not a percent. For example, answers with 3 and 1 votes give
   * 0.75 for the first. Ids and votes are read as doubles and truncated to Int, and an unknown id
   * yields 0.0.
   */
  fun getVotePercent(answer: Int): Double {
    val voteCount = answers?.firstOrNull {
      (valueAtPath("id", it as Map<*, *>, true).asType(
        Double::class.javaObjectType,
        false
      ) as Double?)?.toInt() == answer
    }.let { it as Map<*, *>? }?.let {
      valueAtPath("votes", it, true).asType(Double::class.javaObjectType, false) as Double?
    }?.toInt() ?: 0

    val totalVotes = answers?.sumOf { answer ->
      (valueAtPath("votes", answer as Map<*, *>, true).asType(
        Double::class.javaObjectType,
        false
      ) as Double?)?.toInt()
        ?: 0
    } ?: 0

    // Both checks keep a zero total from dividing, so a poll with no votes shows 0.0 for every
    // answer.
    return if (voteCount > 0 && totalVotes > 0) {
      voteCount.toDouble() / totalVotes.toDouble()
    } else {
      0.0
    }
  }

  suspend fun submitVote(response: Int) {
    // The id here is the first question's id; the chosen answer arrives as response. Without a
    // question id nothing is recorded.
    val answer = firstQuestion()?.let { valueAtPath("id", it, true).asType(Double::class.javaObjectType, false) as Double? }
    if (answer != null) {
      val id = answer.toInt()
      // The event body is a JSON fragment naming the form, the question id, the response and type
      // 3, filed under "form" as a user event.
      context.analytics.saveEvent(
        AnalyticsEventFactory.createEvent(
          ("\n" +
              "      \"formId\": ${numericId},\n" +
              "       \"responses\": [{\n" +
              "        \"id\": " +
              id +
              ",\n" +
              "        \"response\": " +
              response +
              ",\n" +
              "        \"type\": 3\n" +
              "       }]\n" +
              "    ").trimIndent(),
          "form"
        ), isUserEvent = true
      )
    }
  }

  /**
   * With isForm true it builds the voting form, otherwise the results. An absent or empty answers
   * list leaves only the title and text.
   */
  suspend fun buildHtml(isForm: Boolean): String {
    val root = MarkupElement(ElementType.DIV, mutableMapOf("class" to "container"))
    this.questionTitle?.also {
      root.addChild(MarkupElement(ElementType.HEADING3, it))
    }
    this.questionText?.also {
      root.addChild(MarkupElement(ElementType.PARAGRAPH, it))
    }
    this.answers?.takeIf {
      it.isNotEmpty()
    }?.also { values ->
      if (isForm) {
        // submitPoll is called with the form's numeric id, matching the poll_<id> radio group name
        // below.
        val form =
          MarkupElement(
            ElementType.FORM,
            mutableMapOf("onsubmit" to "submitPoll(${numericId})")
          )
        for (value in values) {
          val valueValue = valueAtPath("id", value as Map<*, *>, true).asInt()
          (valueAtPath("text", value, true).asType(String::class.java, true) as String?)
            ?.takeIf {
              // Answers lacking an id or text get no radio button.
              valueValue != null
            }?.also {
              // A fresh UUID links each input to its label through the label's "for" attribute.
              // Because all radios share one name, only one can be chosen.
              val uuid = UUID.randomUUID().toString()
              form.addChild(
                MarkupElement(
                  ElementType.DIV,
                  mutableMapOf("class" to "radio-container"),
                  mutableListOf(
                    MarkupElement(
                      ElementType.INPUT,
                      mutableMapOf(
                        "id" to uuid, "type" to "radio",
                        "name" to "poll_${numericId}",
                        "value" to valueValue.toString()
                      )
                    ),
                    MarkupElement(
                      ElementType.LABEL,
                      mutableMapOf("for" to uuid), it
                    )
                  )
                )
              )
            }
        }
        val submitText =
          context.settingsManager.translateKey(StringKey.SURVEY_SUBMIT_BUTTON)
        val submit = MarkupElement(
          ElementType.INPUT,
          mutableMapOf(
            "type" to "submit",
            "value" to submitText
          )
        )
        // The submit button goes last, after every answer.
        form.addChild(submit)
        root.addChild(form)
      } else {
        // All shares are gathered first so the highest can be found before any box is drawn.
        val percents = mutableListOf<Double>()
        for (value in values) {
          valueAtPath("id", value as Map<*, *>, true).asInt()
            ?.also {
              percents.add(getVotePercent(it.toInt()))
            }
        }
        val maxPercent = percents.maxOrNull()
        for (value in values) {
          val valueValue = valueAtPath("id", value as Map<*, *>, true).asInt()
          val text = valueAtPath("text", value, true).asType(String::class.java, true) as String?
          if (valueValue != null && text != null) {
            val percent = getVotePercent(valueValue)
            // Every answer tied at the top share gets the "winner" class. For instance, 2 and 2
            // votes mark both boxes.
            val winner = maxPercent != null && percent == maxPercent
            // A share of 0.75 shows as "75.0%" and sets the bar width to round(75.0), which is
            // 75%.
            val percentage = String.format("%.1f", percent * 100)
            val answer =
              MarkupElement(
                ElementType.SPAN,
                mutableMapOf("class" to "answer-label"),
                text
              )
            val pct =
              MarkupElement(
                ElementType.SPAN,
                mutableMapOf("class" to "percentage-label"),
                "$percentage%"
              )
            val bar =
              MarkupElement(
                ElementType.DIV,
                mutableMapOf(
                  "class" to "percentage-bar",
                  "style" to "width: ${round(percent * 100)}%"
                )
              )
            val labelContainer =
              MarkupElement(
                ElementType.DIV,
                mutableMapOf("class" to "label-container"),
                mutableListOf(answer, pct)
              )
            val barContainer =
              MarkupElement(
                ElementType.DIV,
                mutableMapOf("class" to "percentage-bar-container"),
                mutableListOf(bar)
              )
            val box = MarkupElement(
              ElementType.DIV,
              mutableMapOf("class" to listOfNotNull("answer-box", if (winner) "winner" else null).joinToString(" ")),
              mutableListOf(labelContainer, barContainer)
            )
            root.addChild(box)
          }
        }
        // The back link to the questions appears only while checkCanSubmit allows another vote,
        // which may trigger the completed-form lookup on the IO dispatcher.
        if (checkCanSubmit()) {
          val back = context.settingsManager.translateKey(StringKey.BACK)
          root.addChild(
            MarkupElement(
              ElementType.ANCHOR,
              mutableMapOf("onclick" to "showQuestionsForPoll(${numericId})"),
              back
            )
          )
        }
      }
    }
    return root.render()
  }
}
