/*
 * Groups one repository's socket listeners with a connection flag. Through LazyFactory,
 * conversations and contacts lazily build MessageListener kinds 0 and 1. connected starts true;
 * TokenErrorListener clears it and a MessageListener targeting a ChatState sets it again.
 */
package app.sync3;

import app.forms.InsertCallback;
import app.table.settings.DispatchingInvoker;
import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatState {
    public final Lazy conversations;
    public final Lazy profiles;
    public final AtomicBoolean connected = new AtomicBoolean(true);
    public final Lazy messageStore = LazyKt.lazy(new DispatchingInvoker(this, 7));
    public final Lazy contacts;

    public ChatState(ConversationRepository conversationRepository) {
        this.conversations = LazyKt.lazy(new LazyFactory(conversationRepository, 0));
        this.profiles = LazyKt.lazy(new InsertCallback(conversationRepository, 12, this));
        this.contacts = LazyKt.lazy(new LazyFactory(conversationRepository, 1));
    }
}
