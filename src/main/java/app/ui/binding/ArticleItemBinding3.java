/*
 * Turns an article presenter and a byline style object into the views of one article cell, using a
 * dirty-bit scheme. setVariable() and the LiveData callbacks routed through onFieldChange() OR
 * bits into mDirtyFlags and request a rebind. executeBindings() then takes and clears those bits
 * under the lock and recomputes only the values whose masks overlap them. Presenter data drives
 * texts, visibilities, the formatted day and month, and four toolbar values read from LiveData on
 * the presenter's context3. The byline style drives text styles, padding, background, elevation,
 * the large-date block and the order of the byline layout's children. The constructor maps the
 * inflated views, aliases them under this class's names and ends with invalidateAll() so the first
 * pass binds everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.media.DimensionedMediaItem;
import app.article.media.VideoMediaItem2;
import app.article.metadata.ArticleBookmarkFeature;
import app.media4.EnumSwitchMap;
import app.search2.LorvaTo;
import app.style.DimensionKey;
import app.style.IconSource;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import lorvato.FlexLorvaTo;
import cell.BylineItem;
import cell.ComponentType;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds a FlexLorvaTo presenter and a BylineItem style onto an article cell: large date block,
 * badge, subtitle, media icon, the two toolbars and the ordering of the byline's child sections.
 */
public final class ArticleItemBinding3 extends ArticleToolBarBinding {
    /**
     * Filled once in the static initializer and handed to mapBindings() for every instance.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the divider view in the 0xa0 block; when no presenter is bound,
     * setClickListenerIfNotNull() is given null.
     */
    public com.google.android.material.datepicker.BindingClickListener mClickListener;
    /**
     * Bit layout: 0x1 source value, 0x2 liked, 0x4 comment count, 0x8 bookmarked, 0x10 like count,
     * 0x20 presenter, 0x40 bylineItem, 0x80 full rebind. Bits 0x100 and up are only set on the
     * local copy inside executeBindings() and never stored here.
     */
    public long mDirtyFlags;
    /**
     * Receives the day of the article's cdate, styled with the title font and the date text color.
     */
    public final TextView mDayText;
    /**
     * Shown only when the byline enables the separator and the content toolbar is visible.
     */
    public final View mSeparator;
    /**
     * Receives the month of the article's cdate, styled with the date font.
     */
    public final TextView mMonthText;
    public final LinearLayout divider;
    /**
     * Container whose children executeBindings() may remove and re-add in the configured component
     * order.
     */
    public final LinearLayout mByLine;
    /**
     * Actions toolbar, bound with a pair made of the presenter's primary and secondary actions.
     */
    public final ArticleToolBarView mActionsLayout;
    public final TextView mBadge;
    public final LinearLayout mDateHolder;
    public final View mTitleContainer;
    /**
     * Content toolbar; it is the only view that receives the like count, liked, comment count and
     * bookmarked values.
     */
    public final ArticleToolBarView mContent;
    public final LinearLayout mMediaItemContainer;
    public final View mDateContent;
    /**
     * Shown only when the presenter's media item is a VideoMediaItem2; its image comes from the
     * byline's icon source.
     */
    public final ImageView superTitle;
    /**
     * Set through setVariable() with id 6, which also marks bit 0x40; each pass reads it once into
     * a local.
     */
    public BylineItem bylineItem;

    /**
     * Reads the flags under the same lock every writer uses, so it sees any bit set by
     * setVariable() or a LiveData handler; any nonzero bit, even a single LiveData bit, counts as
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Dispatches by the slot id given to updateLiveDataRegistration(): 0 is the presenter's
     * content state, 1 liked, 2 comment count, 3 bookmarked, 4 like count. Each handler only sets
     * a dirty bit and reports whether it did; an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int i, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeSourceValue((androidx.lifecycle.LiveData) object, i);
            case 1:
                return this.onChangeLiked((androidx.lifecycle.LiveData) object, i);
            case 2:
                return this.onChangeCommentCount((androidx.lifecycle.LiveData) object, i);
            case 3:
                return this.onChangeBookmarked((androidx.lifecycle.LiveData) object, i);
            case 4:
                return this.onChangeLikeCount((androidx.lifecycle.LiveData) object, i);
            default:
                return false;
        }
    }

    /**
     * Overwrites, rather than ORs, the flags with the full-rebind bit before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }
        // requestRebind() runs after the lock is released, so the scheduled pass reads the new
        // 0x80 value.
        this.requestRebind();
    }

    /**
     * mapBindings() fills an 18-slot view array from v, using sViewsWithIds for the three id-only
     * views; the private constructor then unpacks that array by index.
     */
    public ArticleItemBinding3(View v) {
        this(v, S1.GeneratedBindingBase.mapBindings(v, 18, null, sViewsWithIds));
    }

    /**
     * Slots 0 to 14 are all consumed: twelve go to the base constructor in its parameter order,
     * and 7, 8 and 13 are kept here. Slots 15 to 17 are not read in this class.
     */
    private ArticleItemBinding3(View v, Object[] objects) {
        super(null, v,
         (LinearLayout) objects[0], (LinearLayout) objects[1], (ArticleToolBarView) objects[2], (TextView) objects[12],
         (LinearLayout) objects[6], (View) objects[9], (ArticleToolBarView) objects[14],
         (ImageView) objects[4], (LinearLayout) objects[11], (View) objects[3],
         (TextView) objects[10], (ImageView) objects[5]);
        // The base keeps the views under its own names; this layout reads them under these.
        this.divider = (LinearLayout) this.progress;
        this.mByLine = (LinearLayout) this.actions;
        this.mActionsLayout = (ArticleToolBarView) this.footer;
        this.mBadge = this.title;
        this.mDateHolder = (LinearLayout) this.header;
        this.mTitleContainer = this.anchor;
        this.mContent = (ArticleToolBarView) this.image;
        this.mMediaItemContainer = (LinearLayout) this.content;
        this.mDateContent = (View) this.page;
        this.superTitle = this.toolbar;
        // This all-ones value does not last: invalidateAll() at the end of the constructor replaces it with
        // 0x80, so the first pass runs every block gated on the full-rebind bit.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        ((LinearLayout) this.divider).setTag(null);
        ((LinearLayout) this.mByLine).setTag(null);
        ((ArticleToolBarView) this.mActionsLayout).setTag(null);
        this.mBadge.setTag(null);
        ((LinearLayout) this.mDateHolder).setTag(null);
        this.mDateContent.setTag(null);
        ((ArticleToolBarView) this.mContent).setTag(null);
        this.mSeparator = (View) objects[13];
        this.mSeparator.setTag(null);
        this.mMonthText = (TextView) objects[7];
        this.mMonthText.setTag(null);
        this.mDayText = (TextView) objects[8];
        this.mDayText.setTag(null);
        this.icon.setTag(null);
        ((LinearLayout) this.mMediaItemContainer).setTag(null);
        ((View) this.mTitleContainer).setTag(null);
        this.subtitle.setTag(null);
        this.superTitle.setTag(null);
        // Registers this binding on the root view. invalidateAll() follows as the last step, so
        // every field is assigned before any pass can run.
        setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Taking the snapshot and clearing the shared flags in one locked step means bits set
        // while this pass runs survive for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both variables are read once into locals; a setVariable() during the pass affects only
        // the next pass, which its own dirty bit triggers.
        FlexLorvaTo presenter = (FlexLorvaTo) this.presenter;
        BylineItem bylineItem = (BylineItem) this.bylineItem;
        int likeCount;
        String subtitleText;
        boolean liked;
        int commentCount;
        DimensionedMediaItem mediaItem;
        kotlin.Pair contentToolBarConfig;
        Boolean bookmarked;
        String badgeText;
        kotlin.Pair actionsToolBarConfig;
        boolean subtitleVisible;
        boolean iconVisible;
        String dayText;
        boolean mediaIconVisible;
        String monthText;
        com.google.android.material.datepicker.BindingClickListener clickListener;
        boolean badgeVisible;
        boolean actionsVisible;
        boolean contentVisible;
        LorvaTo lorvaTo;
        // Mask 0xfe covers every stored bit except 0x1. A change of the content-state LiveData
        // alone therefore skips all presenter and counter reads and leaves these locals at their
        // defaults.
        if ((0xfeL & dirtyFlags) != 0L) {
            // presenterFlags is nonzero for a new presenter or a full rebind (0x20 or 0x80); a
            // byline-only change (0x40) leaves it zero.
            long presenterFlags = dirtyFlags & 0xa0L;
            if (presenterFlags != 0L && presenter != null) {
                String dayFormat;
                // With the default pattern "dd", the fifth day of a month becomes "05", and "MMM"
                // gives the locale's short month name. Both use the presenter's settings locale
                // and the article's cdate.
                dayText = new SimpleDateFormat((dayFormat = presenter.getViewState().getStringProperty(StyleKey.LARGE_DATE_DAY_FORMAT)) == null ? "dd" : dayFormat,
                        presenter.getSettings().getLocale()).format(presenter.getArticle().getCdate());
                actionsVisible = presenter.isActionsToolBarVisible();
                contentVisible = presenter.isContentToolBarVisible();
                mediaIconVisible = presenter.getMediaItem() instanceof VideoMediaItem2;
                String monthFormat;
                monthText = new SimpleDateFormat((monthFormat = presenter.getViewState().getStringProperty(StyleKey.LARGE_DATE_MONTH_FORMAT)) == null ? "MMM" : monthFormat,
                        presenter.getSettings().getLocale()).format(presenter.getArticle().getCdate());
                subtitleVisible = presenter.isSubtitleVisible();
                badgeVisible = presenter.isBadgeVisible();
                clickListener = this.mClickListener;
                if (clickListener == null) {
                    // Created on the first pass with a presenter and kept in mClickListener, so
                    // later passes reuse one instance and only retarget its item.
                    clickListener = new com.google.android.material.datepicker.BindingClickListener(22);
                    this.mClickListener = clickListener;
                }
                clickListener.item = presenter;
            } else {
                dayText = null;
                clickListener = null;
                monthText = null;
                actionsVisible = false;
                contentVisible = false;
                mediaIconVisible = false;
                subtitleVisible = false;
                badgeVisible = false;
            }

            // 0xe0 also includes the byline bit, so these presenter values are refetched when only
            // the style changes, because the byline block below binds them together with style
            // data.
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (presenter != null) {
                    badgeText = presenter.getBadgeText();
                    subtitleText = presenter.getSubtitleText();
                    mediaItem = presenter.getMediaItem();
                    contentToolBarConfig = presenter.getContentToolBarConfig();
                    actionsToolBarConfig = new kotlin.Pair(presenter.getActionsPrimary(), presenter.getActionsSecondary());
                } else {
                    actionsToolBarConfig = null;
                    mediaItem = null;
                    contentToolBarConfig = null;
                    badgeText = null;
                    subtitleText = null;
                }
                // iconVisible needs both a presenter-or-full bit and a media item. On a
                // byline-only pass it is false, but it is only applied in the 0xa0 block, which
                // that pass skips.
                iconVisible = presenterFlags != 0L && mediaItem != null;
            } else {
                actionsToolBarConfig = null;
                iconVisible = false;
                mediaItem = null;
                contentToolBarConfig = null;
                badgeText = null;
                subtitleText = null;
            }

            // lorvaTo is read on every pass that enters this branch, since each counter block
            // below needs it.
            if (presenter != null) {
                lorvaTo = presenter.context3;
            } else {
                lorvaTo = null;
            }

            // Each of the four counter blocks combines its own LiveData bit with the presenter and
            // full-rebind bits. A new presenter thus re-registers all four sources, while a single
            // LiveData change re-reads only its own value.
            if ((dirtyFlags & 0xa8L) != 0L) {
                ArticleBookmarkFeature bookmarkFeature;
                if (lorvaTo != null) {
                    bookmarkFeature = lorvaTo.getBookmarkFeature();
                } else {
                    bookmarkFeature = null;
                }

                androidx.lifecycle.LiveData bookmarkedValue;
                if (bookmarkFeature != null) {
                    bookmarkedValue = bookmarkFeature.getBookmarked();
                } else {
                    bookmarkedValue = null;
                }

                // Slot ids passed to updateLiveDataRegistration() (0 to 4) must match the localFieldId cases in onFieldChange(), or
                // change callbacks are routed to the wrong handler.
                this.updateLiveDataRegistration(3, bookmarkedValue);
                // bookmarked stays boxed and may be null; it is passed to setBookmarked() as is,
                // unlike the other three values, which are unboxed.
                if (bookmarkedValue != null) {
                    bookmarked = (Boolean) bookmarkedValue.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }

            if ((dirtyFlags & 0xa2L) != 0L) {
                androidx.lifecycle.LiveData likedValue;
                if (lorvaTo != null) {
                    likedValue = lorvaTo.getLiked();
                } else {
                    likedValue = null;
                }

                this.updateLiveDataRegistration(1, likedValue);
                liked = S1.GeneratedBindingBase.safeUnbox(likedValue != null ? (Boolean) likedValue.getValue() : null);
            } else {
                liked = false;
            }

            if ((dirtyFlags & 0xa4L) != 0L) {
                androidx.lifecycle.LiveData commentCountValue;
                if (lorvaTo != null) {
                    commentCountValue = lorvaTo.commentCount;
                } else {
                    commentCountValue = null;
                }

                this.updateLiveDataRegistration(2, commentCountValue);
                commentCount = S1.GeneratedBindingBase.safeUnbox(commentCountValue != null ? (Integer) commentCountValue.getValue() : null);
            } else {
                commentCount = 0;
            }

            if ((dirtyFlags & 0xb0L) != 0L) {
                androidx.lifecycle.LiveData likeCountValue;
                if (lorvaTo != null) {
                    likeCountValue = lorvaTo.getLikeCount();
                } else {
                    likeCountValue = null;
                }

                this.updateLiveDataRegistration(4, likeCountValue);
                likeCount = S1.GeneratedBindingBase.safeUnbox(likeCountValue != null ? (Integer) likeCountValue.getValue() : null);
            } else {
                likeCount = 0;
            }
        } else {
            // Only the content-state bit can be set here, so every presenter-derived local takes
            // its default. Every view block that would use them is gated off on such a pass except
            // the title-container update.
            badgeText = null;
            actionsToolBarConfig = null;
            badgeVisible = false;
            subtitleVisible = false;
            mediaIconVisible = false;
            iconVisible = false;
            lorvaTo = null;
            dayText = null;
            clickListener = null;
            monthText = null;
            actionsVisible = false;
            contentVisible = false;
            bookmarked = null;
            commentCount = 0;
            liked = false;
            contentToolBarConfig = null;
            mediaItem = null;
            likeCount = 0;
            subtitleText = null;
        }

        // paddingTop starts at zero because the dimensions branch below is the only place that
        // assigns it.
        float paddingTop = 0.0F;
        int themeColor;
        int loadingIndicatorEnabled;
        boolean badgeCapitalized;
        boolean badgeUpperCase;
        boolean subtitleCapitalized;
        boolean subtitleUpperCase;
        IconSource iconSource;
        int textBackgroundColor;
        boolean separatorEnabled;
        float paddingLeft;
        TextStyle badgeStyle;
        float paddingRight;
        TextStyle subtitleStyle;
        List sectionOrder;
        int placeholderImage;
        List metaFields;
        TextStyle monthStyle;
        float paddingBottom;
        boolean showLargeDate;
        List componentsOrder;
        int elevation;
        TextStyle dayStyle;
        // 0xe1 adds the content-state bit to the byline, presenter and full bits, because that
        // change must recompute the loading-indicator setting that gates the content-state read
        // further down.
        if ((dirtyFlags & 0xe1L) != 0L) {
            long bylineFlags = dirtyFlags & 0xe0L;
            if (bylineFlags != 0L) {
                if (bylineItem != null) {
                    badgeCapitalized = bylineItem.isBadgeCapitalized();
                    badgeUpperCase = bylineItem.isBadgeUpperCase();
                    subtitleCapitalized = bylineItem.isSubtitleCapitalized();
                    separatorEnabled = bylineItem.isSeparatorEnabled();
                    // placeholderImage holds the value from getCornerRadius() and becomes the
                    // third argument of bindImage() for the icon.
                    placeholderImage = bylineItem.getCornerRadius();
                    subtitleUpperCase = bylineItem.isSubtitleUpperCase();
                } else {
                    badgeCapitalized = false;
                    badgeUpperCase = false;
                    subtitleCapitalized = false;
                    separatorEnabled = false;
                    placeholderImage = 0;
                    subtitleUpperCase = false;
                }

                // Bit 0x200 records that the separator is enabled, so the block after this one
                // refetches the content-toolbar visibility; 0x100 marks the disabled case.
                if (bylineFlags != 0L) {
                    if (separatorEnabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                badgeCapitalized = false;
                badgeUpperCase = false;
                subtitleCapitalized = false;
                separatorEnabled = false;
                placeholderImage = 0;
                subtitleUpperCase = false;
            }

            // Style values are read only for a byline or full rebind (0xc0); a presenter change
            // alone keeps the views' current styles.
            long styleFlags = dirtyFlags & 0xc0L;
            if (styleFlags != 0L) {
                StyleDimensions dimensions;
                boolean hasElevation;
                if (bylineItem != null) {
                    metaFields = bylineItem.getMetaFields();
                    List configuredOrder = bylineItem.getListProperty(StyleKey.ORDER);
                    // When the style defines no ORDER list, the section order is used, so the two
                    // lists are equal and the reordering step below does nothing.
                    componentsOrder = configuredOrder == null ? bylineItem.sectionOrder : configuredOrder;
                    hasElevation = bylineItem.hasElevation();
                    subtitleStyle = bylineItem.getSubtitleStyle();
                    textBackgroundColor = bylineItem.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    sectionOrder = bylineItem.sectionOrder;
                    badgeStyle = bylineItem.getBadgeStyle();
                    // An unset SHOW_LARGE_DATE hides both large-date views.
                    Boolean largeDate = bylineItem.getBooleanProperty(StyleKey.SHOW_LARGE_DATE);
                    if (largeDate != null) {
                        showLargeDate = largeDate;
                    } else {
                        showLargeDate = false;
                    }
                    StyleKey dateFont = StyleKey.DATE_FONT;
                    StyleKey dateTextColor = StyleKey.DATE_TEXT_COLOR;
                    // The month uses DATE_FONT and the day TITLE_FONT, both colored with
                    // DATE_TEXT_COLOR.
                    monthStyle = bylineItem.getTextStyle(dateFont, dateTextColor);
                    dayStyle = bylineItem.getTextStyle(StyleKey.TITLE_FONT, dateTextColor);
                    dimensions = bylineItem.getDimensions();
                    iconSource = bylineItem.iconSource;
                    themeColor = bylineItem.getColorProperty(StyleKey.THEME_COLOR);
                } else {
                    dimensions = null;
                    themeColor = 0;
                    textBackgroundColor = 0;
                    metaFields = null;
                    subtitleStyle = null;
                    componentsOrder = null;
                    hasElevation = false;
                    badgeStyle = null;
                    sectionOrder = null;
                    showLargeDate = false;
                    monthStyle = null;
                    dayStyle = null;
                    iconSource = null;
                }

                if (styleFlags != 0L) {
                    dirtyFlags |= hasElevation ? 2048L : 1024L;
                }

                // Elevation is 6 when the style has elevation and 0 otherwise; it is applied only
                // on API 21 and later.
                elevation = hasElevation ? 6 : 0;
                // Without dimensions all four paddings end at zero, paddingTop through its initial
                // value.
                if (dimensions != null) {
                    paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
                    paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
                    paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                    paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
                } else {
                    paddingLeft = 0.0F;
                    paddingRight = 0.0F;
                    paddingBottom = 0.0F;
                }
            } else {
                paddingRight = 0.0F;
                paddingLeft = 0.0F;
                paddingBottom = 0.0F;
                textBackgroundColor = 0;
                themeColor = 0;
                elevation = 0;
                metaFields = null;
                subtitleStyle = null;
                componentsOrder = null;
                badgeStyle = null;
                sectionOrder = null;
                monthStyle = null;
                dayStyle = null;
                iconSource = null;
                showLargeDate = false;
            }

            boolean indicatorEnabled;
            // The indicator setting is read on every 0xe1 pass, so a content-state change alone
            // still knows whether the title container depends on it.
            if (bylineItem != null) {
                indicatorEnabled = bylineItem.isLoadingIndicatorEnabled();
            } else {
                indicatorEnabled = false;
            }

            if (indicatorEnabled) {
                loadingIndicatorEnabled = 1;
            } else {
                loadingIndicatorEnabled = 0;
            }

            // 0x2000 marks that the loading indicator is enabled. Only then is the presenter's
            // read state (contentState) read below.
            if ((dirtyFlags & 0xe1L) != 0L) {
                if (loadingIndicatorEnabled != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            paddingBottom = 0.0F;
            paddingTop = 0.0F;
            paddingLeft = 0.0F;
            paddingRight = 0.0F;
            textBackgroundColor = 0;
            loadingIndicatorEnabled = 0;
            dayStyle = null;
            badgeStyle = null;
            componentsOrder = null;
            monthStyle = null;
            showLargeDate = false;
            separatorEnabled = false;
            placeholderImage = 0;
            elevation = 0;
            subtitleStyle = null;
            metaFields = null;
            themeColor = 0;
            badgeCapitalized = false;
            badgeUpperCase = false;
            subtitleCapitalized = false;
            subtitleUpperCase = false;
            iconSource = null;
            sectionOrder = null;
        }

        boolean notLoaded;
        if ((dirtyFlags & 0x2200L) != 0L) {
            // On a byline-only pass the presenter branch left contentVisible false, so it is
            // refetched here when the separator is enabled. Without this, separatorVisible below
            // would be false on every such pass.
            if ((dirtyFlags & 0x200L) != 0L && presenter != null) {
                contentVisible = presenter.isContentToolBarVisible();
            }

            if ((dirtyFlags & 0x2000L) != 0L) {
                androidx.lifecycle.LiveData loadingState;
                if (presenter != null) {
                    // The content state is read, and its LiveData registered in slot 0, only while
                    // the loading indicator is enabled; with the indicator disabled, slot 0 is not
                    // touched in this pass.
                    loadingState = (androidx.lifecycle.LiveData) presenter.contentState$delegate.getValue();
                } else {
                    loadingState = null;
                }

                this.updateLiveDataRegistration(0, loadingState);
                // notLoaded is the negation of the unboxed content-state value.
                notLoaded = !S1.GeneratedBindingBase.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            } else {
                notLoaded = false;
            }
        } else {
            notLoaded = false;
        }

        long bylineDirty = dirtyFlags & 0xe0L;
        boolean separatorVisible;
        if (bylineDirty != 0L) {
            // The separator shows only when it is enabled and the content toolbar is visible.
            separatorVisible = separatorEnabled ? contentVisible : false;
        } else {
            separatorVisible = false;
        }

        long loadingDirty = dirtyFlags & 0xe1L;
        boolean titleContainerVisible;
        if (loadingDirty != 0L) {
            // Example: with the indicator enabled and a content state of false, notLoaded is true
            // and the title container is shown. With the indicator disabled, it is always hidden.
            titleContainerVisible = loadingIndicatorEnabled == 0 ? false : notLoaded;
        } else {
            titleContainerVisible = false;
        }

        // Runs only on byline or full passes. Background color, padding and elevation go on the
        // divider view, and the theme color tints the title container.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ((LinearLayout) this.divider).setBackground(new ColorDrawable(textBackgroundColor));
            ViewUtils.setPadding((LinearLayout) this.divider, paddingLeft, paddingTop, paddingRight, paddingBottom);
            LinearLayout orderedLayout = (LinearLayout) this.mByLine;
            // Requires componentsOrder to be non-null; the Kotlin check throws otherwise.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderedLayout, "layout");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentsOrder, "componentsOrder");
            // Rearranges the child views to follow the configured component order.
            if ((sectionOrder == null || !componentsOrder.equals(sectionOrder)) && !componentsOrder.isEmpty()) {
                // Reordering runs only when the configured order differs from the section order
                // and is non-empty; an empty list leaves the children untouched.
                ArrayList orderedViews = new ArrayList<>();
                Iterator iterator = componentsOrder.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The counter only feeds this overflow check, which can trip only after the
                    // int wraps negative.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String code = (String) item;
                    ComponentType.Companion.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
                    // Each code is matched against ComponentType codes by a linear scan of
                    // values(). The first type whose code equals the string wins, and no match
                    // yields null.
                    ComponentType[] componentTypes = ComponentType.values();
                    int length = componentTypes.length;
                    int typeIndex = 0;
                    ComponentType componentType;
                    while (true) {
                        if (typeIndex >= length) {
                            componentType = null;
                            break;
                        }
                        componentType = componentTypes[typeIndex];
                        if (componentType.code.equals(code)) {
                            break;
                        }
                        typeIndex++;
                    }

                    int switchIndex;
                    if (componentType == null) {
                        switchIndex = -1;
                    } else {
                        switchIndex = EnumSwitchMap.$SwitchMap$D9$h_2[componentType.ordinal()];
                    }

                    Number viewId;
                    // Switch cases 1 to 4 pick the byLine, titleContainer, mediaItemContainer and
                    // bodyLabel ids. An unknown code or any other case yields no id, and that code
                    // is skipped.
                    if (switchIndex != 1) {
                        if (switchIndex != 2) {
                            if (switchIndex != 3) {
                                if (switchIndex != 4) {
                                    viewId = null;
                                } else {
                                    viewId = com.renmetix.tzorg.R.id.bodyLabel;
                                }
                            } else {
                                viewId = com.renmetix.tzorg.R.id.mediaItemContainer;
                            }
                        } else {
                            viewId = com.renmetix.tzorg.R.id.titleContainer;
                        }
                    } else {
                        viewId = com.renmetix.tzorg.R.id.byLine;
                    }

                    if (viewId != null) {
                        // The lookup searches within orderedLayout, so a listed view that is not
                        // found there is skipped.
                        View view = orderedLayout.findViewById(viewId.intValue());
                        if (view != null) {
                            orderedViews.add(view);
                        }
                    }
                    index = nextIndex;
                }

                // Only the collected views are added back, at indices 0, 1, 2 in list order, so a
                // child whose code is absent from the order is not re-added. Example: an order
                // naming the titleContainer type, then the mediaItemContainer type, yields
                // titleContainer at 0 and mediaItemContainer at 1. A repeated code finds the same
                // view twice, and the second addView() gets a child that already has a parent,
                // which ViewGroup rejects with IllegalStateException.
                orderedLayout.removeAllViews();
                int position = 0;
                for (Object view : orderedViews) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    orderedLayout.addView((View) view, position);
                    position = nextPosition;
                }
            }

            // Badge, month, day and subtitle get their text styles, and both large-date views
            // share one visibility.
            ViewUtils.applyTextStyle(this.mBadge, badgeStyle);
            ViewUtils.setVisible((LinearLayout) this.mDateHolder, showLargeDate);
            ViewUtils.setVisible(this.mDateContent, showLargeDate);
            ViewUtils.applyTextStyle(this.mMonthText, monthStyle);
            ViewUtils.applyTextStyle(this.mDayText, dayStyle);
            ViewUtils.bindMetaFields((LinearLayout) this.mMediaItemContainer, metaFields, bylineItem);
            ViewUtils.applyTextStyle(this.subtitle, subtitleStyle);
            ViewUtils.setIconImage(this.superTitle, iconSource, null, null);
            // setElevation() and setBackgroundTintList() exist only from API 21, so below that
            // both calls are skipped.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                ((LinearLayout) this.divider).setElevation(elevation);
                ((View) this.mTitleContainer).setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
        }

        // Presenter or full pass: attaches the click listener, sets both date texts and the
        // visibility of the toolbars, badge, icon, subtitle and video marker.
        if ((dirtyFlags & 0xa0L) != 0L) {
            ViewUtils.setClickListenerIfNotNull((LinearLayout) this.divider, clickListener);
            ViewUtils.setVisible((ArticleToolBarView) this.mActionsLayout, actionsVisible);
            ViewUtils.setVisible(this.mBadge, badgeVisible);
            ViewUtils.setVisible((ArticleToolBarView) this.mContent, contentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMonthText, monthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDayText, dayText);
            ViewUtils.setVisible(this.icon, iconVisible);
            ViewUtils.setVisible(this.subtitle, subtitleVisible);
            ViewUtils.setVisible(this.superTitle, mediaIconVisible);
        }

        // On byline, presenter or full passes, both toolbars are rebound with lorvaTo, their
        // configs and the style. Badge and subtitle texts get their casing flags, and the icon
        // shows the presenter's media item.
        if (bylineDirty != 0L) {
            ViewUtils.bindToolBarView((ArticleToolBarView) this.mActionsLayout, lorvaTo, actionsToolBarConfig, bylineItem);
            ViewUtils.setTextWithCase(this.mBadge, badgeText, badgeUpperCase, badgeCapitalized);
            ViewUtils.bindToolBarView((ArticleToolBarView) this.mContent, lorvaTo, contentToolBarConfig, bylineItem);
            ViewUtils.setVisible(this.mSeparator, separatorVisible);
            ViewUtils.bindImage(this.icon, mediaItem, placeholderImage, null, false, null);
            ViewUtils.setTextWithCase(this.subtitle, subtitleText, subtitleUpperCase, subtitleCapitalized);
        }

        // Counter values go to mContent only; mActionsLayout receives none of them.
        if ((0xB0L & dirtyFlags) != 0L) {
            ((ArticleToolBarView) this.mContent).setNumberOfLikes(likeCount);
        }

        if ((dirtyFlags & 0xA2L) != 0L) {
            ((ArticleToolBarView) this.mContent).setLiked(liked);
        }

        if ((0xA4L & dirtyFlags) != 0L) {
            ((ArticleToolBarView) this.mContent).setNumberOfComments(commentCount);
        }

        if ((dirtyFlags & 0xA8L) != 0L) {
            ((ArticleToolBarView) this.mContent).setBookmarked(bookmarked);
        }

        // Title-container visibility is updated on any 0xe1 pass, including a content-state change
        // alone.
        if (loadingDirty != 0L) {
            ViewUtils.setVisible((View) this.mTitleContainer, titleContainerVisible);
        }
    }

    /**
     * Id 1 sets the presenter and bit 0x20, and id 6 sets the byline style and bit 0x40. Each ORs
     * its bit under the lock, notifies observers of that id and schedules a rebind. Any other id
     * changes nothing and returns false, and a value of the wrong type fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        if (1 == variableId) {
            this.presenter = (FlexLorvaTo) variable;

            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.bylineItem = (BylineItem) variable;

            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Only field id 0 marks a change; any other id leaves the flags alone and returns false. Bit
     * 0x1 reaches executeBindings() through the 0xe1 masks and re-reads the content state.
     */
    private boolean onChangeSourceValue(androidx.lifecycle.LiveData sourceValue, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Bit 0x2 is matched by the 0xa2 masks, which re-read liked and call setLiked().
     */
    private boolean onChangeLiked(androidx.lifecycle.LiveData likedValue, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Bit 0x4 is matched by the 0xa4 masks, which re-read the comment count and call
     * setNumberOfComments().
     */
    private boolean onChangeCommentCount(androidx.lifecycle.LiveData commentCountValue, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Bit 0x8 is matched by the 0xa8 masks, which re-read bookmarked and call setBookmarked().
     */
    private boolean onChangeBookmarked(androidx.lifecycle.LiveData bookmarkedValue, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Bit 0x10 is matched by the 0xb0 masks, which re-read the like count and call
     * setNumberOfLikes().
     */
    private boolean onChangeLikeCount(androidx.lifecycle.LiveData likeCountValue, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                changed = true;
            }
        }

        return changed;
    }

    static {
        // Maps three view ids to slots 15, 16 and 17; the same ids are among those the reordering
        // step looks up with findViewById().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.tzorg.R.id.byLine, 15);
        sViewsWithIds.put(com.renmetix.tzorg.R.id.mediaItemContainer, 16);
        sViewsWithIds.put(com.renmetix.tzorg.R.id.titleContainer, 17);
    }
}
