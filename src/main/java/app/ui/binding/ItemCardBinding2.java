/*
 * Binds a ConversationItem and a ConversationStyle to a conversation card: avatar image,
 * participant names, latest message and time, unread badge, open-detail arrow, and the card's
 * background, elevation and click handling. setVariable and four LiveData registrations set bits
 * in dirtyFlags. executeBindings takes and clears those bits, then works in two stages: first it
 * derives item values, then style values, each only under the masks that hit. Last, it writes each
 * view group under its own mask. The avatar, unread count, names and latest message sources are
 * registered at indices 0 to 3 on each pass that reads them, so their changes return through
 * onFieldChange as bits 0x1, 0x2, 0x4 and 0x8.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.conversation3.ConversationItem;
import app.conversation3.ConversationStyle;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import graphics.ColorUtils;
import com.renmetix.tzorg.R;

public final class ItemCardBinding2 extends ConversationDaoHolder
{
    /**
     * Registers the separator view id at slot 7 of the mapped views array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Created once, on the first pass that has an item, and reused after that. Later passes only
     * swap its target.
     */
    public ClickListener clickListener;
    // Bits: 0x1 avatars, 0x2 unread count, 0x4 user names, 0x8 latest messages,
    // 0x10 item, 0x20 style, 0x40 full rebind
    public long dirtyFlags;
    
    static {
        viewsWithIds.put(R.id.separator, 7);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both item and style come from setVariable, and either may be null. Each null case falls
        // through to null, false or 0 defaults.
        final ConversationItem item = (ConversationItem) this.item;
        final ConversationStyle style = (ConversationStyle) this.style;
        String latestMessageTime;
        String latestMessage;
        boolean latestMessageVisible;
        String userNames;
        String unreadCount;
        boolean userNamesVisible;
        ClickListener clickListener;
        String avatarUrl;
        String unreadLabel;
        String arrowDescription;
        boolean latestMessageTimeVisible;
        boolean unreadCountVisible;
        // 0x7F covers all seven bits. With none of them set, nothing is recomputed and every value
        // keeps its default.
        if ((0x7FL & dirtyFlags) != 0L) {
            // 0x71 is avatars, item, style or full rebind. Style is included because the avatar
            // load at the end runs under this same mask and passes the URL together with style
            // values, so the URL must be read again whenever the style changes.
            if ((dirtyFlags & 0x71L) != 0L) {
                androidx.lifecycle.LiveData userAvatars;
                if (item != null) {
                    userAvatars = item.userAvatars;
                } else {
                    userAvatars = null;
                }
                // Indices 0 to 3 here and below match the cases in onFieldChange(): avatars 0x1, unread count
                // 0x2, names 0x4, latest messages 0x8.
                this.updateLiveDataRegistration(0, userAvatars);
                if (userAvatars != null) {
                    avatarUrl = (String) userAvatars.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            // 0x50 is item or full rebind. The unread label, arrow description, click target and
            // time depend only on the item.
            if ((dirtyFlags & 0x50L) != 0L) {
                if (item != null) {
                    unreadLabel = item.unreadLabel;
                    arrowDescription = item.getGenericOpenDetailDescription();
                    clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new ClickListener(0);
                        this.clickListener = clickListener;
                    }
                    // Pointing the shared listener at the current item makes a recycled card open
                    // its new item, not the old one.
                    clickListener.target = item;
                    latestMessageTime = item.latestMessageTime;
                } else {
                    clickListener = null;
                    latestMessageTime = null;
                    unreadLabel = null;
                    arrowDescription = null;
                }
                // The time view is shown only when the item has a time string.
                latestMessageTimeVisible = latestMessageTime != null;
            } else {
                clickListener = null;
                latestMessageTime = null;
                latestMessageTimeVisible = false;
                unreadLabel = null;
                arrowDescription = null;
            }
            // 0x52 is unread count, item or full rebind. Style is left out because the badge text
            // and visibility are written under the same 0x52 mask and use no style value.
            if ((dirtyFlags & 0x52L) != 0L) {
                androidx.lifecycle.LiveData unreadCountData;
                if (item != null) {
                    // The value of unreadCount is itself a LiveData. That inner LiveData is what
                    // gets registered at index 1, and its string is read as the badge text.
                    unreadCountData = (androidx.lifecycle.LiveData) item.unreadCount.getValue();
                } else {
                    unreadCountData = null;
                }
                this.updateLiveDataRegistration(1, unreadCountData);
                if (unreadCountData != null) {
                    unreadCount = (String) unreadCountData.getValue();
                } else {
                    unreadCount = null;
                }
                unreadCountVisible = unreadCount != null;
            } else {
                unreadCount = null;
                unreadCountVisible = false;
            }
            if ((dirtyFlags & 0x74L) != 0L) {
                androidx.lifecycle.LiveData userNamesData;
                if (item != null) {
                    userNamesData = item.userNames;
                } else {
                    userNamesData = null;
                }
                this.updateLiveDataRegistration(2, userNamesData);
                if (userNamesData != null) {
                    userNames = (String) userNamesData.getValue();
                } else {
                    userNames = null;
                }
                // Visibility is computed only under 0x54, which is names, item or full rebind. A
                // style-only pass reads the names for the case conversion but leaves visibility
                // false. That never reaches the view, because the visibility write uses the same
                // 0x54 mask.
                userNamesVisible = (dirtyFlags & 0x54L) != 0L && userNames != null;
            } else {
                userNames = null;
                userNamesVisible = false;
            }
            if ((dirtyFlags & 0x78L) != 0L) {
                androidx.lifecycle.LiveData latestMessagesData;
                if (item != null) {
                    // Like the unread count, latestMessages holds a LiveData, and that inner
                    // LiveData is registered at index 3.
                    latestMessagesData = (androidx.lifecycle.LiveData) item.latestMessages.getValue();
                } else {
                    latestMessagesData = null;
                }
                this.updateLiveDataRegistration(3, latestMessagesData);
                if (latestMessagesData != null) {
                    latestMessage = (String) latestMessagesData.getValue();
                } else {
                    latestMessage = null;
                }
                // This works the same way as the names: it is computed only under 0x58 and written
                // only under 0x58.
                latestMessageVisible = (dirtyFlags & 0x58L) != 0L && latestMessage != null;
            } else {
                latestMessage = null;
                latestMessageVisible = false;
            }
        } else {
            latestMessage = null;
            userNames = null;
            userNamesVisible = false;
            clickListener = null;
            avatarUrl = null;
            latestMessageVisible = false;
            latestMessageTime = null;
            latestMessageTimeVisible = false;
            unreadLabel = null;
            arrowDescription = null;
            unreadCountVisible = false;
            unreadCount = null;
        }
        LocalImageResource avatarPlaceholder;
        int themeColor;
        int avatarSize;
        boolean avatarCircular;
        int backgroundColor;
        TextStyle messageStyle;
        int elevation;
        boolean namesUppercase;
        boolean namesLowercase;
        boolean messageLowercase;
        boolean messageUppercase;
        TextStyle metaFont;
        TextStyle titleStyle;
        IconSource arrowIcon;
        TextStyle timeStyle;
        // 0x7D is every bit except unread count, the only group whose views need no style value.
        if ((dirtyFlags & 0x7DL) != 0L) {
            // Case flags for the names are read under the names mask, so a style change applies
            // the new case to the current names.
            if ((dirtyFlags & 0x74L) != 0L && style != null) {
                namesUppercase = style.isUpperCaseTitle();
                namesLowercase = style.isLowerCaseTitle();
            } else {
                namesUppercase = false;
                namesLowercase = false;
            }
            if ((dirtyFlags & 0x78L) != 0L && style != null) {
                messageUppercase = style.isUpperCaseBody();
                messageLowercase = style.isLowerCaseBody();
            } else {
                messageUppercase = false;
                messageLowercase = false;
            }
            // Avatar placeholder, size, shape and theme color are read under the avatar mask,
            // because they are passed to the same image load as the URL.
            if ((dirtyFlags & 0x71L) != 0L && style != null) {
                avatarCircular = style.avatarCircular;
                themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                avatarPlaceholder = style.getAvatar();
                avatarSize = style.avatarSize;
            } else {
                avatarCircular = false;
                avatarSize = 0;
                avatarPlaceholder = null;
                themeColor = 0;
            }
            // 0x60 is style or full rebind. Fonts, background color, shadow and arrow icon depend
            // only on the style.
            final long styleDirty = dirtyFlags & 0x60L;
            if (styleDirty != 0L) {
                boolean shadowEnabled;
                if (style != null) {
                    metaFont = style.getMetaFont();
                    shadowEnabled = style.isShadowEnabled();
                    titleStyle = style.getTitleTextStyle();
                    backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    timeStyle = style.getDateTextStyle();
                    messageStyle = style.getBodyTextStyle();
                    // The arrow icon is constant, but it is set only when a style exists. A null
                    // style therefore passes a null icon.
                    arrowIcon = IconSource.DROP_RIGHT_ARROW;
                } else {
                    messageStyle = null;
                    backgroundColor = 0;
                    metaFont = null;
                    shadowEnabled = false;
                    titleStyle = null;
                    timeStyle = null;
                    arrowIcon = null;
                }
                if (styleDirty != 0L) {
                    dirtyFlags |= shadowEnabled ? 256L : 128L;
                }
                // Shadow on gives an elevation of 6, and shadow off gives 0. Example: a style with
                // shadow enabled sets the card elevation to 6.
                elevation = shadowEnabled ? 6 : 0;
            } else {
                messageStyle = null;
                backgroundColor = 0;
                elevation = 0;
                arrowIcon = null;
                metaFont = null;
                titleStyle = null;
                timeStyle = null;
            }
        } else {
            messageLowercase = false;
            messageUppercase = false;
            messageStyle = null;
            arrowIcon = null;
            metaFont = null;
            titleStyle = null;
            timeStyle = null;
            backgroundColor = 0;
            elevation = 0;
            avatarSize = 0;
            avatarPlaceholder = null;
            themeColor = 0;
            avatarCircular = false;
            namesLowercase = false;
            namesUppercase = false;
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            ViewUtils.setVisible(this.messageText, latestMessageVisible);
        }
        // All style-only writes share the 0x60 mask, matching the mask under which their values
        // were computed.
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewUtils.applyTextStyle(this.messageText, messageStyle);
            ViewUtils.applyTextStyle(this.timeText, timeStyle);
            ViewUtils.setIconImage(this.arrowImage, arrowIcon, null, null);
            ColorUtils.setBackgroundColor(backgroundColor, (ConstraintLayout) this.cardLayout);
            ViewUtils.applyTextStyle((TextView) this.namesText, titleStyle);
            ViewUtils.applyTextStyle((TextView) this.unreadCountText, metaFont);
            // Elevation and background tint lists need API 21. On older devices these two writes
            // are skipped, while the text styles and background still apply.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                ((ConstraintLayout) this.cardLayout).setElevation(elevation);
                ((TextView) this.unreadCountText).setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            // The message text and its case flags are written together under 0x78, so a style
            // change applies the new case again.
            ViewUtils.setTextWithCase(this.messageText, latestMessage, messageUppercase, messageLowercase);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, latestMessageTime);
            ViewUtils.setVisible(this.timeText, latestMessageTimeVisible);
            // The click listener is set only when it is not null, so a pass without an item does
            // not attach a listener.
            ViewUtils.setClickListenerIfNotNull((ConstraintLayout) this.cardLayout, clickListener);
            if (S1.GeneratedBindingBase.SDK_INT >= 4) {
                this.arrowImage.setContentDescription(arrowDescription);
                ((TextView) this.unreadCountText).setContentDescription(unreadLabel);
            }
        }
        if ((dirtyFlags & 0x71L) != 0L) {
            // Loads the avatar URL with the style's placeholder, size, circular flag and theme
            // color.
            ViewUtils.loadImageUrl((ImageView) this.avatarImage, avatarUrl, avatarPlaceholder, avatarSize, avatarCircular, themeColor, false, false);
        }
        if ((0x54L & dirtyFlags) != 0L) {
            ViewUtils.setVisible((TextView) this.namesText, userNamesVisible);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            ViewUtils.setTextWithCase((TextView) this.namesText, userNames, namesUppercase, namesLowercase);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.unreadCountText, unreadCount);
            ViewUtils.setVisible((TextView) this.unreadCountText, unreadCountVisible);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this binding's own bits count as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone hits every mask used in executeBindings, so a plain assignment is enough.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Each case index matches a registration index in executeBindings, and only field id 0 is
        // acted on. Each case sets a single bit, so the next pass redoes only that source's views.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 2: {
                final androidx.lifecycle.LiveData observableValue2 = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                final androidx.lifecycle.LiveData observableValue3 = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final androidx.lifecycle.LiveData observableValue4 = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (1 == variableId) {
            // Variable 1 is the item. Its bit 0x10 is part of every item-derived mask.
            this.item = (ConversationItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            // Variable 6 is the style. Its bit 0x20 hits the style masks and the masks of the
            // groups that combine item data with style values.
            this.style = (ConversationStyle) value;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    public ItemCardBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView textView, final TextView textView2, final ImageView imageView, final ConstraintLayout constraintLayout, final ImageView imageView2, final View view2, final TextView textView3, final TextView textView4) {
        // The constructor does not call invalidateAll, so dirtyFlags starts at 0 until a variable
        // is set or invalidateAll is called.
        super(dataBindingComponent, view, textView, textView2, imageView, constraintLayout, imageView2, view2, textView3, textView4);
    }
}
