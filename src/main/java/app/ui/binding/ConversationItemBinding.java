/*
 * Turns dirty bits into view updates. setVariable and onFieldChange OR bits into mDirtyFlags under
 * the instance lock, and requestRebind leads to executeBindings, which swaps the flags for zero
 * and reruns only the blocks whose mask meets a set bit. Each live-value block re-registers its
 * LiveData in its local field slot (0 to 3), so a later change of that value comes back through
 * onFieldChange as its own bit. Bit 0x40 is in every block's mask, so a full rebind redraws them
 * all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.conversation3.ConversationItem;
import app.conversation3.ConversationStyle;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.tzorg.R;

/**
 * Binds a conversation's row (cell_conversation_item) to its ConversationItem (variable 1) and the
 * row's ConversationStyle (variable 6): the conversation's title (local field 0) and picture (1),
 * with the style's avatar while there is none, the latest message's preview (2), its time, and the
 * unread count (3) with its dot, shown while there are new messages. A tap binds the row (opens
 * the conversation). Bits: 0x1-0x8 the four live values, 0x10 the item, 0x20 the style, 0x40 full
 * rebind.
 */
public final class ConversationItemBinding extends S1.GeneratedBindingBase {
    /**
     * Index 9 among the mapped views is the separator, which executeBindings never touches.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 9);
    }

    public final TextView titleView;
    public final View containerLayout;
    public final TextView bodyView;
    public final ImageView badgeView;
    public final CircularImageView avatarView;
    public final View separatorView;
    public final TextView dateView;
    public final View countView;
    public final View unreadView;
    public final View pinView;
    public ConversationItem item;
    public ConversationStyle style;
    /**
     * Starts at 0, so nothing is pending until invalidateAll or a setter sets a bit.
     */
    public long mDirtyFlags;

    /** The mapper's form: title (4), root (0), preview (6), badge (8), avatar (1), separator (9), time (5), count (7) and the two dots (2, 3). */
    public ConversationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, ConstraintLayout containerLayout, TextView bodyView, ImageView badgeView, CircularImageView avatarView, View separatorView, TextView dateView, TextView countView, View unreadView, View pinView) {
        super(4, root, bindingComponent);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.bodyView = bodyView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.separatorView = separatorView;
        this.dateView = dateView;
        this.countView = countView;
        this.unreadView = unreadView;
        this.pinView = pinView;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConversationItem item = this.item;
        ConversationStyle style = this.style;
        // Mask 0x50 is the item bit or a full rebind. The time and the click listener depend only
        // on the item reference, so a change of any live value leaves them alone.
        if ((flags & 0x50L) != 0L) {
            this.dateView.setText(item != null ? item.latestMessageTime : null);
            // With a null item the listener is cleared, so a recycled row without an item does
            // nothing when tapped.
            this.containerLayout.setOnClickListener(item != null ? item::bind : null);
        }
        // Registering null in slot 0 drops the observer of the previous item's names, so an old
        // row's updates stop reaching this binding.
        if ((flags & 0x51L) != 0L) {
            LiveData title = item != null ? item.userNames : null;
            updateLiveDataRegistration(0, title);
            this.titleView.setText(title != null ? (CharSequence) title.getValue() : null);
        }
        // Mask 0x72 also holds the style bit 0x20, because the fallback avatar comes from the
        // style. For example, a style change alone (0x20) reruns only this block and the
        // text-style block.
        if ((flags & 0x72L) != 0L) {
            LiveData picture = item != null ? item.userAvatars : null;
            updateLiveDataRegistration(1, picture);
            ViewUtils.loadImageUrl(this.avatarView, picture != null ? (String) picture.getValue() : null, style != null ? style.getAvatar() : null, null, null, null, false, false);
        }
        if ((flags & 0x54L) != 0L) {
            // latestMessages holds a LiveData inside a LiveData. Only the inner one is observed in
            // slot 2. The outer value is read once per pass.
            LiveData preview = item != null ? (LiveData) item.latestMessages.getValue() : null;
            updateLiveDataRegistration(2, preview);
            this.bodyView.setText(preview != null ? (CharSequence) preview.getValue() : null);
        }
        if ((flags & 0x58L) != 0L) {
            LiveData unread = item != null ? (LiveData) item.unreadCount.getValue() : null;
            updateLiveDataRegistration(3, unread);
            // A null label hides both the count and the dot and clears the description. The
            // description also needs a non-null item.
            String label = unread != null ? (String) unread.getValue() : null;
            ((TextView) this.countView).setText(label);
            ViewUtils.setVisible(this.countView, label != null);
            ViewUtils.setVisible(this.unreadView, label != null);
            this.countView.setContentDescription(label != null && item != null ? item.unreadLabel : null);
        }
        // A null style skips the block, so the views keep the text styles they already had.
        if ((flags & 0x60L) != 0L && style != null) {
            ViewUtils.applyTextStyle(this.titleView, style.getTitleStyle());
            ViewUtils.applyTextStyle(this.bodyView, style.getBodyStyle());
            ViewUtils.applyTextStyle(this.dateView, style.getMetaFont());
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
            // This assigns rather than ORs, replacing any pending bits with 0x40, which every
            // block's mask contains.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slots 0 to 3 and field id 0 (a change of the whole value) count. Slot n becomes bit
        // 1<<n; for example, the unread count in slot 3 sets 0x8, which meets mask 0x58.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 is the style. Any other id returns false and leaves the
        // flags untouched.
        if (variableId == 1) {
            this.item = (ConversationItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (variableId == 6) {
            this.style = (ConversationStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else {
            return false;
        }
        // The bit is set before the rebind is requested, so the pass that runs next sees it.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
