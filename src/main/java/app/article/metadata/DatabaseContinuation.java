/*
 * Continuation object for PeopleFinderConfig.loadPeopleFinderCollection, with database, channel,
 * state and result fields. Resuming stores the value and calls loadPeopleFinderCollection again
 * with two null arguments and itself.
 */
package app.article.metadata;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import com.renmetix.androidcore.engine.database.entity.Channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseContinuation extends ContinuationImpl {
    public CoreDatabase database;
    public int state;
    public final PeopleFinderConfig this$0;
    public Channel channel = null;
    public Object result = null;

    public DatabaseContinuation(PeopleFinderConfig peopleFinderConfig, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = peopleFinderConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks state by a bitwise OR with Integer.MIN_VALUE; the low 31 bits survive unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadPeopleFinderCollection(null, null, this);
    }
}
