/*
 * Rebuilds the block's rows as answer buttons, so the user can vote again.
 */
package app.poll

internal class ResetVoteCoroutine(private val block: PollBlock) {
    suspend operator fun invoke() {
        block.sendVote(false)
    }
}
