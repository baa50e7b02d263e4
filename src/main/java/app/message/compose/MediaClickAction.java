/*
 * One-argument callback that passes a clicked media item, together with the view captured at
 * construction, to its message row's onMediaClick. The id picks a switch branch, but every branch,
 * default included, does the same cast, null check and call, so the id does not change what
 * happens.
 */
package app.message.compose;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import kotlin.Unit;

public final class MediaClickAction extends Lambda implements Function1 {
    public final int $id;
    public final MessageRow this$0;
    public final View $view;

    public MediaClickAction(MessageRow messageRow, View view, int i) {
        // Arity 1 matches Function1, the single media item argument.
        super(1);
        this.$id = i;
        this.this$0 = messageRow;
        this.$view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // An argument that is not a MediaItem fails this cast with a ClassCastException
                // before the null check runs. A null passes the cast and fails at the check below
                // instead.
                MediaItem mediaItem = (MediaItem) obj;
                // A null media item throws here, before onMediaClick is reached.
                Intrinsics.checkNotNullParameter(mediaItem, "it");
                this.this$0.onMediaClick(mediaItem, this.$view);
                return Unit.INSTANCE;
            case 1:
                MediaItem mediaItem2 = (MediaItem) obj;
                Intrinsics.checkNotNullParameter(mediaItem2, "it");
                this.this$0.onMediaClick(mediaItem2, this.$view);
                return Unit.INSTANCE;
            case 2:
                MediaItem mediaItem3 = (MediaItem) obj;
                Intrinsics.checkNotNullParameter(mediaItem3, "it");
                this.this$0.onMediaClick(mediaItem3, this.$view);
                return Unit.INSTANCE;
            default:
                MediaItem mediaItem4 = (MediaItem) obj;
                Intrinsics.checkNotNullParameter(mediaItem4, "it");
                this.this$0.onMediaClick(mediaItem4, this.$view);
                return Unit.INSTANCE;
        }
    }
}
