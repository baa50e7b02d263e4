/*
 * Shows the comments empty state. The image, title and subtitle come from the view model's list
 * style and are rebound only when the view model changes or on a full rebind. Visibility follows
 * the view model's live comment count, registered in slot 0, so a count change reruns only the
 * visibility step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import app.comments.CommentsScreen;
import app.comments.CommentsViewModel;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.ui.util.ViewUtils;

/**
 * Binding of comments_empty_view: the empty state's image, title and message from the comments'
 * list style, shown while the live comment count is zero. Slots: 0 root, 1 image, 2 title,
 * 3 subtitle. Bits: 0x1 the count changed, 0x2 the view model, 0x4 full rebind.
 */
public final class CommentsEmptyViewBinding extends ImageCardBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public CommentsEmptyViewBinding(View view) {
        // Four slots: root, image, title and subtitle, read in that order.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 4, null, null));
    }

    private CommentsEmptyViewBinding(View view, Object[] bindings) {
        // The base receives the image, title and subtitle views; the root layout is kept here
        // because visibility is applied to it.
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies with id 2, the same id setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setViewModel((CommentsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentsViewModel vm = this.viewModel;
        // 6 means a new view model or a full rebind; a count change alone (0x1 & 0x6 is 0) leaves
        // the image and texts untouched.
        if ((6L & flags) != 0L) {
            CommentsScreen styles = vm != null ? vm.listStyle : null;
            LocalImageResource image = styles != null ? (LocalImageResource) styles.imageResource.getValue() : null;
            // Without a list style the image is null and the tint falls back to 0.
            ViewUtils.loadImageDrawable(imageView, image, styles != null ? styles.getColorProperty(StyleKey.THEME_COLOR) : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, styles != null ? styles.getTitle() : null);
            ViewUtils.applyTextStyle(titleView, styles != null ? styles.getTitleStyle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, styles != null ? styles.getSubtitle() : null);
            ViewUtils.applyTextStyle(subtitleView, styles != null ? styles.getSubtitleStyle() : null);
        }
        // 7 includes the count bit, so a new view model re-registers slot 0 onto its own count
        // LiveData as well as re-reading the value.
        if ((7L & flags) != 0L) {
            LiveData<Integer> count = vm != null ? vm.commentCountLive : null;
            this.updateLiveDataRegistration(0, count);
            Integer value = count != null ? count.getValue() : null;
            // Visible only when the count is exactly 0; a missing view model or a count with no
            // value yet hides the view, and the null check runs before the unboxing comparison.
            ViewUtils.setVisible(rootLayout, value != null && value == 0);
        }
    }
}
