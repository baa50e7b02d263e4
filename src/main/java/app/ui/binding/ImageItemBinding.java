/*
 * Binds a DecorationItem's title, subtitle, image and two colour properties onto a card layout.
 * The constructor takes the five mapped views, clears their tags and calls invalidateAll; setItem
 * and invalidateAll set bits in mDirtyFlags under the lock, and executeBindings takes the bits,
 * reads the item once and writes every view. The item's LiveData values are read with getValue and
 * nothing is registered, so onFieldChange never marks anything dirty and changes to those values
 * are not observed here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import decoration.DecorationItem;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

public final class ImageItemBinding extends BaseCardBinding
{
    /**
     * Maps R.id.innerLayout to index 4 of the five mapped views the constructor reads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ConstraintLayout mInnerLayout;

    /**
     * Bit 1 = item replaced, bit 2 = full rebind; any other bit only exists in the initial -1.
     */
    public long mDirtyFlags;

    static {
        ImageItemBinding.VIEW_IDS.put(R.id.innerLayout, 4);
    }

    public ImageItemBinding(final View view) {
        this(view, S1.GeneratedBindingBase.mapBindings(view, 5, null, ImageItemBinding.VIEW_IDS));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ImageItemBinding(final View view, final Object[] mapBindings) {
        super(null, view, (ImageView) mapBindings[1], (TextView) mapBindings[3], (TextView) mapBindings[2]);
        final ConstraintLayout layout = (ConstraintLayout) mapBindings[4];
        // -1 marks every bit pending. The invalidateAll() call at the end replaces it with bit 2.
        this.mDirtyFlags = -1L;
        this.mImage.setTag(null);
        this.mInnerLayout = (ConstraintLayout) mapBindings[0];
        this.mInnerLayout.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setItem(final DecorationItem mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies id 6, the same variable id that setVariable() accepts.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DecorationItem mItem = this.mItem;
        // Mask 3 is bits 1 and 2, so a new item or invalidateAll both lead to every view being
        // written.
        final long n = 0x3L & mDirtyFlags;
        TextStyle titleStyle;
        String subtitle;
        int colorProperty;
        int colorProperty2;
        LocalImageResource image;
        TextStyle subtitleStyle;
        String title;
        // A null item takes the else branch, so empty texts, null styles and image, and colour 0
        // are written to the views.
        if (n != 0x0L && mItem != null) {
            titleStyle = mItem.getTitleStyle();
            subtitle = (String) mItem.subtitle.getValue();
            colorProperty = mItem.getColorProperty(StyleKey.BACKGROUND_COLOR);
            colorProperty2 = mItem.getColorProperty(StyleKey.THEME_COLOR);
            image = (LocalImageResource) mItem.image.getValue();
            subtitleStyle = mItem.getSubtitleStyle();
            title = (String) mItem.title.getValue();
        }
        else {
            colorProperty = 0;
            titleStyle = null;
            subtitle = null;
            title = null;
            image = null;
            subtitleStyle = null;
            colorProperty2 = 0;
        }
        if (n != 0x0L) {
            // The theme colour travels with the image, while the background colour goes to the
            // inner layout.
            ViewUtils.loadImageDrawable(this.mImage, image, colorProperty2);
            graphics.ColorUtils.setBackgroundColor(colorProperty, this.mInnerLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, title);
            ViewUtils.applyTextStyle(this.mTitle, titleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
            ViewUtils.applyTextStyle(this.mSubtitle, subtitleStyle);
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
            // Assigning is enough: bit 2 lies inside mask 3, so a pending bit 1 need not be kept.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object mItem) {
        // Id 6 is the only variable accepted.
        if (6 != n) {
            return false;
        }
        this.setItem((DecorationItem) mItem);
        return true;
    }
}
