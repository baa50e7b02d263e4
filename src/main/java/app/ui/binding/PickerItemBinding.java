/*
 * Binds a picker item to two variables: an analytics view model and a BlockContentStyle. The item
 * has an action Button, an icon, two TextViews and a ConstraintLayout container. The view model's
 * nested loading LiveData drives the container's visibility, and the view model is also the item
 * of the button's click listener. The details supply texts, colours, text styles and the icon.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose mask intersects them. Bit 1
 * is the loading LiveData, 2 the view model, 4 the details and 8 a full invalidation.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import app.media4.BaseAnalyticsViewModel;
import app.databinding.BindingBase;
import app.decoration.BlockContentStyle;
import app.network.ObservableValue;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

public final class PickerItemBinding extends PickerItemBindingBase {
    /**
     * Tells mapBindings to place the view with id innerLayout in slot 5 of its six-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached click listener, created on the first rebind that has a view model and then reused,
     * with only its item replaced.
     */
    public com.google.android.material.datepicker.BindingClickListener datePicker;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;

    static {
        sViewsWithIds.put(R.id.innerLayout, 5);
    }

    public PickerItemBinding(View view) {
        this(view, BindingBase.mapBindings(view, 6, null, sViewsWithIds));
    }

    private PickerItemBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        Button button = (Button) bindings[3];
        ImageView imageView = (ImageView) bindings[1];
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[5];
        this.action.setTag(null);
        this.icon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so a change reported while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseAnalyticsViewModel viewModel = this.viewModel;
        BlockContentStyle details = this.details;
        // 0xb is bits 1, 2 and 8: the loading value is reread when it changes, when the view model
        // is replaced, or on a full invalidation.
        long viewModelFlags = 0xbL & dirtyFlags;
        int themeColor = 0;
        LocalImageResource blockedIcon = null;
        com.google.android.material.datepicker.BindingClickListener clickListener;
        boolean loading;
        if (viewModelFlags != 0L) {
            androidx.lifecycle.LiveData loadingState;
            if (viewModel != null) {
                // loadingState holds a LiveData rather than a Boolean; that inner LiveData is
                // observed under local id 0, so its changes come back through onFieldChange as bit
                // 1.
                loadingState = (androidx.lifecycle.LiveData) viewModel.loadingState.getValue();
            } else {
                loadingState = null;
            }
            this.updateLiveDataRegistration(0, loadingState);
            loading = BindingBase.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            // 0xa is bits 2 and 8, so the listener is rebuilt only when the view model itself
            // changes, not when only loading changes. A null view model with these bits set gives
            // the button a null listener.
            if ((dirtyFlags & 0xaL) != 0L && viewModel != null) {
                clickListener = this.datePicker;
                if (clickListener == null) {
                    clickListener = new com.google.android.material.datepicker.BindingClickListener(5);
                    this.datePicker = clickListener;
                }
                clickListener.item = viewModel;
            } else {
                clickListener = null;
            }
        } else {
            loading = false;
            clickListener = null;
        }
        // 0xc is bits 4 and 8, for a new details value or a full invalidation.
        long detailsFlags = 0xcL & dirtyFlags;
        String titleLabel;
        TextStyle subtitleTextStyle;
        boolean dismissEnabled;
        int textColor;
        String subtitleLabel;
        String buttonLabel;
        TextStyle textStyle;
        if (detailsFlags != 0L && details != null) {
            textStyle = details.getTextStyle();
            textColor = details.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
            titleLabel = (String) details.titleLabel.getValue();
            themeColor = details.getColorProperty(StyleKey.THEME_COLOR);
            Boolean dismissButton = details.getBooleanProperty(StyleKey.DISMISS_BUTTON_ENABLED);
            // A missing DISMISS_BUTTON_ENABLED property counts as enabled. Null details leave
            // dismissEnabled false, which is passed to setVisible for both the button and the
            // title.
            dismissEnabled = dismissButton != null ? dismissButton.booleanValue() : true;
            buttonLabel = (String) details.buttonLabel.getValue();
            subtitleTextStyle = details.getSubtitleTextStyle();
            subtitleLabel = (String) details.subtitleLabel.getValue();
            blockedIcon = (LocalImageResource) details.blockedIcon.getValue();
        } else {
            textColor = 0;
            dismissEnabled = false;
            textStyle = null;
            buttonLabel = null;
            subtitleTextStyle = null;
            titleLabel = null;
            subtitleLabel = null;
        }
        if (detailsFlags != 0L) {
            // setBackgroundTintList exists only from API 21; themeColor stays 0 when details is
            // null, giving a tint of colour 0.
            if (BindingBase.sdkInt >= 21) {
                this.action.setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, buttonLabel);
            this.action.setTextColor(textColor);
            ViewUtils.setVisible(this.action, dismissEnabled);
            // The icon is tinted with the same light text colour as the button and both texts.
            ViewUtils.setImage(this.icon, blockedIcon, textColor);
            ViewUtils.setTextStyle(this.title, textStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleLabel);
            this.title.setTextColor(textColor);
            ViewUtils.setVisible(this.title, dismissEnabled);
            ViewUtils.setTextStyle(this.subtitle, subtitleTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleLabel);
            this.subtitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewUtils.setClickListener(this.action, clickListener);
        }
        if (viewModelFlags != 0L) {
            // Only the loading value, not the details, decides the container's visibility.
            ViewUtils.setVisible(this.container, loading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Bit 8 lies in all three masks (0xb, 0xa, 0xc), so
            // the next pass refreshes every view and other pending bits add nothing.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local id 0, the nested loading LiveData, is observed; field id 0 marks bit 1 and
        // returns true, and any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelLoadingState((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setDetails(BlockContentStyle details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Property id 6 is the same id setVariable uses for details.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 2 routes to the view model and 6 to details; any other id returns false, meaning the
        // variable does not belong to this binding.
        if (2 == variableId) {
            this.setViewModel((BaseAnalyticsViewModel) value);
        } else {
            if (6 != variableId) {
                return false;
            }
            this.setDetails((BlockContentStyle) value);
        }
        return true;
    }

    @Override
    public final void setViewModel(BaseAnalyticsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
