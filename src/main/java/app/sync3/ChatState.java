package app.sync3;

import app.forms.InsertCallback;
import app.table.settings.DispatchingInvoker;
import app.work.E_2;
import nb.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * connected starts true, so the first invalid-token error triggers recovery.
 */
public final class ChatState {
    public final p_2 conversations;
    public final p_2 profiles;
    public final AtomicBoolean connected = new AtomicBoolean(true);
    public final p_2 messageStore = E_2.B(new DispatchingInvoker(this, 7));
    public final p_2 contacts;

    public ChatState(ConversationRepository conversationRepository) {
        // conversations and contacts use LazyFactory kinds 0 and 1, which are the connecting and
        // message listeners.
        this.conversations = E_2.B(new LazyFactory(conversationRepository, 0));
        this.profiles = E_2.B(new InsertCallback(conversationRepository, 12, this));
        this.contacts = E_2.B(new LazyFactory(conversationRepository, 1));
    }
}
