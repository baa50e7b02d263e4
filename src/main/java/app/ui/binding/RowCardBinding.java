/*
 * Binds a ConversationListViewModel to a card row made of an image, a title and a subtitle inside
 * a constraint layout root. Its styleResolver supplies the text, text styles, icon and theme
 * color, and its empty LiveData decides whether the card is shown. Setting the view model or a
 * change in that LiveData raises a bit in mDirtyFlags, and executeBindings() clears those bits
 * under the lock and redoes only the matching reads and view updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.androidcore.DataList;
import app.conversations.ConversationListViewModel;
import app.theme.DecorationStyle;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;

public final class RowCardBinding extends HeaderBinding {

    /**
     * Gives innerLayout binding slot 4 of the 5 slots mapped in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mCardLayout;

    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    public RowCardBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, sViewsWithIds));
    }

    private RowCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
        this.imageView.setTag(null);
        this.mCardLayout = (ConstraintLayout) bindings[0];
        this.mCardLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(ConversationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of masks 0x6 and 0x7, so a new view model redoes every read in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        // The 2 is the variable id that setVariable() routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change during the pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationListViewModel viewModel = mViewModel;
        int viewModelColor = 0;
        String viewModelTitle = null;
        TextStyle viewModelSubtitleStyle = null;
        String viewModelSubtitle = null;
        LocalImageResource viewModelIcon = null;
        TextStyle viewModelTitleStyle = null;
        DataList viewModelEmptyValue = null;
        boolean viewModelEmptyNonNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x6 is hit only by a new view model or the initial binding, so a change in the
            // empty LiveData does not redo the style reads or texts; with no view model or
            // resolver, the texts and styles stay null and the color 0.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.styleResolver
                DecorationStyle viewModelStyleResolver = viewModel != null ? viewModel.styleResolver : null;
                if (viewModelStyleResolver != null) {
                    viewModelTitle = viewModelStyleResolver.getTitle();
                    viewModelSubtitleStyle = viewModelStyleResolver.getSubtitleStyle();
                    viewModelSubtitle = viewModelStyleResolver.getSubtitle();
                    viewModelIcon = (LocalImageResource) viewModelStyleResolver.image.getValue();
                    viewModelColor = viewModelStyleResolver.getColorProperty(StyleKey.THEME_COLOR);
                    viewModelTitleStyle = viewModelStyleResolver.getTitleStyle();
                }
            }

            // read viewModel.empty
            androidx.lifecycle.LiveData viewModelEmpty = viewModel != null ? viewModel.empty : null;
            // The 0 matches case 0 in onFieldChange(). This runs on any flag in 0x7, so the list is re-read on
            // every pass.
            updateLiveDataRegistration(0, viewModelEmpty);

            if (viewModelEmpty != null) {
                viewModelEmptyValue = (DataList) viewModelEmpty.getValue();
            }
            // Records whether the list value is present (0x40) or null (0x20); only the present
            // case is counted below.
            viewModelEmptyNonNull = viewModelEmptyValue != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelEmptyNonNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // true when the list value exists but holds no items
        boolean viewModelEmptyHasNoItems = (dirtyFlags & 0x40L) != 0
                && (viewModelEmptyValue != null ? viewModelEmptyValue.items.size() : 0) == 0;
        // With a null list the card is treated as having items, which sets 0x8 and hides the card.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!viewModelEmptyNonNull) {
                viewModelEmptyHasNoItems = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelEmptyHasNoItems ? 0x10L : 0x8L;
            }
        }
        else {
            viewModelEmptyHasNoItems = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The theme color goes in as the second argument of the image load, beside the icon.
            ViewUtils.loadImageDrawable(this.imageView, viewModelIcon, viewModelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            ViewUtils.applyTextStyle(this.titleView, viewModelTitleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            ViewUtils.applyTextStyle(this.subtitleView, viewModelSubtitleStyle);
        }
        // Mask 0x7 is hit by every input bit, so each pass with any change reapplies the card
        // visibility, which is true only for an existing empty list.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtils.setVisibilityAnimated(this.mCardLayout, viewModelEmptyHasNoItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside both masks 0x6 and 0x7, so the next
                // pass redoes every read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData ViewModelEmpty, int fieldId) {
        // Only fieldId 0 marks the list as changed; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ConversationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /* flag mapping
        0x1L: viewModel.empty
        0x2L: viewModel
        0x4L: initial binding
        0x8L / 0x10L: list has items / has no items
        0x20L / 0x40L: viewModel.empty value is null / not null
    flag mapping end*/
}
