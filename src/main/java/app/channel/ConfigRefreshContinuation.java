/*
 * Carries ActionPayload.refreshConfig's suspended state, including a mutex and a result map;
 * invokeSuspend records the resumed HTTP result, sets method's sign bit so the call knows it is
 * resuming, and re-enters refreshConfig with null and this object.
 */
package app.channel;

import app.payload.ActionPayload;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigRefreshContinuation extends ContinuationImpl {
    public ActionPayload context;
    public kotlinx.coroutines.sync.Mutex lock;
    public Map result;
    public Object refreshHttpResponse;
    public int method;
    public final ActionPayload block;

    public ConfigRefreshContinuation(ActionPayload actionPayload, ContinuationImpl continuation) {
        super(continuation);
        this.block = actionPayload;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.refreshHttpResponse = obj;
        this.method |= Integer.MIN_VALUE;
        return this.block.refreshConfig(null, this);
    }
}
