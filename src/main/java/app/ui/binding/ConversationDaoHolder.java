package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base of a group conversation card (cell_conversation_group_item): the latest message,
 * its time, the member names and the unread count, the arrow and avatar images, the card and the
 * separator. item (a ConversationItem) and style (a ConversationStyle) are the layout's variables,
 * set by the binding.
 */
public abstract class ConversationDaoHolder extends S1.GeneratedBindingBase {
    public Object item;
    public Object style;
    public final TextView messageText;
    public final TextView timeText;
    public final ImageView arrowImage;
    public final View cardLayout;
    public final View avatarImage;
    public final View separator;
    public final View namesText;
    public final View unreadCountText;

    public ConversationDaoHolder(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView messageText, TextView timeText,
            ImageView arrowImage, ConstraintLayout cardLayout, ImageView avatarImage, View separator,
            TextView namesText, TextView unreadCountText) {
        // Four LiveData slots: avatars, unread count, user names and latest messages.
        super(4, root, bindingComponent);
        this.messageText = messageText;
        this.timeText = timeText;
        this.arrowImage = arrowImage;
        this.cardLayout = cardLayout;
        this.avatarImage = avatarImage;
        this.separator = separator;
        this.namesText = namesText;
        this.unreadCountText = unreadCountText;
    }
}
