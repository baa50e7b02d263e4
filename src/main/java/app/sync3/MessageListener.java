/*
 * Socket event listener that reacts in one of three ways depending on kind. Its target is cast to
 * ConversationRepository for kinds 0 and 1 and to ChatState for any other kind. For an incoming
 * message, it takes the first argument as a JSON object, decodes data.message into a Message with
 * Moshi, and posts it from a new coroutine on the IO dispatcher.
 */
package app.sync3;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;
import app.json3.JsonCodec;
import com.renmetix.androidcore.engine.messenger.json.Message;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Listener whose behaviour is chosen by kind. Kind 0 clears connecting and fetches the conversations. Kind 1 posts an incoming
 * message. Any other kind re-arms ChatState.connected.
 */
public final class MessageListener implements Emitter.Listener {
    public final int kind;
    /**
     * The type of the target must match the kind; a wrong type throws ClassCastException in call.
     */
    public final Object target;

    public MessageListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void call(Object... args) {
        switch (this.kind) {
            case 0:
                ConversationRepository conversationRepository = (ConversationRepository) this.target;
                Intrinsics.checkNotNullParameter(conversationRepository, "this$0");
                // connecting is cleared before the fetch starts, so fetchConversations already
                // sees it as false.
                conversationRepository.connecting.set(false);
                conversationRepository.fetchConversations();
                break;
            case 1:
                ConversationRepository conversationRepository2 = (ConversationRepository) this.target;
                Intrinsics.checkNotNullParameter(conversationRepository2, "this$0");
                // A null argument array throws here. An empty array, or a first argument that is
                // not a JSONObject, leads to the event being ignored without error.
                Intrinsics.checkNotNull(args);
                Object first = kotlin.collections.ArraysKt.firstOrNull(args);
                JSONObject jsonObject = first instanceof JSONObject ? (JSONObject) first : null;
                if (jsonObject != null) {
                    try {
                        // Expects a payload shaped like {"data": {"message": {...}}}; a missing
                        // key throws JSONException, which the empty catch swallows, so a malformed
                        // event is dropped silently.
                        JSONObject messageJson = jsonObject.getJSONObject("data").getJSONObject("message");
                        Object object = JsonCodec.mapper().adapter(Message.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).parse(messageJson.toString());
                        if (object != null) {
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            // A fresh Job with no parent means the posting coroutine is not
                            // cancelled along with any other scope.
                            CompletableJob job = JobKt.Job(null);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostMessageJob((Message) object, conversationRepository2, null));
                            break;
                        }
                    } catch (Throwable e) {
                    }
                }
                break;
            default:
                ChatState chatState = (ChatState) this.target;
                Intrinsics.checkNotNullParameter(chatState, "this$0");
                chatState.connected.set(true);
                break;
        }
    }
}
