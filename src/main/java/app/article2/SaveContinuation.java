/*
 * Continuation for the suspend call ChannelDao.saveChannelSource. On resume it keeps the result
 * and calls saveChannelSource again with this object, passing null for the source.
 */
package app.article2;

import app.channels.ChannelSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public Object value;
    /**
     * Not set by this class. Only the method it resumes can fill this field and the next one.
     */
    public ChannelDao channel;
    public ChannelSource source;
    public int labelState;
    public final ChannelDao owner;

    public SaveContinuation(ChannelDao channelDao, Continuation continuation) {
        super(continuation);
        this.owner = channelDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the next entry as a resumption, not a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelDao.saveChannelSource(this.owner, null, this);
    }
}
