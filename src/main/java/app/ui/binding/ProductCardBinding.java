/*
 * Binds a card that combines a ChannelIconThumbGrid (variable 1) and a ChannelIconCard (variable
 * 6): the grid item supplies the thumbnail, icon URL, footer text, badge entity and click target,
 * and the card item supplies corner radius, paddings, gradient background, height ratio, title
 * style, letter case and shadow elevation. setVariable sets bit 2 or 4, onFieldChange bit 1 and
 * invalidateAll bit 8, each under the lock; executeBindings snapshots them and uses masks to
 * recompute and write only the view groups whose inputs changed. The included badge binding mBadge
 * receives the grid item's entity and follows this binding for invalidation, pending checks,
 * lifecycle owner and execution.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import app.ui.badge.Badge;
import app.channel.card.ChannelIconCard;
import channel.ChannelIconThumbGrid;
import app.style.DimensionKey;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

public final class ProductCardBinding extends NotificationGroupBindingBase
{
    /**
     * Built with 7, the same count the constructor passes to mapBindings; the static block adds
     * the badge include.
     */
    public static final S1.GeneratedBindingBase.Includes VIEW_IDS = new S1.GeneratedBindingBase.Includes(7);
    public final ConstraintLayout mCardView;
    /**
     * Created on the first bind that has a grid item and reused after that; later passes only
     * replace its item field.
     */
    public com.google.android.material.datepicker.BindingClickListener mDateSelector;
    /**
     * Bit 1 = thumbnail LiveData changed, 2 = grid item replaced, 4 = card item replaced, 8 = full
     * rebind; bits 16 and 32 are only set on the local copy in executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Included badge binding read from index 6; its invalidation, lifecycle owner and execution
     * are driven from this class.
     */
    public final CardBindingBase mBadge;

    public final View mTitleView;

    public final ImageView mImageView;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Same snapshot-and-clear step as the other bindings, so bits set during the writes below
        // stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both items are read once into locals, so the whole pass works on one pair even if
        // setVariable replaces a field meanwhile.
        final ChannelIconThumbGrid gridItem = (ChannelIconThumbGrid) this.gridItem;
        final ChannelIconCard cardItem = (ChannelIconCard) this.cardItem;
        com.google.android.material.datepicker.BindingClickListener dateSelector;
        boolean imageVisible;
        String imageURL;
        String footer;
        boolean visible;
        String thumbnailUrl;
        Badge badge;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xB is bits 1, 2 and 8: the thumbnail depends on the grid item and on the LiveData
            // it exposes, not on the card item.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                androidx.lifecycle.LiveData imageUrl2;
                if (gridItem != null) {
                    // imageUrl yields a LiveData that is then observed through slot 0, so a new
                    // URL arrives as bit 1 via onFieldChange case 0 without the grid item being
                    // replaced.
                    imageUrl2 = (androidx.lifecycle.LiveData) gridItem.imageUrl.getValue();
                }
                else {
                    imageUrl2 = null;
                }
                this.updateLiveDataRegistration(0, imageUrl2);
                if (imageUrl2 != null) {
                    thumbnailUrl = (String) imageUrl2.getValue();
                }
                else {
                    thumbnailUrl = null;
                }
                if (thumbnailUrl != null) {
                    visible = true;
                }
                else {
                    visible = false;
                }
            }
            else {
                visible = false;
                thumbnailUrl = null;
            }
            // 0xE is bits 2, 4 and 8: the footer comes from the grid item but is also recomputed
            // for a new card item, because the card item's case flags decide how it is written.
            if ((dirtyFlags & 0xEL) != 0x0L && gridItem != null) {
                footer = gridItem.getFooter();
            }
            else {
                footer = null;
            }
            // 0xA is bits 2 and 8, the values that depend on the grid item alone.
            if ((dirtyFlags & 0xAL) != 0x0L) {
                if (gridItem != null) {
                    dateSelector = this.mDateSelector;
                    // The listener is allocated once and retargeted, so a rebind with a new grid
                    // item does not create another listener object.
                    if (dateSelector == null) {
                        dateSelector = new com.google.android.material.datepicker.BindingClickListener(16);
                        this.mDateSelector = dateSelector;
                    }
                    dateSelector.item = gridItem;
                    badge = gridItem.getEntity();
                    imageURL = (String) gridItem.icons.getValue();
                }
                else {
                    imageURL = null;
                    badge = null;
                    dateSelector = null;
                }
                // The avatar image is shown only when the icon URL is non-null.
                imageVisible = (imageURL != null);
            }
            else {
                badge = null;
                imageVisible = false;
                dateSelector = null;
                imageURL = null;
            }
        }
        else {
            visible = false;
            thumbnailUrl = null;
            badge = null;
            imageVisible = false;
            dateSelector = null;
            imageURL = null;
            footer = null;
        }
        // paddingLeft starts at 0 so the branch with null dimensions only has to reset
        // paddingRight.
        float paddingLeft = 0.0f;
        Integer gradientStartColor;
        int cornerRadius;
        Integer gradientEndColor;
        boolean lowerCaseTitle;
        boolean upperCaseTitle;
        float heightRatio;
        float paddingRight;
        int elevation;
        int backgroundColor;
        TextStyle titleStyle;
        boolean showTitle;
        String gradientDirection;
        if ((dirtyFlags & 0xEL) != 0x0L) {
            if (cardItem != null) {
                lowerCaseTitle = cardItem.isLowerCaseTitle();
                upperCaseTitle = cardItem.isUpperCaseTitle();
            } else {
                lowerCaseTitle = false;
                upperCaseTitle = false;
            }
            // 0xC is bits 4 and 8, and all style values come from the card item. Example: dirty 4
            // computes these and the footer but skips the thumbnail and grid-item blocks.
            final long styleFlags = dirtyFlags & 0xCL;
            if (styleFlags != 0x0L) {
                StyleDimensions dimensions;
                boolean shadowEnabled;
                if (cardItem != null) {
                    gradientEndColor = cardItem.getParsedColorProperty(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
                    dimensions = cardItem.getDimensions();
                    cornerRadius = cardItem.getCornerRadius();
                    gradientStartColor = cardItem.getParsedColorProperty(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
                    heightRatio = cardItem.getHeightRatio();
                    showTitle = cardItem.showTitle();
                    gradientDirection = cardItem.getStringProperty(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
                    backgroundColor = cardItem.getBackgroundColor();
                    shadowEnabled = cardItem.isShadowEnabled();
                    titleStyle = cardItem.getTitleStyle();
                } else {
                    heightRatio = 0.0f;
                    shadowEnabled = false;
                    backgroundColor = 0;
                    titleStyle = null;
                    gradientStartColor = null;
                    cornerRadius = 0;
                    dimensions = null;
                    gradientEndColor = null;
                    showTitle = false;
                    gradientDirection = null;
                }
                if (dimensions != null) {
                    paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
                    paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                } else {
                    paddingRight = 0.0f;
                }
                // Shadow becomes local bit 32 or 16 and elevation 6 or 0; the bits are not stored
                // back into mDirtyFlags.
                int hasShadow = 1;
                if (!shadowEnabled) {
                    hasShadow = 0;
                }
                if (styleFlags != 0x0L) {
                    dirtyFlags |= hasShadow != 0 ? 0x20L : 0x10L;
                }
                elevation = hasShadow != 0 ? 6 : 0;
            } else {
                paddingLeft = 0.0f;
                gradientEndColor = null;
                gradientDirection = null;
                showTitle = false;
                gradientStartColor = null;
                titleStyle = null;
                cornerRadius = 0;
                elevation = 0;
                backgroundColor = 0;
                paddingRight = 0.0f;
                heightRatio = 0.0f;
            }
        }
        else {
            paddingRight = 0.0f;
            paddingLeft = 0.0f;
            gradientEndColor = null;
            gradientDirection = null;
            showTitle = false;
            gradientStartColor = null;
            titleStyle = null;
            cornerRadius = 0;
            elevation = 0;
            upperCaseTitle = false;
            backgroundColor = 0;
            lowerCaseTitle = false;
            heightRatio = 0.0f;
        }
        // Style writes go to the card container, avatar paddings, the gradient background on
        // mCardView, the title view's height ratio and the title text.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            ViewUtils.setCornerRadius((CardView) this.cardContainer, cornerRadius);
            ViewUtils.setPaddingLeft((ImageView) this.avatarImage, paddingLeft);
            ViewUtils.setPaddingRight((ImageView) this.avatarImage, paddingRight);
            ViewUtils.setGradientBackground(this.mCardView, backgroundColor, gradientStartColor, gradientEndColor, gradientDirection);
            ViewUtils.setHeightRatio(this.mTitleView, heightRatio);
            ViewUtils.setPaddingLeft((TextView) this.titleText, paddingLeft);
            ViewUtils.setPaddingRight((TextView) this.titleText, paddingRight);
            ViewUtils.setVisible((TextView) this.titleText, showTitle);
            ViewUtils.applyTextStyle((TextView) this.titleText, titleStyle);
            // View.setElevation exists from API 21, so elevation is only applied on API 21 and
            // later.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                ((CardView) this.cardContainer).setElevation(elevation);
            }
        }
        if ((0xAL & dirtyFlags) != 0x0L) {
            ViewUtils.setVisible((ImageView) this.avatarImage, imageVisible);
            ViewUtils.loadImageUrl((ImageView) this.avatarImage, imageURL, null, null, null, null, false, false);
            // With no grid item dateSelector is null here and is passed as such.
            ViewUtils.setClickListenerIfNotNull(this.mCardView, dateSelector);
            // The badge entity goes to the included binding before its bindings are executed at
            // the end of this method.
            this.mBadge.setViewModel(badge);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            ViewUtils.setVisible(this.mImageView, visible);
            ViewUtils.loadImageUrl(this.mImageView, thumbnailUrl, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            // Case flags come from the card item even when only the grid item changed, since both
            // are read inside the 0xE branch.
            ViewUtils.setTextWithCase((TextView) this.titleText, footer, upperCaseTitle, lowerCaseTitle);
        }
        // Runs on every pass, even when no bit of this binding was set, so pending badge changes
        // are executed along with the card.
        this.mBadge.executeBindingsInternal();
    }

    public ProductCardBinding(final View view) {
        this(view, S1.GeneratedBindingBase.mapBindings(view, 7, ProductCardBinding.VIEW_IDS, null));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ProductCardBinding(final View view, final Object[] mapBindings) {
        super(null, view, (CardView) mapBindings[0], (ImageView) mapBindings[4], (TextView) mapBindings[5]);
        // -1 marks every bit pending. The invalidateAll() call at the end replaces it with bit 8.
        this.mDirtyFlags = -1L;
        ((CardView) this.cardContainer).setTag(null);
        ((ImageView) this.avatarImage).setTag(null);
        // mCardView is the ConstraintLayout at index 1; the click listener and gradient background
        // go to it.
        this.mCardView = (ConstraintLayout) mapBindings[1];
        this.mCardView.setTag(null);
        this.mBadge = (CardBindingBase) mapBindings[6];
        if (this.mBadge != null) {
            // Links the included binding back to this one, only when the include was found.
            this.mBadge.containingBinding = this;
        }
        this.mTitleView = (View) mapBindings[2];
        this.mTitleView.setTag(null);
        this.mImageView = (ImageView) mapBindings[3];
        this.mImageView.setTag(null);
        ((TextView) this.titleText).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are checked under the lock and the badge after releasing it, so the result
        // is true if either binding has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        final String[] array = { "context_badge" };
        // Registers the context_badge layout include with binding index 6, the index the
        // constructor reads mBadge from.
        ProductCardBinding.VIEW_IDS.setIncludes(1, array, new int[] { 6 }, new int[] { R.layout.context_badge });
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The badge is invalidated too, so a full rebind also refreshes it.
        this.mBadge.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final androidx.lifecycle.LiveData observableValue = (androidx.lifecycle.LiveData) o;
                // Only field id 0 of slot 0, the thumbnail LiveData, sets bit 1.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included badge binding.
        this.mBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable 1 sets the grid item and bit 2, variable 6 the card item and bit 4; any other
        // id returns false without changes.
        if (1 == n) {
            this.gridItem = (ChannelIconThumbGrid) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else if (6 == n) {
            this.cardItem = (ChannelIconCard) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
}
