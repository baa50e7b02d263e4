package app.analytics;

import android.content.Context;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.main.MainViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AnalyticsEventRepository
{
    
    public final CoreDatabase database;
    
    public final MainViewModel session;
    
    public final Context context;
    
    public AnalyticsEventRepository(CoreDatabase coreDatabase, MainViewModel mainViewModel, Context context)
    {
        this.database = coreDatabase;
        this.session = mainViewModel;
        this.context = context;
    }
    
    /**
     * Runs SaveEventBlock on the IO dispatcher. Following the coroutine convention, it returns
     * COROUTINE_SUSPENDED while the block is pending and resumes through continuation. Otherwise
     * it returns Unit.
     */
    public final Object saveEvent(AnalyticsEventData analyticsEventData, boolean flag, Continuation continuation)
    {
        Object IO = BuildersKt.withContext(Dispatchers.getIO(), new SaveEventBlock(analyticsEventData, this, flag, null), continuation);
        if (IO == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return IO;
        }
        return Unit.INSTANCE;
    }
    
}
