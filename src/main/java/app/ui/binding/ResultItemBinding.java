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
 * Abstract binding of a group conversation row (cell_conversation_auto_group_item): title, time,
 * subtitle and unread count texts, the announcement, arrow and avatar images and the separator.
 * The views are fixed at construction. style and item are public and mutable and are not set
 * here.
 */
public abstract class ResultItemBinding extends BindingBase {

    public ConversationStyle style;
    public GroupConversationItem item;
    public final TextView titleText;
    public final ImageView announcementIcon;
    public final TextView timeText;
    public final ImageView arrowIcon;
    public final ConstraintLayout container;
    public final ImageView avatar;
    public final View separator;
    public final TextView subtitleText;
    public final TextView unreadCountText;

    public ResultItemBinding(BindingComponent bindingComponent, View root, TextView titleText, ImageView announcementIcon, TextView timeText, ImageView arrowIcon, ConstraintLayout container, ImageView avatar, View separator, TextView subtitleText, TextView unreadCountText) {
        super(4, root, bindingComponent);
        this.titleText = titleText;
        this.announcementIcon = announcementIcon;
        this.timeText = timeText;
        this.arrowIcon = arrowIcon;
        this.container = container;
        this.avatar = avatar;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.unreadCountText = unreadCountText;
    }
}
