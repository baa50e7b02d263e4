/*
 * Holds a message and an optional sender profile. getMessage throws
 * UninitializedPropertyAccessException until setMessage has run, while senderProfile may stay null
 * and its setter accepts null.
 */
package app.channelfilter;

import app.converter.Message;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.Profile;

public final class ConversationMessage {

    public static final int $stable = 8;

    public Message message;
    private Profile senderProfile;

    public final Message getMessage() {
        Message message = this.message;
        if (message != null) {
            return message;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    public final Profile getSenderProfile() {
        return this.senderProfile;
    }

    public final void setMessage(Message message) {
        // Throws on null, so message is never set back to absent.
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setSenderProfile(Profile profile) {
        this.senderProfile = profile;
    }
}
