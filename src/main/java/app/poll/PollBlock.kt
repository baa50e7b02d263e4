/*
 * Shows a poll as a table whose one section is rebuilt by sendVote. The section holds either
 * tap-to-vote answer buttons or, once the poll is completed, result rows with vote percentages,
 * plus a vote-again button while the poll still accepts a vote. Construction starts a background
 * job that picks the mode from checkAlreadyCompleted and then saves a page-view analytics event.
 * Answer taps run SubmitVoteCoroutine, which sets inLoadingMode and rebuilds the results after a
 * non-interactive vote; the vote-again tap runs ResetVoteCoroutine, which brings the buttons back.
 */
package app.poll

import app.analytics.ContentType
import app.analytics.AnalyticsEventFactory
import app.analytics.PageInfo
import app.layout.createItemsView
import app.plugin.PluginHelper
import app.search2.ChildContext
import app.settings.NavigationDestination as InfiniteDestination
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.table.items.ButtonRowItem
import app.table.items.PollAnswerItem
import app.forms.PollInsert2
import app.shared.util.MapConverter
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PollBlock(
    var poll: PollInsert2,
    context: ChildContext,
    val interactive: Boolean
) : SettingsTable(poll.questionTitle, context.rootContext) {

    /** True while a vote is being sent (SubmitVoteCoroutine); the vote-again button reads it. */
    val inLoadingMode = kotlinx.coroutines.flow.MutableStateFlow(false)

    init {
        GlobalScope.launch(Dispatchers.IO) {
            val isPostViewed = poll.checkAlreadyCompleted()
            // The rows are posted before the analytics event is built, so building and saving the
            // event doesn't hold back the display.
            sendVote(isPostViewed)

            // The event body is JSON text with the data map spliced in; a poll whose index is null
            // is reported with an empty contentId.
            val pageViewEvent = AnalyticsEventFactory.createEvent(
                """
              "type": "page_view",
              "data": ${
                    MapConverter.toJson(
                        mapOf(
                            "pageType" to PageInfo.POLL.pageType,
                            "contentId" to (poll.index?.toString() ?: ""),
                            "contentType" to ContentType.FORM.value
                        )
                    )
                }
              """.trimIndent(),
                "event"
            )

            context.analytics.saveEvent(pageViewEvent, false)
        }
    }

    override fun getSections(): InfiniteDestination {
        return PollDestination(context.rootContext, null, 0)
    }



    /**
     * Answers lacking a numeric "id" are dropped, and null answers give no rows; the id is read as
     * a Double and turned into an Int, so 2.0 asks getVotePercent for option 2, and a share of 0.4
     * shows as progress 40.
     */
    suspend fun buildOptions(): List<TableItem> {
        return (poll.answers
            ?.mapNotNull { answerMap ->
                answerMap.valueAtPath("id").cast<Double>()?.let { id ->
                    PollAnswerItem(this).apply {
                        // An answer without "text" still yields a row, but with no title and no
                        // progress. Posted, as the results are built off the main thread.
                        answerMap.valueAtPath("text").cast<String>()?.let { text ->
                            progress.postValue(poll.getVotePercent(id.toInt()) * 100)
                            title.set(text)
                        }
                    }
                }
            } ?: listOf())
            .let { items -> if (poll.checkCanSubmit()) {
                // Disabled while a submission is loading; a tap brings the answer buttons back.
                items + (ButtonRowItem(ButtonType.POLL_BUTTON, this) {
                    GlobalScope.launch(Dispatchers.IO) { ResetVoteCoroutine(this@PollBlock)() }
                }.apply {
                    // Read once as the row is built; a later change to inLoadingMode shows only
                    // after the next rebuild.
                    enabledState.set(!inLoadingMode.value)
                    warnings.set(context.getStrings()[StringKey.POLL_VOTE_AGAIN_BUTTON])
                })
            } else { items } }
    }

    /**
     * Chooses result rows when isPostViewed is true and answer buttons otherwise; init passes
     * checkAlreadyCompleted, ResetVoteCoroutine passes false and SubmitVoteCoroutine passes true.
     */
    suspend fun sendVote(isPostViewed: Boolean) {
        // Replaces the whole section list, so every call rebuilds all rows; posted, as the vote runs off the main thread.
        sections.postValue(listOf(
            createItemsView(
                items = if(isPostViewed) {
                    buildOptions()
                } else {
                    poll.answers
                        ?.mapNotNull { answerMap ->
                            answerMap.valueAtPath("id").cast<Double>()?.let { id ->
                                ButtonRowItem(ButtonType.POLL_ANSWER, this) {
                                    GlobalScope.launch(Dispatchers.IO) {
                                        // Each button carries its own answer id, captured when the
                                        // row was built.
                                        SubmitVoteCoroutine(this@PollBlock, id.toInt())()
                                    }
                                }.apply {
                                    // The answer text goes into the button's warnings; an answer
                                    // without text gives a button with none.
                                    answerMap.valueAtPath("text").cast<String>()?.let { warnings.set(it) }
                                }
                            }
                        } ?: emptyList()
                },
                // заголовок показывается только в неинтерактивном режиме
                title = if (!interactive) poll.questionTitle else null,
                subtitle = if (!interactive) poll.questionText else null,
                table = this
            )
        ))
    }
}
