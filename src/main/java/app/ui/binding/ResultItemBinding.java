package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.conversation3.ConversationStyle;
import app.conversation3.GroupConversationItem;
import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Abstract binding for a row with title, subtitle, image, badge, arrow, divider, action and footer
 * views. The views are fixed at construction. mItemHandler and mItemModel are public and mutable
 * and are not set here.
 */
public abstract class ResultItemBinding extends BindingBase {

    public ConversationStyle mItemHandler;
    public GroupConversationItem mItemModel;
    public final TextView mTitleView;
    public final ImageView mImageView;
    public final TextView mSubtitleView;
    public final ImageView mBadgeView;
    public final ConstraintLayout mContainer;
    public final ImageView mArrowView;
    public final View mDivider;
    public final TextView mActionButton;
    public final TextView mFooterView;

    public ResultItemBinding(BindingComponent bindingComponent, View root, TextView titleView, ImageView imageView, TextView subtitleView, ImageView badgeView, ConstraintLayout container, ImageView arrowView, View divider, TextView actionButton, TextView footerView) {
        super(4, root, bindingComponent);
        this.mTitleView = titleView;
        this.mImageView = imageView;
        this.mSubtitleView = subtitleView;
        this.mBadgeView = badgeView;
        this.mContainer = container;
        this.mArrowView = arrowView;
        this.mDivider = divider;
        this.mActionButton = actionButton;
        this.mFooterView = footerView;
    }
}
