/*
 * Forwards a list of channels to a MediatorLiveData and skips lists that match the last one
 * forwarded. The first list always passes; after that, a list passes when its size differs or when
 * some channel fails isEqual against the channel at the same index.
 */
package app.media4;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListObserver implements Observer {
    public boolean initialized;
    /**
     * Null until the first onChanged; it keeps the last list published, so an unchanged list
     * leaves the older instance here.
     */
    public List lastChannels;
    public final MediatorLiveData callback;

    public ChannelListObserver(MediatorLiveData callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        List list = (List) t;
        Intrinsics.checkNotNullParameter(list, "t");
        boolean wasInitialized = this.initialized;
        MediatorLiveData observableList = this.callback;
        if (!wasInitialized) {
            this.initialized = true;
            this.lastChannels = list;
            // setValue needs the main thread, so onChanged must run there.
            observableList.setValue(list);
            return;
        }
        // Publish the new list only when its size or any of its channels differ from the last one
        boolean changed = true;
        // Example: with last [A, B] and new [A, C], where C is not isEqual to B, the loop breaks
        // at index 1 with changed still true and the list is published; a new [A, B] runs to the
        // end, which sets changed to false.
        if (list.size() == this.lastChannels.size()) {
            Iterator it = list.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    changed = false;
                    break;
                }
                Object next = it.next();
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Channel channel = (Channel) next;
                List list2 = this.lastChannels;
                Intrinsics.checkNotNull(list2);
                if (!channel.isEqual((Channel) list2.get(i))) {
                    break;
                }
                i = nextIndex;
            }
        }
        if (changed) {
            this.lastChannels = list;
            observableList.setValue(list);
        }
    }
}
