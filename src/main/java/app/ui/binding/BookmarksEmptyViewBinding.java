/*
 * Shows the bookmarks empty state from a BookmarksViewModel. The model's resources layout supplies
 * the illustration, texts and text styles. The model's empty LiveData, observed in local field 0,
 * decides whether the root shows. setIconModel and setViewModel set the model bit, and
 * onFieldChange sets the empty-flag bit. executeBindings redoes the content only for a model
 * change or full rebind, but redoes the visibility for any bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.article.ui.BookmarksViewModel;
import app.decoration.MagazineGridLayout;
import app.style.StyleKey;
import app.ui.util.ViewUtils;

/**
 * Binding of bookmarks_empty_view: the bookmarks layout's empty illustration, title and message,
 * shown while the view model's empty flag (the one the bookmarks screen binds) is set. Slots:
 * 0 root, 1 icon, 2 title, 3 subtitle. Bits: 0x1 the empty flag changed, 0x2 the view model,
 * 0x4 full rebind.
 */
public final class BookmarksEmptyViewBinding extends HeaderBinding3 {

    public final ConstraintLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public BookmarksEmptyViewBinding(View view) {
        this(view, S1.GeneratedBindingBase.mapBindings(view, 4, null, null));
    }

    private BookmarksEmptyViewBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setIconModel(BookmarksViewModel iconModel) {
        this.iconModel = iconModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies property 2, the same id setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /** setIconModel under the name the bookmarks screen's binding hands its model on by. */
    public final void setViewModel(BookmarksViewModel viewModel) {
        setIconModel(viewModel);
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
            // Replaces the bits; 4 falls in both masks of executeBindings, so everything reruns.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.setIconModel((BookmarksViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the empty LiveData, counts, and only with field id 0; anything else
        // returns false and marks nothing.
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
        BookmarksViewModel vm = this.iconModel;
        // 6 is the model bit or a full rebind, so a change of the empty flag alone (1) leaves the
        // image and texts as they are. With no model or no resources, the image gets a null
        // drawable with colour 0 and both texts are cleared.
        if ((6L & flags) != 0L) {
            MagazineGridLayout layout = vm != null ? vm.resources : null;
            ViewUtils.loadImageDrawable(icon, layout != null ? layout.getEmptyIllustration() : null, layout != null ? layout.getColorProperty(StyleKey.THEME_COLOR) : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, layout != null ? layout.getEmptyTitle() : null);
            ViewUtils.applyTextStyle(title, layout != null ? layout.getTitleStyle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitle, layout != null ? layout.getEmptyMessage() : null);
            ViewUtils.applyTextStyle(subtitle, layout != null ? layout.getBodyStyle() : null);
        }
        // 7 covers every bit, so the empty LiveData is re-registered on each pass, following a new
        // model or passing null when there is none.
        if ((7L & flags) != 0L) {
            androidx.lifecycle.LiveData empty = vm != null ? vm.empty : null;
            this.updateLiveDataRegistration(0, empty);
            // The flag is null when there is no model or no LiveData, and it passes through
            // safeUnbox before reaching setVisible.
            ViewUtils.setVisible(rootLayout, S1.GeneratedBindingBase.safeUnbox(empty != null ? (Boolean) empty.getValue() : null));
        }
    }
}
