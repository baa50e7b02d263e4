/*
 * Binds a NotificationCenterViewModel's nav bar image, title and subtitle into a list row, and
 * shows the inner layout only while the row's notification feed holds an empty list. setItem,
 * invalidateAll and onFieldChange set bits 2, 4 and 1 of mDirtyFlags under the lock;
 * executeBindings takes them, reads nav bar values only when bit 2 or 4 is pending, and
 * re-registers slot 0 on the feed's items LiveData on every pass so list changes come back as bit
 * 1. Higher bits in the local snapshot record the list and visibility outcomes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import java.util.List;

import decoration.DecorationNavBar;
import app.notificationcenter.NotificationFeed;
import app.notificationcenter.NotificationCenterViewModel;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

public final class ListItemBinding extends BaseItemBinding
{
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 1 = feed items changed, bit 2 = item replaced, bit 4 = full rebind; bits 8 to 64 are
     * only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    public final ConstraintLayout mInnerLayout;

    static {
        VIEW_IDS.put(R.id.innerLayout, 4);
    }

    public ListItemBinding(final View view) {
        this(view, S1.GeneratedBindingBase.mapBindings(view, 5, null, ListItemBinding.VIEW_IDS));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ListItemBinding(final View view, final Object[] mapBindings) {
        super(null, view, (ImageView) mapBindings[1], (TextView) mapBindings[3], (TextView) mapBindings[2]);
        final ConstraintLayout layout = (ConstraintLayout) mapBindings[4];
        // -1 marks every bit pending until invalidateAll below replaces it with bit 4.
        this.mDirtyFlags = -1L;
        this.mImage.setTag(null);
        // mInnerLayout is the view at index 4, R.id.innerLayout in VIEW_IDS; the view at index 0
        // only has its tag cleared.
        this.mInnerLayout = layout;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setItem(final NotificationCenterViewModel mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies id 2, the id setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NotificationCenterViewModel mItem = this.mItem;
        final long n5 = 0x7L & mDirtyFlags;
        int colorProperty3;
        TextStyle titleStyle;
        int n2;
        String title;
        TextStyle subtitleStyle;
        String subtitle;
        List list;
        LocalImageResource image;
        if (n5 != 0x0L) {
            // The labelled block lets the nav bar path skip the defaults: break jumps past them
            // once all six values are read, and every other path (no item, no nav bar, or bits 2
            // and 4 clear) falls through to zeros and nulls.
            navBarValues: {
                if ((mDirtyFlags & 0x6L) != 0x0L) {
                    DecorationNavBar navBar;
                    if (mItem != null) {
                        navBar = mItem.navBar;
                    }
                    else {
                        navBar = null;
                    }
                    if (navBar != null) {
                        title = navBar.getTitle();
                        subtitleStyle = navBar.getSubtitleStyle();
                        subtitle = navBar.getSubtitle();
                        image = (LocalImageResource) navBar.image.getValue();
                        colorProperty3 = navBar.getColorProperty(StyleKey.THEME_COLOR);
                        titleStyle = navBar.getTitleStyle();
                        break navBarValues;
                    }
                }
                colorProperty3 = 0;
                titleStyle = null;
                image = null;
                title = null;
                subtitleStyle = null;
                subtitle = null;
            }
            NotificationFeed settings;
            // The feed and its items LiveData are looked up whenever any bit is set, even bit 1
            // alone, so slot 0 always follows the current item.
            if (mItem != null) {
                settings = mItem.settingsLazy.getValue();
            }
            else {
                settings = null;
            }
            androidx.lifecycle.LiveData items;
            if (settings != null) {
                items = settings.items;
            }
            else {
                items = null;
            }
            // Slot 0 matches case 0 of onFieldChange, so a change in the items list arrives as bit
            // 1.
            this.updateLiveDataRegistration(0, items);
            if (items != null) {
                list = (List) items.getValue();
            }
            else {
                list = null;
            }
            if (list != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            // Bit 16 records a non-null list and bit 8 a null one, in the local copy only.
            if (n5 != 0x0L) {
                if (n2 != 0) {
                    mDirtyFlags |= 16L;
                }
                else {
                    mDirtyFlags |= 8L;
                }
            }
        }
        else {
            colorProperty3 = 0;
            n2 = 0;
            image = null;
            title = null;
            titleStyle = null;
            subtitleStyle = null;
            list = null;
            subtitle = null;
        }
        boolean visible;
        // Bit 16 implies a non-null list, so visible is true only for a present empty list; a list
        // of 3 items or a null list gives false.
        if ((0x10L & mDirtyFlags) != 0x0L && (list != null ? list.size() : 0) == 0) {
            visible = true;
        }
        else {
            visible = false;
        }
        final long n7 = mDirtyFlags & 0x7L;
        boolean borderVisibility;
        // n2 is 1 exactly when bit 16 was set, so borderVisibility equals visible here; bits 64
        // and 32 record the outcome in the local copy.
        if (n7 != 0x0L) {
            if (n2 != 0) {
                borderVisibility = visible;
            }
            else {
                borderVisibility = false;
            }
            if (n7 != 0x0L) {
                if (borderVisibility) {
                    mDirtyFlags |= 64L;
                }
                else {
                    mDirtyFlags |= 32L;
                }
            }
        }
        else {
            borderVisibility = false;
        }
        // Only bits 2 and 4 rewrite image and texts; with dirty 1 alone, 1 & 6 = 0, so a feed
        // update only changes the layout's visibility.
        if ((0x6L & mDirtyFlags) != 0x0L) {
            ViewUtils.loadImageDrawable(this.mImage, image, colorProperty3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, title);
            ViewUtils.applyTextStyle(this.mTitle, titleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
            ViewUtils.applyTextStyle(this.mSubtitle, subtitleStyle);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // The inner layout is shown for an existing empty feed and hidden otherwise, with
            // animation, on every pass that had any of bits 1, 2 or 4.
            ViewUtils.setVisibilityAnimated(this.mInnerLayout, borderVisibility);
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
            // Bit 4 lies inside both masks 6 and 7, so a full rebind repeats every write.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) o;
                // Only field id 0 of slot 0 sets bit 1; any other slot or field returns false.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object item) {
        if (2 != n) {
            return false;
        }
        this.setItem((NotificationCenterViewModel) item);
        return true;
    }
}
