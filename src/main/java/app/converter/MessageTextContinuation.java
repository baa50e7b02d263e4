/*
 * Holds suspension state for Message.getMessageText and re-enters that method when the suspended
 * work resumes.
 */
package app.converter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageTextContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final Message this$0;

    public MessageTextContinuation(Message message2, Continuation continuation) {
        super(continuation);
        this.this$0 = message2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label. getMessageText can test that
        // bit to tell a resumed call from a fresh one. It is then re-entered with null arguments,
        // because its real state lives in this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMessageText(null, null, null, this);
    }
}
