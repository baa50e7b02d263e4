/*
 * Carries ActionPayload.loadConfig's suspended state: the fields keep its values across
 * suspension, and invokeSuspend stores the resumed result, sets method's sign bit to mark a
 * resumption, and calls loadConfig again with this object.
 */
package app.channel;

import app.payload.ActionPayload;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Object responseBody;
    public ActionPayload context;
    public AppConfig appConfig;
    public int method;
    public final ActionPayload block;

    public ConfigLoadContinuation(ActionPayload actionPayload, ContinuationImpl continuation) {
        super(continuation);
        this.block = actionPayload;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.responseBody = obj;
        this.method |= Integer.MIN_VALUE;
        return this.block.loadConfig(this);
    }
}
