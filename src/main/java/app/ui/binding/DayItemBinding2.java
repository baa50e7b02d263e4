/*
 * Binds one article list row and its row style to a row layout with a title, subtitle, image,
 * separator and arrow icon. setVariable() stores the row (id 1) or the style (id 6) and sets dirty
 * bit 8 or 16. onFieldChange() sets bits 1, 2 or 4 when one of three observed LiveData values
 * changes, and invalidateAll() sets bit 32. executeBindings() takes and clears the flags under the
 * lock, recomputes only the values whose masks meet that snapshot, and writes them to the views.
 * While it runs it adds bits 64/128 and 256/512, which record the elevation and selection results.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.media.DimensionedMediaItem;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import lorvato.ArticleListRow;
import cell.ArticleRow;

public final class DayItemBinding2 extends S1.GeneratedBindingBase {

    public final TextView subtitleText;
    public final View separator;
    public final ImageView arrowIcon;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bit set; every read and write of it happens inside synchronized (this), so
     * onFieldChange(), setVariable() and executeBindings() can run on different threads.
     */
    public long dirtyFlags;
    public ArticleListRow row;
    /**
     * Created once, on the first bind that has a row, then reused; each such bind points its item
     * at the current row.
     */
    public com.google.android.material.datepicker.BindingClickListener clickListener;
    public final TextView titleText;
    /**
     * Only setVariable() id 6 assigns this, and executeBindings() reads it as a StyleResolver.
     */
    public ArticleRow rowStyle;

    public DayItemBinding2(final View view) {
        // The 6 is the number of mapped views; the private constructor reads indices 0 to 5, with
        // index 0 as the root layout.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 6, null, null));
    }

    private DayItemBinding2(final View view, final Object[] views) {
        super(3, view, null);
        this.titleText = (TextView) views[3];
        this.separator = (View) views[5];
        this.arrowIcon = (ImageView) views[4];
        this.image = (ImageView) views[1];
        this.subtitleText = (TextView) views[2];
        // All bits are set until invalidateAll() below replaces them with 32 (full rebind).
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.separator.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // This replaces the all-ones flags with 32 and requests a rebind, so the first
        // executeBindings() runs every branch.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int variableId, final int flags, final Object info) {
        switch (variableId) {
            case 0:
                final androidx.lifecycle.MutableLiveData selectedData = (androidx.lifecycle.MutableLiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                final androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                final androidx.lifecycle.LiveData observable2 = (androidx.lifecycle.LiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking the flags and zeroing them under one lock means a change that arrives during
        // binding sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Flags 1, 2 and 4 mark the observed LiveData fields, 8 the row, 16 the style, 32 a full rebind.
        ArticleListRow rowState = this.row;
        StyleResolver styleResolver = this.rowStyle;
        String title = null;
        String subtitle = null;
        DimensionedMediaItem media = null;
        boolean imageVisible = false;
        boolean isSelected = false;
        boolean subtitleVisible = false;
        boolean titleVisible = false;
        com.google.android.material.datepicker.BindingClickListener rowClickListener = null;
        TextStyle titleStyle = null;
        TextStyle subtitleStyle = null;
        // 0x3F covers all six input bits, so any change at all enters this block.
        if ((dirty & 0x3FL) != 0x0L) {
            // 0x38 = 32|16|8, so title, subtitle and media are read again on a full rebind, a new
            // row, or a new style.
            if ((dirty & 0x38L) != 0x0L) {
                if (rowState != null) {
                    title = rowState.title();
                    subtitle = rowState.subtitle();
                    media = rowState.media();
                }
                // 0x28 = 32|8, so image visibility is decided only for a new row or a full rebind.
                // On a style-only pass (16) it stays false, but the visibility block below is
                // guarded by the same mask and does not run.
                if ((dirty & 0x28L) != 0x0L && media != null) {
                    imageVisible = true;
                }
            }
            // 0x39 = 32|16|8|1, so the selected LiveData is registered again for the current row,
            // or null without a row, and read again whenever it fires or the row, style or layout
            // changes.
            if ((dirty & 0x39L) != 0x0L) {
                final androidx.lifecycle.LiveData selectedData = (rowState != null) ? rowState.selected : null;
                this.updateLiveDataRegistration(0, selectedData);
                isSelected = S1.GeneratedBindingBase.safeUnbox((selectedData != null) ? (Boolean) selectedData.getValue() : null);
                if ((dirty & 0x39L) != 0x0L) {
                    // Adding 512 when selected and 256 otherwise lets the background step read
                    // only the colour it needs.
                    dirty |= (isSelected ? 512L : 256L);
                }
            }
            if ((dirty & 0x28L) != 0x0L && rowState != null) {
                subtitleVisible = rowState.showSubtitle();
                titleVisible = rowState.showTitle();
                rowClickListener = this.clickListener;
                if (rowClickListener == null) {
                    rowClickListener = new com.google.android.material.datepicker.BindingClickListener(8);
                    this.clickListener = rowClickListener;
                }
                // This points the shared listener at the current row, so a click refers to
                // whatever row was bound last.
                rowClickListener.item = rowState;
            }
            if ((dirty & 0x2AL) != 0x0L) {
                // titleStyle yields an observable, which is registered at slot 1; onFieldChange() turns its
                // changes into bit 2.
                final androidx.lifecycle.LiveData titleStyleData = (rowState != null) ? (androidx.lifecycle.LiveData) rowState.titleStyle.getValue() : null;
                this.updateLiveDataRegistration(1, titleStyleData);
                titleStyle = ((titleStyleData != null) ? (TextStyle) titleStyleData.getValue() : null);
            }
            // 0x2C = 32|8|4; slot 2 maps to bit 4 in onFieldChange().
            if ((dirty & 0x2CL) != 0x0L) {
                final androidx.lifecycle.LiveData subtitleStyleData = (rowState != null) ? (androidx.lifecycle.LiveData) rowState.subtitleStyle.getValue() : null;
                this.updateLiveDataRegistration(2, subtitleStyleData);
                subtitleStyle = ((subtitleStyleData != null) ? (TextStyle) subtitleStyleData.getValue() : null);
            }
        }
        int separatorColor = 0;
        IconSource arrow = null;
        int elevation = 0;
        boolean subtitleTextFlag = false;
        boolean titleTextFlag = false;
        int imageOption = 0;
        boolean capitalizeTitle = false;
        boolean capitalizeSubtitle = false;
        if ((dirty & 0x38L) != 0x0L) {
            // 0x30 = 32|16, so separator colour, arrow icon and elevation depend only on the
            // style. Without a style the colour is 0 and the arrow is null.
            if ((dirty & 0x30L) != 0x0L) {
                boolean elevated = false;
                if (styleResolver != null) {
                    separatorColor = styleResolver.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    arrow = IconSource.DROP_RIGHT_ARROW;
                    elevated = styleResolver.hasElevation();
                }
                if ((dirty & 0x30L) != 0x0L) {
                    dirty |= (elevated ? 128L : 64L);
                }
                if (elevated) {
                    // Elevation is 6 when the style reports it and 0 otherwise; it is written as a
                    // float below.
                    elevation = 6;
                }
            }
            // These case and image options feed setTextWithCase() and bindImage(), which also take
            // row data. That is why they are read under 0x38 rather than 0x30.
            if (styleResolver != null) {
                subtitleTextFlag = styleResolver.subtitleTextFlag();
                titleTextFlag = styleResolver.titleTextFlag();
                imageOption = styleResolver.imageOption();
                capitalizeTitle = styleResolver.capitalizeTitle();
                capitalizeSubtitle = styleResolver.capitalizeSubtitle();
            }
        }
        int unselectedBackground = 0;
        int selectedBackground = 0;
        // Only one of bits 256 and 512 can be present, and only after the selection block ran. For
        // example, a new row that is selected adds 512, so only the selected background colour is
        // read and the unselected one stays 0.
        if ((dirty & 0x300L) != 0x0L) {
            if ((dirty & 0x100L) != 0x0L && styleResolver != null) {
                unselectedBackground = styleResolver.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            }
            if ((dirty & 0x200L) != 0x0L && styleResolver != null) {
                selectedBackground = styleResolver.getColorProperty(StyleKey.TEXT_SELECTED_BACKGROUND_COLOR);
            }
        }
        int background = 0;
        if ((dirty & 0x39L) != 0x0L) {
            background = isSelected ? selectedBackground : unselectedBackground;
        }
        // Visibility and the click listener follow row changes only (0x28), matching the mask used
        // to compute them.
        if ((dirty & 0x28L) != 0x0L) {
            ViewUtils.setVisible(this.titleText, titleVisible);
            ViewUtils.setClickListenerIfNotNull(this.rootLayout, rowClickListener);
            ViewUtils.setVisible(this.image, imageVisible);
            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
        }
        if ((dirty & 0x2AL) != 0x0L) {
            ViewUtils.applyTextStyle(this.titleText, titleStyle);
        }
        if ((dirty & 0x38L) != 0x0L) {
            ViewUtils.setTextWithCase(this.titleText, title, capitalizeTitle, titleTextFlag);
            ViewUtils.bindImage(this.image, media, imageOption, null, false, null);
            ViewUtils.setTextWithCase(this.subtitleText, subtitle, capitalizeSubtitle, subtitleTextFlag);
        }
        if ((dirty & 0x30L) != 0x0L) {
            Bits.applySeparatorColor(this.separator, separatorColor);
            ViewUtils.setIconImage(this.arrowIcon, arrow, null, null);
            // Elevation is applied only on API 21 and above.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                this.rootLayout.setElevation((float)elevation);
            }
        }
        // The background is written under the same 0x39 mask that computed isSelected, so it
        // always matches the current selection.
        if ((dirty & 0x39L) != 0x0L) {
            Bits.applyBackgroundColor(background, this.rootLayout);
        }
        if ((dirty & 0x2CL) != 0x0L) {
            ViewUtils.applyTextStyle(this.subtitleText, subtitleStyle);
        }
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
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variable, Object variableValue) {
        boolean b = true;
        switch (variable) {
            case 1: {
                this.row = (ArticleListRow)variableValue;
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                this.notifyPropertyChanged(1);
                this.requestRebind();
                break;
            }
            case 6: {
                this.rowStyle = (ArticleRow)variableValue;
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                this.notifyPropertyChanged(6);
                this.requestRebind();
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }
}
