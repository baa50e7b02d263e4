/*
 * Maps one value from a message row's live state to a display value, and the id fixes which
 * mapping runs. Id 0 picks the bubble background, id 1 picks an integer by conversation type and
 * flag, and any other id tests whether a string equals the row's message id.
 */
package app.message.compose;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.converter.ConversationType;
import app.converter.MessageType;

import com.renmetix.tzorg.R;

public final class MessageBubbleStyle extends Lambda implements Function1 {
    public final int $id;
    public final MessageRow this$0;

    public MessageBubbleStyle(MessageRow messageRow, int i) {
        super(1);
        this.$id = i;
        this.this$0 = messageRow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                Boolean bool = (Boolean) obj;
                MessageRow messageRow = this.this$0;
                // Right-aligned rows get a transparent background before any other check.
                // Otherwise, system messages and a FALSE flag get rounded_rectangle. A null or
                // TRUE flag gets the outgoing or incoming bubble, depending on isOwnMessage.
                if (messageRow.isRightAligned) {
                    return Integer.valueOf(android.R.color.transparent);
                }
                if (messageRow.message.getType() != MessageType.SYSTEM && !Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    return Integer.valueOf(messageRow.isOwnMessage ? R.drawable.message_bubble_outgoing : R.drawable.message_bubble_incoming);
                }
                return Integer.valueOf(R.drawable.rounded_rectangle);
            case 1:
                Boolean bool2 = (Boolean) obj;
                // Group conversations give 48 for TRUE and 53 for FALSE or null. Other
                // conversations give 16 and 21.
                if (this.this$0.conversationContext.conversation.getType() == ConversationType.GROUP) {
                    if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                        return 48;
                    }
                    return 53;
                } else if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    return 16;
                } else {
                    return 21;
                }
            default:
                // A null string never equals a non-null message id, so it yields FALSE.
                return Boolean.valueOf(Intrinsics.areEqual((String) obj, this.this$0.message.getId()));
        }
    }
}
