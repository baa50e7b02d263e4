/*
 * Checks how MentionIndexer finds where a mention token starts and ends in typed text, and whether
 * an '@' before the cursor opens a mention. One indexer, built once from fixed MentionSettings,
 * serves both tests, and each call gets its text and cursor position directly.
 */
package app.mention

import android.text.SpannableStringBuilder
import app.tokens.MentionSettings
import com.linkedin.android.spyglass.mentions.MentionsEditable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MentionIndexerTest {
    private val indexer = MentionIndexer(MentionSettings("\n", 2, " .\n"))

    @Test
    fun tokenStartsAtAWordStartMentionOrSpansTheLastWords() {
        // The cursor sits at the end (6), so the token starts at the '@' (index 3), not at the
        // start of the text.
        assertEquals(3, indexer.findTokenStart(SpannableStringBuilder("hi @jo"), 6))
        // With no '@', the token starts at "hello" (index 4), the first of the last two words
        // before cursor 15.
        assertEquals(4, indexer.findTokenStart(SpannableStringBuilder("say hello world"), 15))
        // An '@' inside a word is no mention: the token is the last two words.
        assertEquals(0, indexer.findTokenStart(SpannableStringBuilder("mail a@b"), 8))
        // The search starts at 3 and ends at the space after "jo" (index 6), so the following word
        // stays out.
        assertEquals(6, indexer.findSearchEnd(SpannableStringBuilder("hi @jo there"), 3))
    }

    @Test
    fun onlyAnAtSignAtAWordStartCountsAsAMentionBefore() {
        assertTrue(indexer.isMentionBefore(MentionsEditable("hi @jo"), 6))
        // Here the '@' follows 'a' rather than starting a word, so it opens no mention.
        assertFalse(indexer.isMentionBefore(MentionsEditable("mail a@b"), 8))
        assertFalse(indexer.isMentionBefore(MentionsEditable("no mention"), 10))
    }
}
