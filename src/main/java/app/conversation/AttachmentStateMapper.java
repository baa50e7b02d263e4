package app.conversation;

import kotlin.jvm.functions.Function1;

/**
 * Maps the conversation's pending attachment to whether there is one (ConversationViewModel's
 * pendingAttachmentState, which the footer follows as hasAttachment): true for any item, false for none.
 */
public final class AttachmentStateMapper implements Function1<Object, Object> {
    public static final AttachmentStateMapper INSTANCE = new AttachmentStateMapper();

    private AttachmentStateMapper() {
    }

    @Override
    public Object invoke(Object pendingAttachment) {
        return pendingAttachment != null;
    }
}
