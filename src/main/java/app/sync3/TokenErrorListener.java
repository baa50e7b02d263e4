/*
 * Handles a socket error event: it clears the repository's connecting flag and, when the event's
 * message is "Invalid connection token", starts a RunCatchingJob on the IO dispatcher.
 * ChatState.connected is set back to true by a MessageListener whose target is a ChatState.
 */
package app.sync3;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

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
        // This flag is cleared first, so even an event with no usable payload ends the connecting
        // state.
        conversationRepository.connecting.set(false);
        Intrinsics.checkNotNull(args);
        Object first = kotlin.collections.ArraysKt.firstOrNull(args);
        JSONObject jsonObject = first instanceof JSONObject ? (JSONObject) first : null;
        if (jsonObject != null) {
            try {
                // getString throws when the key is absent; the catch below swallows it, so such an
                // event only clears connecting.
                boolean isInvalidToken = Intrinsics.areEqual(jsonObject.getString("message"), "Invalid connection token");
                jsonObject.toString();
                // A rejected token starts the recovery job only once until the state is reset
                if (isInvalidToken && chatState.connected.compareAndSet(true, false)) {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // A new Job with no parent keeps the recovery coroutine independent of any
                    // caller's lifecycle.
                    CompletableJob job = JobKt.Job(null);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunCatchingJob(conversationRepository, null));
                }
            } catch (Throwable e) {
            }
        }
    }
}
