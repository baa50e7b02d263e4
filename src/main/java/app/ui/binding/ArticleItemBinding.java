/*
 * Binds a group conversation item and a conversation style onto a list row: title, time, subtitle,
 * unread badge, avatar, announcement and arrow icons, and the row's click handling. Setting either
 * variable, a LiveData change reported to onFieldChange, or invalidateAll ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose mask includes a set bit. Bits 0x1, 0x2, 0x4 and
 * 0x8 stand for the avatar, unread count, user names and latest message LiveData. Bits 0x10, 0x20
 * and 0x40 stand for the item, the style and a full refresh.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.conversation3.ConversationStyle;
import app.conversation3.GroupConversationItem;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import graphics.ColorUtils;
import com.renmetix.tzorg.R;
import databinding.DataBindingComponent;
import S1.GeneratedBindingBase;
import androidx.lifecycle.LiveData;

public final class ArticleItemBinding extends ResultItemBinding {
    /**
     * Maps the separator's view id to binding index 8 so the view is found among the row's
     * bindings; executeBindings never sets anything on it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits as listed in the overview; every read and write happens while holding
     * this object's lock.
     */
    public long dirtyFlags;
    /**
     * Made on the first bind that has an item, then reused; only its target changes on later
     * binds.
     */
    public ClickListener clickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 8);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking the bits and zeroing them in one locked step means a change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupConversationItem item = this.item;
        ConversationStyle style = this.style;
        String latestMessage;
        boolean latestMessageVisible;
        String unreadCount;
        String subtitle;
        boolean subtitleVisible;
        String avatarUrl;
        String unreadLabel;
        boolean timeVisible;
        ClickListener listener;
        String actionDescription;
        String latestMessageTime;
        boolean isBroadcast;
        boolean unreadVisible;
        // 0x7f covers every dirty bit, so these values are read on any real change; the else
        // branch only runs on an empty pass.
        if((0x7fL & flags) != 0L) {
            // 0x71 is avatar, item, style or full refresh; style is included because the avatar
            // load below also needs the style's placeholder and size.
            if((flags & 0x71L) != 0L) {
                LiveData avatarData;
                if(item != null) {
                    avatarData = item.userAvatars;
                } else {
                    avatarData = null;
                }
                // Slot 0 ties this LiveData to dirty bit 0x1 through onFieldChange case 0, so a
                // new avatar URL reruns only the 0x71 work.
                this.updateLiveDataRegistration(0, avatarData);
                if(avatarData != null) {
                    avatarUrl = (String)avatarData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            // These fields come straight from the item, so only a new item (0x10) or a full
            // refresh (0x40) needs them.
            if((flags & 0x50L) != 0L) {
                if(item != null) {
                    unreadLabel = item.unreadLabel;
                    actionDescription = item.getGenericOpenDetailDescription();
                    listener = this.clickListener;
                    // Reusing one listener avoids allocating on every rebind; pointing target at
                    // the current item keeps clicks on a recycled row going to the item now shown.
                    if(listener == null) {
                        listener = new ClickListener(21);
                        this.clickListener = listener;
                    }
                    listener.target = item;
                    latestMessageTime = item.latestMessageTime;
                    isBroadcast = item.isBroadcast;
                } else {
                    listener = null;
                    latestMessageTime = null;
                    isBroadcast = false;
                    unreadLabel = null;
                    actionDescription = null;
                }
                // The time view is shown only when the item has a time string; for example, a null
                // latestMessageTime hides it.
                if(latestMessageTime != null) {
                    timeVisible = true;
                } else {
                    timeVisible = false;
                }
            } else {
                listener = null;
                latestMessageTime = null;
                isBroadcast = false;
                unreadLabel = null;
                actionDescription = null;
                timeVisible = false;
            }
            if((flags & 0x52L) != 0L) {
                LiveData unreadData;
                if(item != null) {
                    // The value held by item.unreadCount is itself a LiveData, and that inner
                    // object is what slot 1 observes; the outer holder is only read during a pass.
                    unreadData = (LiveData)item.unreadCount.getValue();
                } else {
                    unreadData = null;
                }
                // Slot 1 routes to onFieldChange case 1, which sets dirty bit 0x2. Slots 0, 2 and 3 map the
                // same way to 0x1, 0x4 and 0x8.
                this.updateLiveDataRegistration(1, unreadData);
                if(unreadData != null) {
                    unreadCount = (String)unreadData.getValue();
                } else {
                    unreadCount = null;
                }
                // The badge is hidden whenever the count string is null, including when the item
                // is null.
                if(unreadCount != null) {
                    unreadVisible = true;
                } else {
                    unreadVisible = false;
                }
            } else {
                unreadCount = null;
                unreadVisible = false;
            }
            if((flags & 0x74L) != 0L) {
                LiveData subtitleData;
                if(item != null) {
                    subtitleData = item.userNames;
                } else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(2, subtitleData);
                if(subtitleData != null) {
                    subtitle = (String)subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                // The names text is read for 0x74 because a style change alters its casing, but
                // its visibility is only recomputed for 0x54; with only 0x20 set, the text is
                // reapplied and its visibility is left as it was.
                if((flags & 0x54L) != 0L && subtitle != null) {
                    subtitleVisible = true;
                } else {
                    subtitleVisible = false;
                }
            } else {
                subtitle = null;
                subtitleVisible = false;
            }
            if((flags & 0x78L) != 0L) {
                LiveData latestData;
                if(item != null) {
                    // As with the unread count, the inner LiveData held by item.latestMessages is
                    // what slot 3 observes.
                    latestData = (LiveData)item.latestMessages.getValue();
                } else {
                    latestData = null;
                }
                this.updateLiveDataRegistration(3, latestData);
                if(latestData != null) {
                    latestMessage = (String)latestData.getValue();
                } else {
                    latestMessage = null;
                }
                // Same split as the subtitle: a style-only change (0x20) recases the title text
                // without recomputing whether it is shown.
                if((flags & 0x58L) != 0L && latestMessage != null) {
                    latestMessageVisible = true;
                } else {
                    latestMessageVisible = false;
                }
            } else {
                latestMessage = null;
                latestMessageVisible = false;
            }
        }
        else {
            latestMessage = null;
            subtitle = null;
            subtitleVisible = false;
            listener = null;
            avatarUrl = null;
            latestMessageVisible = false;
            latestMessageTime = null;
            isBroadcast = false;
            unreadLabel = null;
            actionDescription = null;
            timeVisible = false;
            unreadCount = null;
            unreadVisible = false;
        }

        LocalImageResource placeholder;
        int themeColor;
        int avatarStyle;
        boolean avatarRounded;
        int bodyColor;
        int textBackgroundColor;
        boolean bodySingleLine;
        boolean bodyAllCaps;
        int elevation;
        TextStyle bodyStyle;
        boolean titleSingleLine;
        boolean titleAllCaps;
        TextStyle titleStyle;
        IconSource announcementsSource;
        TextStyle badgeStyle;
        TextStyle captionStyle;
        IconSource arrowSource;
        // 0x7d is every bit except 0x2, so a change to the unread count alone skips all style
        // lookups; the badge text and visibility do not depend on the style.
        if((flags & 0x7dL) != 0L) {
            // The lower-case and upper-case flags are only passed to the subtitle text setter, so
            // they are fetched only for its 0x74 mask.
            if((flags & 0x74L) != 0L && style != null) {
                bodySingleLine = style.isLowerCaseBody();
                bodyAllCaps = style.isUpperCaseBody();
            } else {
                bodySingleLine = false;
                bodyAllCaps = false;
            }
            if((flags & 0x78L) != 0L && style != null) {
                titleSingleLine = style.isLowerCaseTitle();
                titleAllCaps = style.isUpperCaseTitle();
            } else {
                titleSingleLine = false;
                titleAllCaps = false;
            }
            // Theme color is fetched with the avatar values; because 0x71 contains both bits of
            // 0x60, it is also ready for the badge tint applied under 0x60.
            if((flags & 0x71L) != 0L && style != null) {
                avatarRounded = style.avatarCircular;
                themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                placeholder = style.getAvatar();
                avatarStyle = style.avatarSize;
            } else {
                avatarRounded = false;
                avatarStyle = 0;
                placeholder = null;
                themeColor = 0;
            }
            // 0x60 is a style change or a full refresh; every text style, icon source and the
            // background color come from here.
            long styleMask = flags & 0x60L;
            if(styleMask != 0L) {
                boolean elevated;
                if(style != null) {
                    badgeStyle = style.getMetaFont();
                    elevated = style.isShadowEnabled();
                    bodyStyle = style.getBodyTextStyle();
                    textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    captionStyle = style.getDateTextStyle();
                    announcementsSource = IconSource.ANNOUNCEMENTS;
                    titleStyle = style.getTitleTextStyle();
                    arrowSource = IconSource.DROP_RIGHT_ARROW;
                } else {
                    bodyStyle = null;
                    textBackgroundColor = 0;
                    badgeStyle = null;
                    elevated = false;
                    titleStyle = null;
                    captionStyle = null;
                    announcementsSource = null;
                    arrowSource = null;
                }
                if(styleMask != 0L) {
                    flags |= elevated ? 256L : 128L;
                }
                // A shadowed style gives the row container an elevation of 6, otherwise 0; for
                // example, isShadowEnabled returning false leaves the row flat.
                if(elevated) {
                    elevation = 6;
                } else {
                    elevation = 0;
                }
                // The body text color is reused as the tint of the announcement icon below.
                if(bodyStyle != null) {
                    bodyColor = bodyStyle.color;
                } else {
                    bodyColor = 0;
                }
            } else {
                textBackgroundColor = 0;
                elevation = 0;
                titleStyle = null;
                arrowSource = null;
                announcementsSource = null;
                bodyStyle = null;
                bodyColor = 0;
                captionStyle = null;
                badgeStyle = null;
            }
        } else {
            textBackgroundColor = 0;
            elevation = 0;
            titleStyle = null;
            captionStyle = null;
            titleAllCaps = false;
            arrowSource = null;
            titleSingleLine = false;
            badgeStyle = null;
            announcementsSource = null;
            bodyStyle = null;
            bodyColor = 0;
            avatarStyle = 0;
            placeholder = null;
            themeColor = 0;
            avatarRounded = false;
            bodyAllCaps = false;
            bodySingleLine = false;
        }

        if((flags & 0x58L) != 0L) {
            // The title view holds the latest message, so it is shown only when that message is
            // non-null.
            ViewUtils.setVisible(this.titleText, latestMessageVisible);
        }

        if((flags & 0x60L) != 0L) {
            ViewUtils.applyTextStyle(this.titleText, titleStyle);
            ViewUtils.setIcon(this.announcementIcon, announcementsSource, null, bodyColor);
            ViewUtils.applyTextStyle(this.timeText, captionStyle);
            ViewUtils.setIcon(this.arrowIcon, arrowSource, null, null);
            ColorUtils.setBackgroundColor(textBackgroundColor, this.container);
            ViewUtils.applyTextStyle(this.subtitleText, bodyStyle);
            ViewUtils.applyTextStyle(this.unreadCountText, badgeStyle);
            // setElevation and setBackgroundTintList are only called from API 21 on; older devices
            // keep the layout's defaults.
            if(GeneratedBindingBase.SDK_INT >= 21) {
                this.container.setElevation(elevation);
                this.unreadCountText.setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
        }

        if((flags & 0x78L) != 0L) {
            // The title text is reset on a latest-message, item or style change so its casing
            // follows the current style flags.
            ViewUtils.setTextWithCase(this.titleText, latestMessage, titleAllCaps, titleSingleLine);
        }

        if((0x50L & flags) != 0L) {
            // The announcement icon is visible only for broadcast items.
            ViewUtils.setVisible(this.announcementIcon, isBroadcast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, latestMessageTime);
            ViewUtils.setVisible(this.timeText, timeVisible);
            ViewUtils.setClickListener(this.container, listener);
            if(GeneratedBindingBase.SDK_INT >= 4) {
                // The arrow is described with the item's open-detail text and the badge with its
                // unread label, giving screen readers a spoken form for both.
                this.arrowIcon.setContentDescription(actionDescription);
                this.unreadCountText.setContentDescription(unreadLabel);
            }
        }

        if((flags & 0x71L) != 0L) {
            // Reloading on 0x71 means a new avatar URL, a new item or a new style each redraw the
            // avatar with the style's placeholder, size, rounding and theme color.
            ViewUtils.loadImageUrl(this.avatar, avatarUrl, placeholder, avatarStyle, avatarRounded, themeColor, false, false);
        }

        if((0x54L & flags) != 0L) {
            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
        }

        if((flags & 0x74L) != 0L) {
            // Example: with bit 0x4 alone set, the names LiveData is re-read and this sets the new
            // subtitle with the style's casing flags.
            ViewUtils.setTextWithCase(this.subtitleText, subtitle, bodyAllCaps, bodySingleLine);
        }

        if((flags & 0x52L) != 0L) {
            // Example: with bit 0x2 alone set, only this block and the 0x52 block above run, so
            // just the badge text and visibility change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, unreadCount);
            ViewUtils.setVisible(this.unreadCountText, unreadVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those set by a LiveData change, counts as a pending rebind.
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing is enough here because 0x40 is part of every mask tested
            // in executeBindings, so the next pass refreshes every view.
            this.dirtyFlags = 0x40L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes with fieldId 0 mark the slot dirty and return true; any other field id or
        // an unknown slot returns false.
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable ids 1 (item) and 6 (style) are accepted; any other id returns false and
        // changes nothing.
        boolean handled = true;
        if(1 == variableId) {
            this.item = (GroupConversationItem)value;
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else if(6 == variableId) {
            this.style = (ConversationStyle)value;
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        else {
            handled = false;
        }

        return handled;
    }

    public ArticleItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText, ImageView announcementIcon, TextView timeText, ImageView arrowIcon, ConstraintLayout container, ImageView avatar, View separator, TextView subtitleText, TextView unreadCountText) {
        // Hands every view to the superclass; the dirty bits start at zero until a variable is set
        // or invalidateAll is called.
        super(bindingComponent, root, titleText, announcementIcon, timeText, arrowIcon, container, avatar, separator, subtitleText, unreadCountText);
    }
}
