/*
 * Zero-argument factory that derives a LiveData from one of a message row's sources, with the id
 * choosing both source and mapper. Ids 0 to 3 and 5 map showName, id 4 maps actions, and any other
 * id maps uploadState.
 */
package app.message.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Transformations;

public final class MessageSourceProvider extends Lambda implements Function0 {
    public final int $id;
    public final MessageRow this$0;

    public MessageSourceProvider(MessageRow messageRow, int i) {
        super(0);
        this.$id = i;
        this.this$0 = messageRow;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Ids 0, 2 and 4 use MessageBubbleStyle ids 0, 1 and 2: background drawable,
                // conversation-dependent integer, and equality with the message id. Each invoke
                // returns a new mapped LiveData.
                return Transformations.map(this.this$0.showName, new MessageBubbleStyle(this.this$0, 0));
            case 1:
                return Transformations.map(this.this$0.showName, MessageStateMappers.SHOW_NAME_PRIMARY);
            case 2:
                return Transformations.map(this.this$0.showName, new MessageBubbleStyle(this.this$0, 1));
            case 3:
                return Transformations.map(this.this$0.showName, MessageStateMappers.SHOW_NAME_SECONDARY);
            case 4:
                return Transformations.map(this.this$0.actions, new MessageBubbleStyle(this.this$0, 2));
            case 5:
                return Transformations.map(this.this$0.showName, MessageStateMappers.SHOW_NAME_TERTIARY);
            default:
                return Transformations.map(this.this$0.uploadState, MessageStateMappers.UPLOAD_STATE);
        }
    }
}
