/*
 * Navigation bar style for a conversation screen that records, at construction, whether the
 * conversation's type is PERSONAL; everything else comes from NavBarStyle.
 */
package app.navbar;

import app.search2.ConversationDetail;
import app.converter.ConversationType;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalBarStyle extends NavBarStyle {
    public final boolean personal;

    public PersonalBarStyle(ConversationDetail conversationDetail) {
        super(conversationDetail);
        Intrinsics.checkNotNullParameter(conversationDetail, "context");
        this.personal = conversationDetail.conversation.getType() == ConversationType.PERSONAL;
    }
}
