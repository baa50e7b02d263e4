/*
 * Holds the image, title and subtitle views and the NotificationCenterViewModel row item;
 * ListItemBinding extends it and implements setItem. Compared with BaseCardBinding, the first
 * argument given to the superclass constructor is 1 instead of 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.notificationcenter.NotificationCenterViewModel;

public abstract class BaseItemBinding extends S1.GeneratedBindingBase
{
    public final ImageView mImage;
    public final TextView mTitle;

    public final TextView mSubtitle;

    public NotificationCenterViewModel mItem;

    public abstract void setItem(final NotificationCenterViewModel p0);

    public BaseItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView mImage, final TextView mTitle, final TextView mSubtitle) {
        super(1, view, dataBindingComponent);
        this.mImage = mImage;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
    }
}
