/*
 * Callbacks bound to an IndexViewModel, with the behaviour chosen by kind. Kind 0 maps the
 * sectioned channel stream: it records the section channels in channelList, which buildListItems
 * uses to mark headers, and returns one flat list. Kind 1 rebuilds the model's result from an
 * emitted channel list. Any other kind launches an IndexSectionsRefresher on the background
 * dispatcher in the view model's scope.
 */
package index;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import utils.DrawableUtils;

import app.coroutines.BuildersKt;
import app.coroutines.CoroutineDispatchers;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.search2.ChannelContext;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IndexStateUpdater extends LambdaBase implements ActionCallback {
   public final int kind;
   public final IndexViewModel owner;

   public IndexStateUpdater(IndexViewModel owner, int kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0: {
            Iterable pairs = (List)value;
            Intrinsics.checkNotNullParameter(pairs, "it");
            ArrayList channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));

            for(Pair pair : (Iterable<Pair>) pairs) {
               channels.add((ChannelContext) pair.getFirst());
            }

            // channelList is set before the flat list is returned, because the rebuild that
            // receives that list compares each channel against it to pick section headers.
            this.owner.channelList = channels;
            // each section channel followed by its child channels
            ArrayList flattened = new ArrayList<>();
            for(Pair pair : (Iterable<Pair>) pairs) {
               // Example: pairs (A, [a1, a2]) and (B, []) give [A, a1, a2, B].
               CollectionsKt.addAll(flattened, CollectionUtils.plus(CollectionsKt.listOf(pair.getFirst()), (Iterable) pair.getSecond()));
            }
            return flattened;
         }
         case 1: {
            List it = (List)value;
            IndexViewModel owner = this.owner;
            ObservableList result = owner.result;
            // A null emission throws here instead of reaching buildListItems.
            Intrinsics.checkNotNull(it);
            DrawableUtils.setValue(result, IndexViewModel.buildListItems(owner, it));
            return Unit.INSTANCE;
         }
         default: {
            Map map = (Map)value;
            IndexViewModel owner = this.owner;
            BuildersKt.launch(FlowBuildersKt.getViewModelScope(owner), CoroutineDispatchers.background, new IndexSectionsRefresher(owner, null), 2);
            return Unit.INSTANCE;
         }
      }
   }
}
