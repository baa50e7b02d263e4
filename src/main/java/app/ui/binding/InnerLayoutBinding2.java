/*
 * Binds an agenda channel's empty-state card and shows its root layout only when the channel has
 * finished loading and its cell list is empty. setCardModel, the observed loading and cellData
 * live values, and invalidateAll each set a bit in mDirtyFlags. They then request a rebind, and
 * executeBindings reads and clears the bits under the same lock. executeBindings re-reads the
 * style fields only when the model changed or a full rebind is pending. It recomputes the
 * visibility on every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import agenda.AgendaChannelViewModel;
import app.agenda.AgendaStyle;
import androidx.paging.PagedList;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

public final class InnerLayoutBinding2 extends CardBinding {
    /**
     * Maps the innerLayout id to slot 4 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 1 and 2 mark the observed live values, 4 the card model, 8 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 0 of the mapped views, and the only view whose visibility is animated.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    public InnerLayoutBinding2(View bindings) {
        // mapBindings fills a five-slot array. The private constructor casts slots 0 to 4 to the
        // root, the image, the two text views and the inner layout.
        this(bindings, S1.GeneratedBindingBase.mapBindings(bindings, 5, null, sViewsWithIds));
    }

    private InnerLayoutBinding2(View bindings, Object[] views) {
        super(null, bindings, (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
        ConstraintLayout bindingComponent = (ConstraintLayout) views[4];
        this.imageView.setTag(null);
        ConstraintLayout view = (ConstraintLayout) views[0];
        this.rootLayout = view;
        view.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(bindings);
        // Sets the full-rebind bit and requests a rebind, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void setCardModel(AgendaChannelViewModel model) {
        this.cardModel = model;
        synchronized (this) {
            // Written under the lock that executeBindings uses to read and clear the flags. A
            // model set during a pass still leaves its bit behind for the next pass.
            mDirtyFlags |= 4L;
        }
        // Property id 2 is the same id that setVariable accepts for the card model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared together. Changes that arrive while the views are
            // being bound set fresh bits and cause another pass.
            mDirtyFlags = 0L;
        }
        AgendaChannelViewModel cardModel = this.cardModel;
        long changedFlags = dirtyFlags & 0xfL;
        LocalImageResource image = null;
        int themeColor = 0;
        TextStyle titleStyle = null;
        boolean notLoading = false;
        String title = null;
        TextStyle descriptionStyle = null;
        String description = null;
        if (changedFlags != 0L) {
            // 0xc covers bits 4 and 8, so a change in only the loading or cell values skips the
            // style lookup. The style values then stay null or 0 and are not applied.
            if ((dirtyFlags & 0xcL) != 0L) {
                AgendaStyle style = cardModel != null ? cardModel.groupState : null;
                if (style != null) {
                    title = style.getEmptyTitle();
                    descriptionStyle = style.getBodyStyle();
                    description = style.getEmptyMessage();
                    image = style.getEmptyIllustration();
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    titleStyle = style.getTitleStyle();
                }
            }
            androidx.lifecycle.LiveData visible = cardModel != null ? cardModel.loading : null;
            // Registers observer slot 0 on the loading value, and onFieldChange maps slot 0 to bit
            // 1. safeUnbox turns a missing value into false, so a null loading value counts as not
            // loading.
            updateLiveDataRegistration(0, visible);
            boolean isLoading = S1.GeneratedBindingBase.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
            notLoading = !isLoading;
            if (changedFlags != 0L) {
                if (!isLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        boolean showEmpty = true;
        PagedList cards = null;
        boolean hasCards = false;
        androidx.lifecycle.LiveData list = null;
        // Cell data is read and observed through slot 1, which maps to bit 2, only when the
        // channel is not loading.
        if ((dirtyFlags & 0x20L) != 0L) {
            list = cardModel != null ? cardModel.cellData : null;
            updateLiveDataRegistration(1, list);
            cards = list != null ? (PagedList) list.getValue() : null;
            hasCards = cards != null;
        }
        long cardFlags = dirtyFlags & 0xfL;
        if (cardFlags != 0L) {
            if (!notLoading) {
                hasCards = false;
            }
            if (cardFlags != 0L) {
                // hasCards ends up true only when loading is false and cellData currently holds a
                // non-null list. Example: loading is true, so notLoading is false, hasCards
                // becomes false and showEmpty ends false.
                dirtyFlags |= hasCards ? 0x200L : 0x100L;
            }
        } else {
            hasCards = false;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (cardModel != null) {
                list = cardModel.cellData;
            }
            updateLiveDataRegistration(1, list);
            PagedList current = list != null ? (PagedList) list.getValue() : cards;
            // Example: not loading and an empty PagedList, so the size is 0 and showEmpty stays
            // true, which shows the root. With three items the size is 3 and showEmpty turns
            // false.
            if ((current != null ? current.size() : 0) != 0) {
                showEmpty = false;
            }
        } else {
            showEmpty = false;
        }
        long visibilityFlags = dirtyFlags & 0xfL;
        if (visibilityFlags != 0L) {
            if (!hasCards) {
                // A null cell list leaves hasCards false, so the root is hidden rather than shown
                // empty.
                showEmpty = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showEmpty ? 128L : 64L;
            }
        } else {
            showEmpty = false;
        }
        if ((0xcL & dirtyFlags) != 0L) {
            // Applied only for model changes or full rebinds. With no style, the image gets a null
            // resource with colour 0 and the texts get null.
            ViewUtils.loadImageDrawable(this.imageView, image, themeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
            ViewUtils.applyTextStyle(this.subtitleView, descriptionStyle);
        }
        // The root layout shows only when not loading and the loaded cell data has no items.
        if ((dirtyFlags & 0xfL) != 0L) {
            ViewUtils.setVisibilityAnimated(this.rootLayout, showEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the initial -1, remains set.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int value, Object observer) {
        boolean z = false;
        switch (fieldId) {
            case 0: {
                androidx.lifecycle.LiveData observer1 = (androidx.lifecycle.LiveData) observer;
                // Only a change reported with value 0 marks the binding dirty. Other values and
                // unknown field ids return false.
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        z = true;
                    }
                }
                return z;
            }
            case 1: {
                androidx.lifecycle.LiveData observer1 = (androidx.lifecycle.LiveData) observer;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        z = true;
                    }
                }
                return z;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the card model, is accepted. Any other id is rejected with false.
        if (2 == variableId) {
            setCardModel((AgendaChannelViewModel) variable);
            return true;
        }
        return false;
    }
}
