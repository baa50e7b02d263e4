/*
 * Fills one author row from a BoxSocialCell and the ArticleBoxMetaCard that styles it. The cell
 * supplies the avatar URL, author name, title, body and meta text, and which of them are visible.
 * The card supplies letter case, text styles, separator colour, author visibility and the avatar
 * fallback image. setVariable stores either input, sets its dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the view groups
 * whose inputs changed. The header gets a click listener that is created once and then pointed at
 * the current cell.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.channel.card.ArticleBoxMetaCard;
import app.search2.ChildContext;
import app.gallery.ContentItem;
import app.content.ProfileItem;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import lorvato.BoxSocialCell;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.tzorg.R;

/**
 * Binds a BoxSocialCell (variable 1) and its ArticleBoxMetaCard style (variable 6) onto a row with
 * avatar, author, title, content and meta text. Dirty bits are 1 for the cell, 2 for the card and 4 for a full
 * rebind. Bits 0x8 to 0x40 are only set on the local copy while binding.
 */
public final class AuthorBinding extends NotificationGroupBindingBase {
    /**
     * Gives the two views that have ids but no binding tag, the content layout and the labels
     * container, slots 8 and 9 in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Created on the first bind that runs with bit 1 or 4 and a cell, then kept; each later such
     * bind repoints its item at the current cell.
     */
    public com.google.android.material.datepicker.BindingClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * View from slot 0; it carries the click listener, and each style bind passes it a background
     * colour of 0.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Shown when the meta text or the author line is visible, and hidden only when both are off.
     */
    public final ConstraintLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Coloured and shown from the card's separator colour and showSeparator.
     */
    public final View dividerView;

    static {
        sViewIds.put(R.id.contentLayout, 8);
        sViewIds.put(R.id.labelsContainer, 9);
    }

    /**
     * mapBindings walks root and returns 10 slots, filled from the views' binding tags and from
     * sViewIds.
     */
    public AuthorBinding(View root) {
        this(root, mapBindings(root, 10, null, sViewIds));
    }

    private AuthorBinding(View root, Object[] mapBindings) {
        super(null, root, (CircularImageView) mapBindings[1], (TextView) mapBindings[4], (TextView) mapBindings[3]);
        ((CircularImageView) this.avatarView).setTag(null);
        ((TextView) this.extraView).setTag(null);
        this.headerLayout = (ConstraintLayout) mapBindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) mapBindings[2];
        this.footerLayout.setTag(null);
        this.titleView = (TextView) mapBindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) mapBindings[6];
        this.subtitleView.setTag(null);
        this.dividerView = (View) mapBindings[7];
        this.dividerView.setTag(null);
        ((TextView) this.authorView).setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every view group, because bit 4 passes all three
        // masks 7, 6 and 5.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit set by setVariable or invalidateAll has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them; bit 4 alone is enough because every
            // mask in executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the cell (bit 1) and id 6 is the card (bit 2); any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            this.cell = (BoxSocialCell) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.metaCard = (ArticleBoxMetaCard) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No field is registered for observation, so a field change never dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a setVariable that lands during the
        // bind sets fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BoxSocialCell boxCell = (BoxSocialCell) this.cell;
        ArticleBoxMetaCard card = (ArticleBoxMetaCard) this.metaCard;
        // Cell values are read when any of bits 1, 2 or 4 is set. A card-only change therefore
        // still re-reads the texts, because the case flags that shape them come from the card.
        long changed = dirtyFlags & 7L;
        boolean titleUpperCase;
        boolean titleVisible;
        com.google.android.material.datepicker.BindingClickListener listener;
        int separatorColor;
        boolean authorUpperCase;
        TextStyle bodyStyle;
        String content;
        boolean separatorVisible;
        String title;
        String meta;
        boolean titleLowerCase;
        boolean contentVisible;
        TextStyle authorStyle;
        TextStyle titleStyle;
        String avatarUrl;
        LocalImageResource avatarFallback;
        TextStyle metaStyle;
        String authorName;
        boolean authorLowerCase;
        boolean contentLowerCase;
        int metaGravity;
        boolean metaLowerCase;
        boolean contentUpperCase;
        boolean metaUpperCase;
        boolean metaVisible;
        boolean authorVisible;
        if (changed != 0L) {
            if (boxCell != null) {
                content = boxCell.getContent();
                ContentItem item = boxCell.item;
                ProfileItem profile;
                // Only a ProfileItem carries an avatar URL; any other item type, or a null item,
                // leaves the URL null.
                if (item instanceof ProfileItem) {
                    profile = (ProfileItem) item;
                } else {
                    profile = null;
                }
                if (profile != null) {
                    avatarUrl = profile.getAvatarUrl();
                } else {
                    avatarUrl = null;
                }
                authorName = boxCell.getAuthorName2();
                title = boxCell.getTitle();
                meta = boxCell.getMeta();
                metaVisible = boxCell.isMetaVisible();
            } else {
                avatarUrl = null;
                authorName = null;
                content = null;
                title = null;
                meta = null;
                metaVisible = false;
            }
            // Records meta visibility on the local copy as bit 0x40 (shown) or 0x20 (hidden); bit
            // 0x20 is checked below when the footer is decided.
            if (changed != 0L) {
                if (metaVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (card != null) {
                // Author case comes from generic boolean properties, so a property that is absent
                // (null) counts as false; the other case flags come from dedicated getters.
                Boolean lowerCase = card.getBooleanProperty(StyleKey.LOWER_CASE_AUTHOR);
                if (lowerCase != null) {
                    authorLowerCase = lowerCase;
                } else {
                    authorLowerCase = false;
                }
                titleLowerCase = card.isLowerCaseTitle();
                metaLowerCase = card.isLowerCaseMeta();
                contentLowerCase = card.isLowerCaseBody();
                Boolean upperCase = card.getBooleanProperty(StyleKey.UPPER_CASE_AUTHOR);
                if (upperCase != null) {
                    authorUpperCase = upperCase;
                } else {
                    authorUpperCase = false;
                }
                // Starts from the built-in avatar_fallback image. If the card names another image
                // and the app config has it for the current dark or light mode, that image is used
                // with the built-in one behind it; otherwise the built-in one stays.
                avatarFallback = new LocalImageResource("avatar_fallback", null);
                String fallbackName = card.getStringProperty(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    ChildContext appContext = card.context;
                    LocalImageResource found = appContext.getAppConfig().getImageResource(fallbackName, appContext.getRouter().isDarkMode());
                    LocalImageResource combined;
                    if (found != null) {
                        combined = LocalImageResource.withFallback(found, avatarFallback);
                    } else {
                        combined = null;
                    }
                    if (combined != null) {
                        avatarFallback = combined;
                    }
                }
                contentUpperCase = card.isUpperCaseBody();
                metaUpperCase = card.isUpperCaseMeta();
                titleUpperCase = card.isUpperCaseTitle();
            } else {
                contentUpperCase = false;
                metaUpperCase = false;
                authorLowerCase = false;
                titleUpperCase = false;
                // Without a card there is no fallback image at all, and every case flag is false.
                avatarFallback = null;
                authorUpperCase = false;
                titleLowerCase = false;
                metaLowerCase = false;
                contentLowerCase = false;
            }
            // Title and body visibility and the listener come from the cell, so they are read only
            // for bit 1 or 4 and only when a cell is set. The block that applies them needs the
            // same bits, so a card-only bind leaves them as they were.
            if ((dirtyFlags & 5L) != 0L && boxCell != null) {
                titleVisible = boxCell.isTitleVisible();
                contentVisible = boxCell.isContentVisible();
                listener = this.clickListener;
                if (listener == null) {
                    listener = new com.google.android.material.datepicker.BindingClickListener(27);
                    this.clickListener = listener;
                }
                listener.item = boxCell;
            } else {
                titleVisible = false;
                listener = null;
                contentVisible = false;
            }
            // Style values are read for bit 2 or 4. On a cell-only change they stay at their
            // defaults here but are not applied, because their block also needs bit 2 or 4.
            long styleChanged = dirtyFlags & 6L;
            if (styleChanged != 0L) {
                if (card != null) {
                    separatorColor = card.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    separatorVisible = card.showSeparator();
                    authorVisible = card.showAuthor();
                    bodyStyle = card.getBodyStyle();
                    metaStyle = card.getMetaStyle();
                    authorStyle = card.getAuthorTextStyle();
                    titleStyle = card.getTitleStyle();
                } else {
                    authorVisible = false;
                    separatorColor = 0;
                    bodyStyle = null;
                    separatorVisible = false;
                    metaStyle = null;
                    authorStyle = null;
                    titleStyle = null;
                }
                if (styleChanged != 0L) {
                    dirtyFlags |= authorVisible ? 16L : 8L;
                }
                // the meta line moves to the end when the author is shown
                metaGravity = authorVisible ? Gravity.END : Gravity.START;
            } else {
                authorVisible = false;
                authorStyle = null;
                bodyStyle = null;
                titleStyle = null;
                separatorColor = 0;
                separatorVisible = false;
                metaStyle = null;
                metaGravity = 0;
            }
        } else {
            metaLowerCase = false;
            metaVisible = false;
            titleUpperCase = false;
            contentUpperCase = false;
            metaUpperCase = false;
            contentLowerCase = false;
            content = null;
            authorName = null;
            title = null;
            authorUpperCase = false;
            meta = null;
            titleLowerCase = false;
            authorVisible = false;
            authorStyle = null;
            avatarUrl = null;
            avatarFallback = null;
            bodyStyle = null;
            titleStyle = null;
            metaStyle = null;
            metaGravity = 0;
            authorLowerCase = false;
            listener = null;
            titleVisible = false;
            separatorColor = 0;
            separatorVisible = false;
            contentVisible = false;
        }
        // On a cell-only change the style branch leaves authorVisible false, so when meta is
        // hidden (0x20) the card is asked again. For example, with only bit 1 set, meta hidden and
        // showAuthor true, the footer stays visible instead of collapsing.
        if ((dirtyFlags & 0x20L) != 0L && card != null) {
            authorVisible = card.showAuthor();
        }
        long bindChanged = dirtyFlags & 7L;
        boolean footerVisible;
        if (bindChanged != 0L) {
            // If meta is visible the footer is shown; otherwise it follows authorVisible.
            footerVisible = metaVisible ? true : authorVisible;
        } else {
            footerVisible = false;
        }
        if (bindChanged != 0L) {
            // Avatar and all four texts are rewritten for bit 1, 2 or 4, and each text is passed
            // the card's upper-case and lower-case flags for it.
            ViewUtils.loadAvatar((CircularImageView) this.avatarView, avatarUrl, avatarFallback, null, null, null, false, false);
            ViewUtils.setCasedText((TextView) this.extraView, meta, metaUpperCase, metaLowerCase);
            ViewUtils.setVisible(this.footerLayout, footerVisible);
            ViewUtils.setCasedText(this.titleView, title, titleUpperCase, titleLowerCase);
            ViewUtils.setCasedText(this.subtitleView, content, contentUpperCase, contentLowerCase);
            ViewUtils.setCasedText((TextView) this.authorView, authorName, authorUpperCase, authorLowerCase);
        }
        // Style bind (bit 2 or 4). Author visibility is applied only here, so a cell-only change
        // never alters whether the author line is shown.
        if ((6L & dirtyFlags) != 0L) {
            ((TextView) this.extraView).setGravity(metaGravity);
            ViewUtils.applyTextStyle((TextView) this.extraView, metaStyle);
            Bits.applyBackgroundColor(0, this.headerLayout);
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            ViewUtils.applyTextStyle(this.subtitleView, bodyStyle);
            Bits.setBackgroundColor(this.dividerView, separatorColor);
            ViewUtils.setVisible(this.dividerView, separatorVisible);
            ViewUtils.setVisible((TextView) this.authorView, authorVisible);
            ViewUtils.applyTextStyle((TextView) this.authorView, authorStyle);
        }
        // Cell bind (bit 1 or 4). When no cell is set, the listener passed to the header is null
        // and every visibility here is false.
        if ((dirtyFlags & 5L) != 0L) {
            ViewUtils.setVisible((TextView) this.extraView, metaVisible);
            ViewUtils.setClickListenerIfNotNull(this.headerLayout, listener);
            ViewUtils.setVisible(this.titleView, titleVisible);
            ViewUtils.setVisible(this.subtitleView, contentVisible);
        }
    }
}
