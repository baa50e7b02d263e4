/*
 * Maps a list for a ChannelRepository in one of two ways chosen by kind. Kind 0 turns each Channel
 * into a ChannelContext under the repository's parent. Any other kind starts a ChannelListLoader
 * over the list and returns what launch gives back.
 */
package app.search2;

import app.network.FlowBuildersKt;
import kotlin.collections.CollectionsKt;
import com.renmetix.androidcore.engine.database.entity.Channel;
import functions.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListMapper extends LambdaBase implements ActionCallback {
    public final int kind;
    public final ChannelRepository owner;
    public ChannelListMapper(ChannelRepository owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List<Channel> it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Sized to the input's size when it is a collection, else 10. The output keeps the
                // input order, with one context per channel, duplicates included.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (Channel channel : it) {
                    arrayList.add(new ChannelContext(channel, this.owner.parent));
                }
                return arrayList;
            default:
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Returns the LiveData that loads the result; the caller switches to it.
                return FlowBuildersKt.launch(null, new ChannelListLoader(it2, this.owner, null), 3);
        }
    }
}
