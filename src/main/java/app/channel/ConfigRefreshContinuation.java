package app.channel;

import app.payload.ActionPayload;

import java.util.Map;

public final class ConfigRefreshContinuation extends tb.c_2 {
    public ActionPayload context;
    public kotlinx.coroutines.sync.Mutex lock;
    public Map result;
    public Object refreshHttpResponse;
    public int method;
    public final ActionPayload block;

    public ConfigRefreshContinuation(ActionPayload actionPayload, tb.c_2 continuation) {
        super(continuation);
        this.block = actionPayload;
    }

    /**
     * Records obj in refreshHttpResponse and sets the sign bit of method. It then passes this
     * object back into refreshConfig with a null first argument.
     */
    @Override
    public final Object j(Object obj) {
        this.refreshHttpResponse = obj;
        this.method |= Integer.MIN_VALUE;
        return this.block.refreshConfig(null, this);
    }
}
