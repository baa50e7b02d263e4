/*
 * Holds an image view, title and subtitle TextViews and the DecorationItem shown on them for card
 * bindings; ImageItemBinding extends it, passes the three views mapped from its layout and
 * implements setItem by storing the item and setting its dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import decoration.DecorationItem;

public abstract class BaseCardBinding extends S1.GeneratedBindingBase
{
    public static final int mCardIndex;

    public final ImageView mImage;
    public final TextView mTitle;

    public final TextView mSubtitle;

    public DecorationItem mItem;

    public abstract void setItem(final DecorationItem p0);

    static {
        mCardIndex = 0;
    }

    public BaseCardBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView mImage, final TextView mTitle, final TextView mSubtitle) {
        super(0, view, dataBindingComponent);
        this.mImage = mImage;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
    }
}
