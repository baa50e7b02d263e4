package app.sync3;

import io.socket.emitter.Emitter;

import Bb.l_2;
import Rc.D_2;
import Rc.L_2;
import Rc.g0_2;
import app.json3.JsonCodec;
import com.renmetix.androidcore.engine.messenger.json.Message;

import org.json.JSONObject;

/**
 * Listener whose behaviour is chosen by kind. Kind 0 clears connecting and fetches the conversations. Kind 1 posts an incoming
 * message. Any other kind re-arms ChatState.connected.
 */
public final class MessageListener implements Emitter.Listener {
    public final int kind;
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
                l_2.g(conversationRepository, "this$0");
                conversationRepository.connecting.set(false);
                conversationRepository.fetchConversations();
                break;
            case 1:
                ConversationRepository conversationRepository2 = (ConversationRepository) this.target;
                l_2.g(conversationRepository2, "this$0");
                l_2.d(args);
                Object first = ob.m_2.o0(args);
                JSONObject jsonObject = first instanceof JSONObject ? (JSONObject) first : null;
                // A missing "data" or "message" key throws, and the error is swallowed, so that
                // message is dropped.
                if (jsonObject != null) {
                    try {
                        JSONObject messageJson = jsonObject.getJSONObject("data").getJSONObject("message");
                        Object object = JsonCodec.mapper().adapter(Message.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).parse(messageJson.toString());
                        // A null parse result posts nothing.
                        if (object != null) {
                            Yc.c_2 dispatcher = L_2.c;
                            g0_2 job = D_2.b();
                            D_2.x(D_2.a(dispatcher.plus(job)), null, new PostMessageJob((Message) object, conversationRepository2, null), 3);
                            break;
                        }
                    } catch (Throwable e) {
                    }
                }
                break;
            default:
                ChatState chatState = (ChatState) this.target;
                l_2.g(chatState, "this$0");
                // Setting this back to true lets the next invalid-token error start recovery
                // again.
                chatState.connected.set(true);
                break;
        }
    }
}
