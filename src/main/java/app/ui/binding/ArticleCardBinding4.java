/*
 * Binds an article card view to two variables, an ArticleItem (variable id 1) and an ArticleCard
 * (variable id 6), and keeps the card's toolbar in step with five LiveData values reached through
 * the item. setVariable, the LiveData change handlers and invalidateAll only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and recomputes only the values whose masks meet them. Item data drives text,
 * visibility and the toolbars, and the card drives styling. The card's title setting decides
 * whether the divider follows the item's read state.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Pair;
import app.article.media.DimensionedMediaItem;
import app.article.media.VideoMediaItem2;
import app.article.metadata.ArticleBookmarkFeature;
import cards.ArticleCard;
import cards.ArticleItem;
import app.items.ViewBindable;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.search2.LorvaTo;
import app.style.StyleKey;
import app.style.TextStyle;
import app.style.IconSource;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import com.renmetix.tzorg.R;

public final class ArticleCardBinding4 extends CardBindingBase2 implements PositionClickListener {
    /**
     * Maps the media container's view id to binding slot 8, so mapBindings stores that view by its
     * id.
     */
    public static final SparseIntArray includedViews;
    /**
     * Built once in the constructor with this binding as its PositionClickListener, and attached
     * to the card on full rebinds.
     */
    public final PositionClickHandler clickListener;
    /**
     * Taken from slot 3 by this class, not by the base class; despite its name it shows the item's
     * secondary text with the card's secondary style.
     */
    public final TextView commentCount;

    // Bits 0-4: observed LiveData fields, 0x20: item, 0x40: card, 0x80: full rebind, 0x100/0x200: title branch.
    public long dirtyFlags = -1L;

    static {
        includedViews = new SparseIntArray();
        includedViews.put(R.id.mediaItemContainer, 8);
    }

    public ArticleCardBinding4(View view) {
        // Nine slots are mapped: slots 0 to 7 hold the views cast in the next constructor, and
        // slot 8 is the media container found through includedViews.
        this(view, mapBindings(view, 9, null, includedViews));
    }

    private ArticleCardBinding4(View view, Object[] bindings) {
        // The base class receives the card, the body, both toolbars, the two image views and the
        // divider; only the text view in slot 3 is kept by this class alone.
        super(null, view, (CardView) bindings[0], (TextView) bindings[6], (ArticleToolBarView) bindings[4],
                (ArticleToolBarView) bindings[7], (ImageView) bindings[1], (View) bindings[5], (ImageView) bindings[2]);
        CardView cardLayout = (CardView) bindings[0];
        TextView body = (TextView) bindings[6];
        ArticleToolBarView leftToolBar = (ArticleToolBarView) bindings[4];
        ArticleToolBarView toolBar = (ArticleToolBarView) bindings[7];
        ConstraintLayout mediaItemContainer = (ConstraintLayout) bindings[8];

        ((CardView) cardView).setTag(null);
        // Each captured view's tag is cleared so it no longer carries the marker mapBindings
        // matched on; setRootTag then ties the root view to this binding.
        bodyView.setTag(null);
        ((ArticleToolBarView) actionBarLeft).setTag(null);
        ((ArticleToolBarView) actionBar).setTag(null);
        commentCount = (TextView) bindings[3];
        commentCount.setTag(null);
        imageView.setTag(null);
        dividerView.setTag(null);
        iconView.setTag(null);
        setRootTag(view);
        // Must exist before invalidateAll, because the first pass (bit 0x80) attaches it to the
        // card.
        clickListener = new PositionClickHandler(this, 1);
        // Replaces the -1 initial flags with 0x80 and schedules the first pass; 0x80 is in every
        // mask executeBindings tests, so that pass sets every view.
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The item is read at click time, so a click after the item was replaced reaches the new
        // item; with no item the click does nothing.
        ViewBindable target = (ArticleItem) item;
        if (target != null) { target.bind(view); }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are taken and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits and is bound on the next pass rather than lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final ArticleItem item = (ArticleItem)this.item;
        final ArticleCard card = (ArticleCard)this.card;
        boolean mediaIsVideo;
        Pair leftToolBarMeta;
        boolean hasMedia;
        LorvaTo cell;
        boolean leftToolBarVisible;
        boolean toolBarVisible;
        boolean secondaryVisible;
        boolean bodyVisible;
        String bodyText;
        String secondaryText;
        DimensionedMediaItem media;
        Pair toolBarMeta;
        Boolean bookmarked;
        boolean liked;
        int numberOfComments;
        int numberOfLikes;
        // 0xfb is every bit except 0x4, so a read-state change alone skips all item and LiveData
        // reads and goes straight to the card and divider logic.
        if ((0xfbL & flags) != 0L) {
            // Visibility inputs are read only for a new item or a full rebind; a card-only change
            // leaves them false, which has no effect because they are applied under the same 0xa0
            // mask.
            long itemFlags = flags & 0xa0L;
            if (itemFlags != 0L && item != null) {
                leftToolBarVisible = item.isLeftToolBarVisible();
                toolBarVisible = item.isToolBarVisible();
                mediaIsVideo = item.getMedia() instanceof VideoMediaItem2;
                secondaryVisible = item.isSecondaryTextVisible();
                bodyVisible = item.isBodyVisible();
            } else {
                mediaIsVideo = false;
                leftToolBarVisible = false;
                toolBarVisible = false;
                secondaryVisible = false;
                bodyVisible = false;
            }

            // Text, media and toolbar metadata are also re-read on a card change (0x40), because
            // setTextWithCase, bindToolBarView and bindImage take card settings and re-run with
            // the current item values.
            if ((flags & 0xe0L) != 0L) {
                if (item != null) {
                    bodyText = item.getBodyText();
                    secondaryText = item.getSecondaryText();
                    media = item.getMedia();
                    toolBarMeta = item.getToolBarMeta();
                    leftToolBarMeta = new Pair(item.getLeftToolBarStart(), item.getLeftToolBarEnd());
                } else {
                    leftToolBarMeta = null;
                    bodyText = null;
                    secondaryText = null;
                    media = null;
                    toolBarMeta = null;
                }
                hasMedia = itemFlags != 0L && media != null;
            } else {
                hasMedia = false;
                leftToolBarMeta = null;
                bodyText = null;
                secondaryText = null;
                media = null;
                toolBarMeta = null;
            }

            if (item != null) {
                // cell is read on every pass into this block, so each LiveData branch below
                // resolves through the current item.
                cell = item.cell;
            } else {
                cell = null;
            }

            // The bookmark value is reached through cell, its bookmark feature and that feature's
            // LiveData; any null link leaves bookmarked null, and null is passed unchanged to
            // setBookmarked.
            if ((flags & 0xa8L) != 0L) {
                ArticleBookmarkFeature bookmarkFeature;
                if (cell != null) {
                    bookmarkFeature = cell.getBookmarkFeature();
                } else { bookmarkFeature = null; }

                LiveData bookmarkedData;
                if (bookmarkFeature != null) { bookmarkedData = bookmarkFeature.getBookmarked(); } else { bookmarkedData = null; }
                // Slot 3 is switched to the LiveData just resolved, so a new item stops updating
                // this binding from the old item's bookmark state; a null clears the slot.
                updateLiveDataRegistration(3, bookmarkedData);
                if (bookmarkedData != null) {
                    bookmarked = (Boolean) bookmarkedData.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }

            if ((flags & 0xa1L) != 0L) {
                LiveData likedData;
                if (cell != null) { likedData = cell.getLiked(); } else { likedData = null; }
                updateLiveDataRegistration(0, likedData);
                // safeUnbox turns a missing or null value into false, so the toolbar shows not
                // liked until the LiveData holds a value.
                liked = safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }

            if ((flags & 0xa2L) != 0L) {
                LiveData commentsData;
                if (cell != null) { commentsData = cell.comments; } else { commentsData = null; }
                updateLiveDataRegistration(1, commentsData);
                numberOfComments = safeUnbox(commentsData != null ? (Integer) commentsData.getValue() : null);
            } else {
                numberOfComments = 0;
            }

            if ((flags & 0xb0L) != 0L) {
                LiveData likesData;
                if (cell != null) { likesData = cell.getLikes(); } else { likesData = null; }
                updateLiveDataRegistration(4, likesData);
                // Example: a likes LiveData holding null gives 0 likes, and one holding 12 gives
                // 12 once slot 4 reports a change; comments unbox the same way.
                numberOfLikes = safeUnbox(likesData != null ? (Integer) likesData.getValue() : null);
            } else {
                numberOfLikes = 0;
            }
        } else {
            // Reached only on a read-state-only pass; these defaults feed no view, because every
            // apply block below except the divider needs a bit other than 0x4.
            hasMedia = false;
            mediaIsVideo = false;
            cell = null;
            leftToolBarMeta = null;
            bookmarked = null;
            numberOfComments = 0;
            numberOfLikes = 0;
            liked = false;
            leftToolBarVisible = false;
            media = null;
            toolBarVisible = false;
            secondaryVisible = false;
            bodyVisible = false;
            bodyText = null;
            secondaryText = null;
            toolBarMeta = null;
        }

        // Card styling and the title setting are re-evaluated for the read-state, item, card or
        // full bits.
        long cardFlags = flags & 0xe4L;
        int themeColor;
        int backgroundColor;
        TextStyle secondaryStyle;
        boolean secondaryAllCaps;
        boolean bodyAllCaps;
        boolean bodyBold;
        int imageCornerRadius;
        TextStyle bodyStyle;
        IconSource icon;
        boolean secondaryBold;
        int titleShown;
        if (cardFlags != 0L) {
            // Bold and all-caps settings pair with the text applied under 0xe0, so they are read
            // under the same mask.
            if ((flags & 0xe0L) != 0L && card != null) {
                secondaryBold = card.isSecondaryBold();
                bodyBold = card.isBodyBold();
                imageCornerRadius = card.getImageCornerRadius();
                secondaryAllCaps = card.isSecondaryAllCaps();
                bodyAllCaps = card.isBodyAllCaps();
            } else {
                secondaryBold = false;
                bodyBold = false;
                imageCornerRadius = 0;
                secondaryAllCaps = false;
                bodyAllCaps = false;
            }

            // A null card counts as title hidden.
            if (card != null ? card.isTitleShown() : false) {
                titleShown = 1;
            } else {
                titleShown = 0;
            }

            if (cardFlags != 0L) {
                // Shown sets 0x200, which alone enables the read-state lookup below; a hidden
                // title skips that lookup entirely.
                if (titleShown != 0) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }

            // Colours, text styles and the icon depend only on the card, so an item change does
            // not re-read them.
            if ((flags & 0xc0L) != 0L && card != null) {
                icon = card.icon;
                themeColor = card.getColorProperty(StyleKey.THEME_COLOR);
                secondaryStyle = card.getSecondaryTextStyle();
                backgroundColor = card.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                bodyStyle = card.getBodyTextStyle();
            } else {
                secondaryStyle = null;
                themeColor = 0;
                backgroundColor = 0;
                bodyStyle = null;
                icon = null;
            }
        } else {
            backgroundColor = 0;
            secondaryStyle = null;
            bodyAllCaps = false;
            bodyStyle = null;
            icon = null;
            bodyBold = false;
            themeColor = 0;
            titleShown = 0;
            imageCornerRadius = 0;
            secondaryAllCaps = false;
            secondaryBold = false;
        }

        boolean dividerVisible;
        if ((flags & 0x200L) != 0L) {
            LiveData dividerHiddenData;
            if (item != null) {
                // The cell's read state (contentState) is itself a LiveData, and that inner
                // LiveData is what slot 2 observes.
                dividerHiddenData = (LiveData) item.contentState$delegate.getValue();
            } else {
                dividerHiddenData = null;
            }
            updateLiveDataRegistration(2, dividerHiddenData);
            // A null read-state value unboxes to false, so the divider starts visible when the
            // title is shown.
            dividerVisible = !safeUnbox(dividerHiddenData != null ? (Boolean) dividerHiddenData.getValue() : null);
        } else {
            dividerVisible = false;
        }
        long dividerFlags = flags & 0xe4L;
        // Example: the read state alone sets 0x4. Since 0x4 & 0xe4 is nonzero, titleShown is
        // re-read from the card; with the title shown, 0x200 is set and the divider follows the
        // new value. With the title hidden, the divider is hidden.
        if (dividerFlags == 0L || titleShown == 0) {
            dividerVisible = false;
        }

        // Applied only for a new card or a full rebind; the tint call is limited to API 21 and
        // later, where View.setBackgroundTintList exists.
        if ((flags & 0xc0L) != 0L) {
            ((CardView)cardView).setCardBackgroundColor(backgroundColor);
            ViewUtils.applyTextStyle(this.bodyView, bodyStyle);
            ViewUtils.applyTextStyle(this.commentCount, secondaryStyle);
            ViewUtils.setIconImage(this.iconView, icon, null, null);
            if (SDK_INT >= 21) {
                this.dividerView.setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
        }

        // Set only on full rebinds; item and card changes reuse the same listener because
        // onItemClick reads the item at click time.
        if ((flags & 0x80L) != 0L) {
            ViewUtils.setClickListenerIfNotNull((CardView)this.cardView, this.clickListener);
        }

        if ((flags & 0xa0L) != 0L) {
            ViewUtils.setVisible(this.bodyView, bodyVisible);
            ViewUtils.setVisible((ArticleToolBarView)this.actionBarLeft, leftToolBarVisible);
            ViewUtils.setVisible((ArticleToolBarView)this.actionBar, toolBarVisible);
            ViewUtils.setVisible(this.commentCount, secondaryVisible);
            // The image shows whenever the item has media, and the icon only when that media is a
            // VideoMediaItem2.
            ViewUtils.setVisible(this.imageView, hasMedia);
            ViewUtils.setVisible(this.iconView, mediaIsVideo);
        }

        if ((flags & 0xe0L) != 0L) {
            ViewUtils.setTextWithCase(this.bodyView, bodyText, bodyAllCaps, bodyBold);
            ViewUtils.bindToolBarView((ArticleToolBarView)this.actionBarLeft, cell, leftToolBarMeta, card);
            ViewUtils.bindToolBarView((ArticleToolBarView)this.actionBar, cell, toolBarMeta, card);
            ViewUtils.setTextWithCase(this.commentCount, secondaryText, secondaryAllCaps, secondaryBold);
            // The image is rebound with the card's corner radius, so a card change reshapes it
            // without a new item.
            ViewUtils.bindImage(this.imageView, media, imageCornerRadius, Boolean.FALSE, false, null);
        }

        // These four toolbar updates run after bindToolBarView, so on an item or full pass the
        // LiveData values are applied last; otherwise each runs only for its own LiveData bit.
        if ((flags & 0xa8L) != 0L) {
            ((ArticleToolBarView)this.actionBar).setBookmarked(bookmarked);
        }

        if ((flags & 0xa1L) != 0L) {
            ((ArticleToolBarView)this.actionBar).setLiked(liked);
        }

        if ((flags & 0xa2L) != 0L) {
            ((ArticleToolBarView)this.actionBar).setNumberOfComments(numberOfComments);
        }

        if ((flags & 0xb0L) != 0L) {
            ((ArticleToolBarView)this.actionBar).setNumberOfLikes(numberOfLikes);
        }

        // Set whenever any bit in 0xe4 is dirty, including a card change that hides the title.
        if (dividerFlags != 0L) {
            ViewUtils.setVisible(this.dividerView, dividerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits a LiveData callback added after the
        // last pass.
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses nothing, since 0x80 alone triggers every branch.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 liked, 1 comments, 2
        // read state, 3 bookmarked, 4 likes; a true result lets ViewDataBinding schedule a rebind.
        switch(localFieldId) {
            case 0:
                changed = onChangeCellLiked((LiveData)object, fieldId);
                break;
            case 1:
                changed = onChangeCellComments((LiveData)object, fieldId);
                break;
            case 2:
                changed = onChangeItemDividerHidden((LiveData)object, fieldId);
                break;
            case 3:
                changed = onChangeBookmarked((LiveData)object, fieldId);
                break;
            case 4:
                changed = onChangeCellLikes((LiveData)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean found = true;
        // Item is variable id 1 and marks 0x20, and card is id 6 and marks 0x40; any other id
        // returns false so the caller knows it was not handled.
        if (1 == variableId) {
            item = (ArticleItem)value;
            synchronized(this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            card = (ArticleCard)value;
            synchronized(this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            found = false;
        }

        return found;
    }

    private boolean onChangeCellLiked(LiveData changed, int fieldId) {
        // Only field id 0, the whole-value change a LiveData reports, marks bit 0x1; the lock is
        // the one executeBindings takes.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCellComments(LiveData changed, int fieldId) {
        // Bit 0x2 rebinds only the toolbar's comment count.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemDividerHidden(LiveData changed, int fieldId) {
        // Bit 0x4 re-runs only the card and divider logic.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBookmarked(LiveData changed, int fieldId) {
        // Bit 0x8 re-reads the bookmark chain and calls only setBookmarked.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCellLikes(LiveData changed, int fieldId) {
        // Bit 0x10 updates only the toolbar's likes count.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
