/*
 * Checks that UnreadCountFormatter.INSTANCE labels a conversation by numberOfNewMessages: the
 * count as text when positive, null for zero or no conversation.
 */
package app.conversation3

import app.converter.ConversationType
import com.renmetix.androidcore.engine.database.entity.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UnreadCountFormatterTest {
    /**
     * Only the new-message count varies; the other arguments just fill the constructor.
     */
    private fun conversation(newMessages: Int) = Conversation(
        id = "c1", type = ConversationType.GROUP, numberOfNewMessages = newMessages,
        profileCollectionId = 1L, auto = false)

    @Test
    fun unreadLabelShowsOnlyNewMessages() {
        assertEquals("3", UnreadCountFormatter.INSTANCE.invoke(conversation(3)))
        assertNull(UnreadCountFormatter.INSTANCE.invoke(conversation(0)))
        assertNull(UnreadCountFormatter.INSTANCE.invoke(null))
    }
}
