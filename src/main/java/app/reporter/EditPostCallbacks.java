/*
 * Holds two one-argument callbacks for the post editor, selected by the number given at
 * construction. Number 0 takes a media item, checks that it is not null and that the view model is
 * set while the fragment has a view, and returns without any other effect. Any other number takes
 * a source and hands it to the view model's setMediaItems.
 */
package app.reporter;

import com.renmetix.androidcore.content.reporter.EditPostFragment;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class EditPostCallbacks extends Lambda implements Function1 {
    public final EditPostFragment fragment;
    /**
     * 0 selects the media-item callback; every other value selects the source callback.
     */
    public final int id;

    public EditPostCallbacks(EditPostFragment editPostFragment, int i) {
        super(1);
        this.id = i;
        this.fragment = editPostFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                MediaItem it = (MediaItem) p1;
                Intrinsics.checkNotNullParameter(it, "mediaItem");
                EditPostFragment editPostFragment = this.fragment;
                // With no view the check is skipped, so a missing view model only throws while the
                // fragment's view exists.
                if (editPostFragment.getView() != null && editPostFragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                Source it2 = (Source) p1;
                Intrinsics.checkNotNullParameter(it2, "it");
                ReporterEditViewModel reporterEditViewModel = this.fragment.viewModel;
                if (reporterEditViewModel != null) {
                    // The single source is wrapped in a one-element list and passed to
                    // setMediaItems.
                    reporterEditViewModel.setMediaItems(kotlin.collections.CollectionsKt.listOf(it2));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
