/*
 * Keeps the saved locals of a suspended MessageSender.sendMessage call, four object slots and a
 * Message, with the step label and resumed value.
 */
package app.workers;

import app.converter.Message;

import app.messaging.MessageSender;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendableCallContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Message arg5;
    public int label;
    public Object result;
    public final MessageSender this$0;

    public SuspendableCallContinuation(MessageSender messageSender, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = messageSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resumption sendMessage is called with null for its four leading arguments and this
        // object as the continuation.
        return this.this$0.sendMessage(null, null, null, null, this);
    }
}
