package emoji

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmojiTextTest {
    @Test
    fun onlyEmojiTextCountsAsEmojiOnly() {
        // as MessageRow.isEmojiOnly reads it: such messages are shown large, without a bubble
        for (text in listOf("😀", "👍🏽", "👨‍👩‍👧", "🇩🇪", "😀 ❤️", "1️⃣")) {
            assertTrue(text, emojiOnlyRegex.matches(text))
        }
        for (text in listOf("hi 😀", "a", "", "  ", ":)", "42")) {
            assertFalse(text, emojiOnlyRegex.matches(text))
        }
    }
}
