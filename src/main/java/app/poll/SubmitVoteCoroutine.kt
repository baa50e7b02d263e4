package app.poll

import app.alerts.AlertFactory
import app.alerts.AlertParams
import app.alerts.AlertStyle
import app.forms.PollInsert2
import app.ui.showAlert
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * optionIndex is the answer's "id" from the poll data, not its position in the list.
 */
internal class SubmitVoteCoroutine(private val block: PollBlock, private val optionIndex: Int) {
    suspend operator fun invoke() {
        val poll = block.poll
        // 1) если голосовать нельзя — голос не отправляем
        if (!poll.checkCanSubmit()) {
            // When voting is closed, nothing is sent and the loading flag is left untouched.
            withContext(Dispatchers.Main) { persistVote(block) }
            return
        }

        // 2) индикатор загрузки
        block.inLoadingMode.value = true
        try {
            // 3) отправка голоса
            poll.submitVote(optionIndex)

            val context = block.context
            context.getMessageHost().showAlert(
                AlertFactory.create(
                    AlertStyle.SUCCESS,
                    context.getStrings(),
                    StringKey.FORM_THANKS_TITLE,
                    StringKey.FORM_THANKS_MESSAGE
                )
            )
            // The schedule again, with the vote: the list's insert is rebuilt from it and shows the results.
            context.getSession().runSchedule()

            // Interactive blocks are not re-rendered after a vote.
            if (!block.interactive) {
                // 4) берём обновлённую версию опроса
                val updatedPoll = block.context.getInsertStore().latest(block.poll) as? PollInsert2
                // If the store has no newer poll, or it is not a PollInsert2, the current poll is
                // kept.
                updatedPoll?.let { block.poll = it }

                // 5) перерисовка таблицы
                block.inLoadingMode.value = false
                sendVote(block, true)
            }
        } catch (e: Throwable) {
            // ошибка голосования дальше не пробрасывается
            withContext(Dispatchers.Main) { reportVote(block) }
        } finally {
            // Runs on success and on failure, so the vote-again button is enabled again.
            block.inLoadingMode.value = false
        }
    }

    private suspend fun sendVote(block: PollBlock, voted: Boolean) {
        block.sendVote(voted)
    }

    suspend fun persistVote(block: PollBlock) {
    }

    /** Tells the user that the vote failed, as the thanks tells him that it went through. */
    suspend fun reportVote(block: PollBlock) {
        block.context.getMessageHost().showAlert(
            AlertParams.fromKeys(block.context.getStrings(), StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE)
        )
    }
}
