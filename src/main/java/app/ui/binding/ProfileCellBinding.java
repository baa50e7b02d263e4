package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.grid.cell.ProfileCell;
import app.profiles.ProfileRowCell;
import app.style.IconSource;
import app.style.StyleKey;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.android.CircularImageView;

/**
 * Binds a profile cell (cell_profile) to its ProfileCell (variable 1) and the cell's ProfileRowCell
 * style (variable 6), as the cell's composable form draws it: the avatar (the profile's picture,
 * the style's fallback while there is none), the name and the second line in the style's name and
 * subtitle styles, on the style's background, and the checkmark where the list lets profiles be
 * checked and the cell has a checked state (as the cell's composable draws it only where its list
 * asks), following that state (local field 0). A tap binds the cell (opens the
 * profile or runs the list's binder). Bits: 0x1 checked state, 0x2 the cell, 0x4 the style, 0x8
 * full rebind.
 */
public class ProfileCellBinding extends S1.GeneratedBindingBase {
    public final TextView titleView;
    public final View contentView;
    public final View primaryView;
    public final TextView subtitleView;
    public final View rootLayout;
    public final View dividerView;
    public final View footerView;
    public ProfileCell item;
    public ProfileRowCell style;
    public long mDirtyFlags;

    /** The mapper's form for cell_profile: the name (5), checkmark (6), avatar (1), second line (4), root (0), divider (2) and footer (3). */
    public ProfileCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, ImageView contentView, CircularImageView primaryView, TextView subtitleView, ConstraintLayout rootLayout, View dividerView, View footerView) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileCell item = this.item;
        ProfileRowCell style = this.style;
        if ((flags & 0xaL) != 0L) {
            this.titleView.setText(item != null ? item.getDisplayName() : null);
            this.subtitleView.setText(item != null ? item.getDisplayTitle2() : null);
            this.rootLayout.setOnClickListener(item != null ? item::bind : null);
            ViewUtils.setVisible(this.contentView, item != null && item.showCheckmark && item.checkedState.getValue() != null);
        }
        if ((flags & 0xeL) != 0L) {
            ViewUtils.loadImageUrl((ImageView) this.primaryView, item != null ? item.profile.getPicture() : null, style != null ? style.getAvatarFallback() : null, null, null, null, false, false);
        }
        if ((flags & 0xcL) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getNameTextStyle());
            ViewUtils.applyTextStyle(this.subtitleView, style.getSubtitleTextStyle());
            this.rootLayout.setBackgroundColor(style.getBackgroundColor());
            this.contentView.setContentDescription(style.getCheckmarkDescription());
        }
        if ((flags & 0xfL) != 0L) {
            LiveData checked = item != null && item.showCheckmark ? (LiveData) item.checkedState.getValue() : null;
            updateLiveDataRegistration(0, checked);
            boolean isChecked = checked != null && Boolean.TRUE.equals(checked.getValue());
            ViewUtils.setIcon((ImageView) this.contentView, isChecked ? IconSource.CHECKMARK_SELECTED : IconSource.CHECKMARK_DESELECTED, null, style != null ? style.getColorProperty(StyleKey.THEME_COLOR) : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            this.item = (ProfileCell) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (variableId == 6) {
            this.style = (ProfileRowCell) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
