/*
 * Binds one list item into a data-binding view, with the binding routine chosen by an integer kind
 * fixed at construction. Every case reads the first argument as a ViewDataBinding, the second as
 * the current item and the third as the previous item, and rejects a null binding or current item.
 * Fragment cases write the item and view-model values into the binding directly, while grid cases
 * hand the work to the captured grid view. The captured object is cast according to kind, so a
 * mismatched pair fails with ClassCastException only when invoke runs, not at construction.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;




import com.renmetix.androidcore.content.forms.quiz.QuizFragment;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.StandardGridView;

import app.gallery.ContentItem;
import app.gallery.StyledRecyclerView;
import app.mediaviewer.MediaPageItem;
import app.mediaviewer.MediaViewerViewModel;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import quiz.QuizViewModel;
import app.quiz.QuizPage;


public final class SwitchingComposeLambda extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in invoke: 4, 9, 10 and 11 are handled here, and any other value throws
     * IllegalStateException naming the kind.
     */
    public final int kind;
    /**
     * Must match kind: QuizFragment for 4, MediaViewerFragment for 9, PagedGridView for 10,
     * StandardGridView for 11.
     */
    public final Object captured;

    public SwitchingComposeLambda(Object captured, int kind) {
        // Passes arity 3 to Lambda so it agrees with the Function3 interface.
        super(3);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 4: {
                androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) object;
                QuizPage item = (QuizPage) object2;
                QuizPage previousItem = (QuizPage) object3;
                // These checks throw with the parameter name when binding or item is null; the
                // previous item is never checked, so it may be null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                QuizFragment quizFragment = (QuizFragment) this.captured;
                // The item is written before the view model is checked, so if the check below
                // fails, the binding already holds the new item.
                binding.setVariable(1, item);
                QuizViewModel quizViewModel = quizFragment.quizViewModel;
                // The view model field is read twice, and each read is checked; a null at either
                // point throws an uninitialized-property error naming "viewModel". The following
                // throw null is never reached because that call always throws.
                if (quizViewModel != null) {
                    binding.setVariable(6, quizViewModel.itemVariable);
                    QuizViewModel quizViewModel2 = quizFragment.quizViewModel;
                    if (quizViewModel2 != null) {
                        binding.setVariable(2, quizViewModel2);
                        return kotlin.Unit.INSTANCE;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 9: {
                androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) object;
                MediaPageItem item = (MediaPageItem) object2;
                MediaPageItem previousItem = (MediaPageItem) object3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                MediaViewerFragment mediaViewerFragment = (MediaViewerFragment) this.captured;
                // Same three binding slots as the quiz case: slot 1 gets the item, slot 6 gets the
                // view model's itemVariable, and slot 2 gets the view model itself.
                binding.setVariable(1, item);
                MediaViewerViewModel mediaViewerViewModel = mediaViewerFragment.viewModel;
                if (mediaViewerViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                binding.setVariable(6, mediaViewerViewModel.itemVariable);
                MediaViewerViewModel mediaViewerViewModel2 = mediaViewerFragment.viewModel;
                if (mediaViewerViewModel2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                binding.setVariable(2, mediaViewerViewModel2);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) object;
                ContentItem item = (ContentItem) object2;
                ContentItem previousItem = (ContentItem) object3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                ((PagedGridView) this.captured).bindItem(binding, item);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) object;
                ContentItem item = (ContentItem) object2;
                ContentItem previousItem = (ContentItem) object3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                int spanCount = StyledRecyclerView.DEFAULT_COLUMNS;
                ((StandardGridView) this.captured).bindItem(binding, item);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // The kinds that no project file builds are in SwitchingComposeLambdaLibraryParts.
                throw new IllegalStateException("SwitchingComposeLambda kind " + this.kind);
        }
    }
}
