package app.sync3;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;
import Rc.D_2;
import Rc.L_2;
import Rc.g0_2;

import org.json.JSONObject;

/**
 * Listener for token errors. It always clears connecting first. It starts recovery only when the
 * message says the token is invalid.
 */
public final class TokenErrorListener implements Emitter.Listener {
    public final ConversationRepository repository;
    public final ChatState chatState;

    public TokenErrorListener(ConversationRepository conversationRepository, ChatState chatState) {
        this.repository = conversationRepository;
        this.chatState = chatState;
    }

    @Override
    public final void call(Object... args) {
        ConversationRepository conversationRepository = this.repository;
        Intrinsics.checkNotNullParameter(conversationRepository, "this$0");
        ChatState chatState = this.chatState;
        Intrinsics.checkNotNullParameter(chatState, "this$1");
        conversationRepository.connecting.set(false);
        Intrinsics.checkNotNull(args);
        Object first = ob.m_2.o0(args);
        // A payload that is not a JSONObject ends the handler here, with connecting already
        // cleared.
        JSONObject jsonObject = first instanceof JSONObject ? (JSONObject) first : null;
        if (jsonObject != null) {
            // A payload without a "message" string throws here, and the error is swallowed, so
            // nothing is launched.
            try {
                boolean isInvalidToken = Intrinsics.areEqual(jsonObject.getString("message"), "Invalid connection token");
                jsonObject.toString();
                // A rejected token starts the recovery job only once until the state is reset
                if (isInvalidToken && chatState.connected.compareAndSet(true, false)) {
                    Yc.c_2 dispatcher = L_2.c;
                    g0_2 job = D_2.b();
                    D_2.x(D_2.a(dispatcher.plus(job)), null, new RunCatchingJob(conversationRepository, null), 3);
                }
            } catch (Throwable e) {
            }
        }
    }
}
