/*
 * Keeps the state of the static MainViewModel.reloadChannels across a suspension. That state
 * includes the channel being handled, the iterator over the items, and the current and first
 * items. A loop over channel items can therefore pick up where it stopped.
 */
package app.main;

import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
    public Channel channel;
    public Iterator iterator;
    public Object item;
    public MainViewModel owner;
    public Object firstItem;

    public final MainViewModel viewModel;

    public Object result;
    public int label;

    public ContinuationH(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then reloadChannels is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.reloadChannels(this.viewModel, this);
    }
}
