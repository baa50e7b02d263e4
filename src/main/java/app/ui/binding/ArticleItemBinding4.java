/*
 * Turns a social post cell and its style into the views of one post row, and keeps four observable
 * values (liked, comment count, bookmarked, like count) wired to the row's toolbar. setVariable
 * and onFieldChange only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step, reads from the cell, its
 * lorvaTo and the style only what the bits call for, then writes to the views in blocks gated by
 * the same bits. A change to one observed value therefore reaches just its own toolbar setter,
 * while a new cell or style refreshes the wider blocks.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.article.media.DimensionedMediaItem;
import app.article.media.VideoMediaItem;
import app.article.metadata.ArticleBookmarkFeature;
import app.config.TextPatterns;
import kotlin.Pair;
import app.network.ObservableValue;
import app.search2.LorvaTo;
import app.sequence.LazySequence;
import app.sequence.SequenceIterator;
import app.sources.SourceType;
import app.style.DimensionKey;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.TextStyle;
import app.text.MatchEntry;
import app.text.PatternMatcher;
import app.ui.util.ViewUtils;

import lorvato.SocialPostCell;
import cell.SocialItem;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Binds a SocialPostCell (held in contentItem, variable 1) and a SocialItem style (held in
 * styleResolver, variable 6) to a social post row. Input bits: 1 liked, 2 comment count, 4
 * bookmarked, 8 like count, 16 cell, 32 style, 64 invalidateAll. Bits 128 to 1024 are set only on
 * the local copy during a bind.
 */
public final class ArticleItemBinding4 extends ArticleItemBinding2 {

    /**
     * Pairs the constraint layout and linear layout view ids with 10 and 11; filled once in the
     * static block below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click listener created on the first cell bind with argument 23 and then kept, so the footer
     * always gets the same instance and each cell bind only swaps its item.
     */
    public com.google.android.material.datepicker.BindingClickListener mLinksHolder;
    /**
     * Pending change bits, read and written only inside synchronized (this); see the class comment
     * for the meaning of each bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.tzorg.R.id.constraintLayout, 10);
        sViewsWithIds.put(com.renmetix.tzorg.R.id.linearLayout, 11);
    }

    /**
     * Hands every view to the superclass unchanged and sets no dirty bits itself.
     */
    public ArticleItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView titleView, TextView textView, CircularImageView leadingIconImageView, TextView dateView, ArticleToolBarView toolBarView, ImageView imageView, CircularImageView sourceIconView, View dividerView, LinearLayout linearLayout, ImageView videoIconView) {
        super(bindingComponent, view, titleView, textView, leadingIconImageView, dateView, toolBarView, imageView, sourceIconView, dividerView, linearLayout, videoIconView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so bits set by another thread while this bind
        // runs stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Either may be null; the reads below are guarded for null except the lorvaTo chain in the
        // cell branch.
        SocialPostCell socialPostCell = (SocialPostCell) contentItem;
        SocialItem socialItem = (SocialItem) styleResolver;
        com.google.android.material.datepicker.BindingClickListener linkHolder;
        String avatarUrl;
        Boolean bookmarked;
        String title;
        boolean textVisible;
        int likeCount;
        SpannableString spannableString;
        boolean isVideo;
        boolean hasMediaItem;
        String dateText;
        LocalImageResource sourceIcon;
        DimensionedMediaItem mediaItem;
        String contentDescription;
        boolean liked;
        boolean toolBarVisible;
        int commentCount;
        Pair articleMeta;
        LorvaTo lorvaTo;
        // 127 covers every input bit; with none set, all locals fall to defaults and every view
        // block below is skipped, because each is gated by a subset of these bits.
        if ((127 & dirtyFlags) != 0) {
            // 80 is the cell bit (16) or invalidateAll (64). Example: only the like count changed,
            // flags = 8, so this is 0 and the cell fields keep their defaults without being
            // applied to any view.
            long cellDirty = dirtyFlags & 80;
            if (cellDirty != 0 && socialPostCell != null) {
                contentDescription = socialPostCell.getContentDescription();
                linkHolder = this.mLinksHolder;
                if (linkHolder == null) {
                    linkHolder = new com.google.android.material.datepicker.BindingClickListener(23);
                    this.mLinksHolder = linkHolder;
                }
                // A new cell only repoints the shared listener; no new listener is made.
                linkHolder.item = socialPostCell;
                dateText = socialPostCell.getDateText();
                toolBarVisible = socialPostCell.showsToolBar();
                isVideo = socialPostCell.getMediaItem() instanceof VideoMediaItem;
                String text = socialPostCell.getText();
                if (text != null) {
                    String displayText;
                    // Upper case wins if the view state asks for both; the case change uses the
                    // default locale.
                    if (socialPostCell.getViewState().isUpperCaseBody()) {
                        Locale locale = Locale.getDefault();
                        displayText = text.toUpperCase(locale);
                    } else if (socialPostCell.getViewState().isLowerCaseBody()) {
                        Locale locale = Locale.getDefault();
                        displayText = text.toLowerCase(locale);
                    } else {
                        displayText = text;
                    }
                    // Spans are laid on the case-changed text, so URL ranges come from
                    // displayText, not from the raw text.
                    spannableString = new SpannableString(displayText);
                    int flags = TextPatterns.NO_FLAGS;
                    Pattern pattern = Patterns.WEB_URL;
                    // Web links found in the text are colored with the theme color
                    LazySequence matches = new PatternMatcher(pattern).findAll(displayText);
                    SequenceIterator matchIterator = new SequenceIterator(matches);
                    while (matchIterator.hasNext()) {
                        MatchEntry match = (MatchEntry) matchIterator.next();
                        // The +1 turns the match's last index into the span's exclusive end: a
                        // match over 4..13 colors chars 4 to 13. 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge
                        // is not colored.
                        spannableString.setSpan(new ForegroundColorSpan(socialPostCell.getViewState().getColorProperty(StyleKey.THEME_COLOR)), match.getRange().getFirst(), match.getRange().getLast() + 1,
                                33);
                    }
                } else {
                    spannableString = null;
                }
                title = socialPostCell.getTitle();
                textVisible = socialPostCell.hasText();
                // This chain expects lorvaTo, its article and its source to be non-null
                // whenever the cell is.
                String rawType = socialPostCell.lorvaTo.articleDetail.getSource().getRawType();
                // fromRawType may give null, in which case no source icon is set.
                SourceType sourceType = SourceType.fromRawType(rawType);
                // Icon of the network the post comes from
                String iconName;
                if (sourceType != null) {
                    // Switches on the enum's ordinal position, so reordering SourceType changes
                    // which icon each type gets; ordinals 0, 3 and those above 8 fall to the
                    // default and get no icon, and ordinals 4 and 5 share one icon.
                    switch (sourceType.ordinal()) {
                        case 1:
                            iconName = "icon_twitter";
                            break;
                        case 2:
                            iconName = "icon_instagram";
                            break;
                        case 4:
                        case 5:
                            iconName = "icon_facebook";
                            break;
                        case 6:
                            iconName = "icon_linkedin";
                            break;
                        case 7:
                            iconName = "icon_yammer";
                            break;
                        case 8:
                            iconName = "icon_youtube";
                            break;
                        default:
                            iconName = null;
                            break;
                    }
                } else {
                    iconName = null;
                }
                sourceIcon = iconName != null ? new LocalImageResource(iconName, null) : null;
            } else {
                // Reached when the cell is not dirty or is null; these defaults are applied only
                // under the same mask 80, so with a null cell they clear the text and hide the
                // boolean-driven views.
                title = null;
                textVisible = false;
                isVideo = false;
                linkHolder = null;
                dateText = null;
                sourceIcon = null;
                spannableString = null;
                contentDescription = null;
                toolBarVisible = false;
            }
            // 112 adds the style bit (32): avatar, media and meta feed the final block that also
            // uses the style, so they are re-read when either input changes.
            if ((dirtyFlags & 112) != 0) {
                if (socialPostCell != null) {
                    avatarUrl = socialPostCell.getAvatarUrl();
                    mediaItem = socialPostCell.getMediaItem();
                    articleMeta = socialPostCell.getMeta();
                } else {
                    avatarUrl = null;
                    mediaItem = null;
                    articleMeta = null;
                }
                // Image visibility needs both a cell bind and a media item; on a style-only pass
                // this is false but unused, since visibility is set only under mask 80.
                hasMediaItem = cellDirty != 0 && mediaItem != null;
            } else {
                hasMediaItem = false;
                avatarUrl = null;
                mediaItem = null;
                articleMeta = null;
            }
            // Read outside any mask so each observer block below can resolve its source even when
            // the cell itself did not change.
            if (socialPostCell != null) {
                lorvaTo = socialPostCell.lorvaTo;
            } else {
                lorvaTo = null;
            }
            // 84 is the bookmarked bit (4) with cell or full refresh.
            if ((dirtyFlags & 84) != 0) {
                ArticleBookmarkFeature articleBookmark;
                if (lorvaTo != null) {
                    articleBookmark = lorvaTo.getBookmarkFeature();
                } else {
                    articleBookmark = null;
                }
                ObservableValue bookmarkedState;
                if (articleBookmark != null) {
                    bookmarkedState = articleBookmark.getBookmarkedState();
                } else {
                    bookmarkedState = null;
                }
                // Slot 2 matches case 2 in onFieldChange, which sets bit 4; re-registering on each
                // cell bind moves the observer to the current post's value.
                updateLiveDataRegistration(2, bookmarkedState);
                if (bookmarkedState != null) {
                    // Kept as a nullable Boolean, so the toolbar gets null when there is no
                    // bookmark feature or state.
                    bookmarked = (Boolean) bookmarkedState.getValue();
                } else {
                    bookmarked = null;
                }
            } else {
                bookmarked = null;
            }
            // Masks 81, 82 and 88 repeat the bookmark pattern for slots 0, 1 and 3, whose changes
            // set bits 1, 2 and 8.
            if ((dirtyFlags & 81) != 0) {
                ObservableValue likedState;
                if (lorvaTo != null) {
                    likedState = lorvaTo.getLikedState();
                } else {
                    likedState = null;
                }
                updateLiveDataRegistration(0, likedState);
                liked = S1.GeneratedBindingBase.safeUnbox(likedState != null ? (Boolean) likedState.getValue() : null);
            } else {
                liked = false;
            }
            if ((dirtyFlags & 82) != 0) {
                ObservableValue commentCountState;
                if (lorvaTo != null) {
                    commentCountState = lorvaTo.commentCount;
                } else {
                    commentCountState = null;
                }
                updateLiveDataRegistration(1, commentCountState);
                commentCount = S1.GeneratedBindingBase.safeUnbox(commentCountState != null ? (Integer) commentCountState.getValue() : null);
            } else {
                commentCount = 0;
            }
            if ((dirtyFlags & 88) != 0) {
                ObservableValue likeCountState;
                if (lorvaTo != null) {
                    likeCountState = lorvaTo.getLikeCountState();
                } else {
                    likeCountState = null;
                }
                updateLiveDataRegistration(3, likeCountState);
                likeCount = S1.GeneratedBindingBase.safeUnbox(likeCountState != null ? (Integer) likeCountState.getValue() : null);
            } else {
                likeCount = 0;
            }
        } else {
            spannableString = null;
            title = null;
            dateText = null;
            textVisible = false;
            hasMediaItem = false;
            isVideo = false;
            linkHolder = null;
            sourceIcon = null;
            articleMeta = null;
            contentDescription = null;
            lorvaTo = null;
            liked = false;
            commentCount = 0;
            likeCount = 0;
            mediaItem = null;
            toolBarVisible = false;
            avatarUrl = null;
            bookmarked = null;
        }
        // Style work runs for a cell, style or full refresh, since the toolbar choice below also
        // needs the cell.
        long styleDirty = dirtyFlags & 112;
        float paddingLeft = 0.0f;
        float paddingBottom;
        float paddingRight;
        float paddingTop;
        int imageCornerRadius;
        int textBackgroundColor;
        IconSource videoIcon;
        LocalImageResource avatarFallback;
        TextStyle textStyle;
        boolean toolBarEnabled;
        int elevation;
        TextStyle titleStyle;
        TextStyle dateStyle;
        if (styleDirty != 0) {
            if (socialItem != null) {
                toolBarEnabled = socialItem.isToolBarEnabled();
                imageCornerRadius = socialItem.getImageCornerRadius();
                avatarFallback = socialItem.getAvatarFallbackImage();
            } else {
                toolBarEnabled = false;
                imageCornerRadius = 0;
                avatarFallback = null;
            }
            if (styleDirty != 0) {
                // Marks 1024 or 512 on the local copy only; bit 1024 later decides whether
                // toolBarShown is read from the cell.
                if (toolBarEnabled) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            // 96 is style (32) or invalidateAll (64); a cell-only change (16) skips the theme
            // reads, leaving zeros that the 96-gated view block never applies.
            long themeDirty = dirtyFlags & 96;
            if (themeDirty != 0) {
                boolean elevated;
                StyleDimensions dimensions;
                if (socialItem != null) {
                    dimensions = socialItem.getDimensions();
                    videoIcon = socialItem.iconSource;
                    elevated = socialItem.hasElevation();
                    textBackgroundColor = socialItem.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    textStyle = socialItem.getAuthorTextStyle();
                    dateStyle = socialItem.getDateStyle();
                    titleStyle = socialItem.getTitleStyle();
                } else {
                    dimensions = null;
                    textBackgroundColor = 0;
                    elevated = false;
                    videoIcon = null;
                    textStyle = null;
                    dateStyle = null;
                    titleStyle = null;
                }
                if (themeDirty != 0) {
                    dirtyFlags |= elevated ? 256L : 128L;
                }
                // Without dimensions, paddingLeft keeps its initial 0 and the other three are
                // zeroed here.
                if (dimensions != null) {
                    paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
                    paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
                    paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                    paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
                } else {
                    paddingBottom = 0.0f;
                    paddingRight = 0.0f;
                    paddingTop = 0.0f;
                }
                // Elevated styles get 6, applied to authorView and footerLayout only on API 21 and
                // later.
                elevation = elevated ? 6 : 0;
            } else {
                paddingLeft = 0.0f;
                paddingTop = 0.0f;
                paddingRight = 0.0f;
                paddingBottom = 0.0f;
                dateStyle = null;
                titleStyle = null;
                textBackgroundColor = 0;
                videoIcon = null;
                textStyle = null;
                elevation = 0;
            }
        } else {
            paddingLeft = 0.0f;
            paddingTop = 0.0f;
            paddingRight = 0.0f;
            paddingBottom = 0.0f;
            dateStyle = null;
            titleStyle = null;
            elevation = 0;
            textBackgroundColor = 0;
            toolBarEnabled = false;
            avatarFallback = null;
            imageCornerRadius = 0;
            videoIcon = null;
            textStyle = null;
        }
        // With bit 1024 and a cell, showsToolBar() is read even on a style-only pass, where
        // toolBarVisible would still be false. Example: flags = 32 with the toolbar enabled gives
        // toolBarShown from the cell; with it disabled, toolBarShown stays at toolBarVisible, here
        // false.
        boolean toolBarShown = (dirtyFlags & 1024) != 0 && socialPostCell != null ? socialPostCell.showsToolBar() : toolBarVisible;
        long bindDirty = dirtyFlags & 112;
        // The separator shows only when the style enables the toolbar and the cell shows it, and
        // only on a pass touching cell, style or full refresh.
        boolean dividerVisible = bindDirty != 0 ? toolBarEnabled ? toolBarShown : false : false;
        // Cell-driven text, visibility, source icon, click listener and content description,
        // applied for a cell change or a full refresh.
        if ((dirtyFlags & 80) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, spannableString);
            ViewUtils.setVisible(this.authorView, textVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
            ViewUtils.setVisible((ArticleToolBarView) this.toolbarView, toolBarShown);
            ViewUtils.setVisible(this.imageView, hasMediaItem);
            ViewUtils.loadImageDrawable((CircularImageView) this.contentLayout, sourceIcon, null);
            ViewUtils.setClickListenerIfNotNull((LinearLayout) this.footerLayout, linkHolder);
            ViewUtils.setVisible((ImageView) this.dividerView, isVideo);
            if (S1.GeneratedBindingBase.SDK_INT >= 4) {
                this.avatarView.setContentDescription(contentDescription);
            }
        }
        // Theme styling for a style change or full refresh; a new ColorDrawable is made on each
        // such pass.
        if ((dirtyFlags & 96) != 0) {
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            ViewUtils.applyTextStyle(this.authorView, textStyle);
            ViewUtils.applyTextStyle(this.dateView, dateStyle);
            ((LinearLayout) this.footerLayout).setBackground(new ColorDrawable(textBackgroundColor));
            ViewUtils.setPaddingDp((LinearLayout) this.footerLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
            ViewUtils.setIconImage((ImageView) this.dividerView, videoIcon, null, null);
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                View view = this.authorView;
                float elevationValue = elevation;
                view.setElevation(elevationValue);
                ((LinearLayout) this.footerLayout).setElevation(elevationValue);
            }
        }
        // Avatar, toolbar contents, image and separator depend on both cell and style, hence mask
        // 112.
        if (bindDirty != 0) {
            ViewUtils.loadImageUrl(this.avatarView, avatarUrl, avatarFallback, null, null, null, false, false);
            ViewUtils.bindToolBarView((ArticleToolBarView) this.toolbarView, lorvaTo, articleMeta, socialItem);
            ViewUtils.bindImage(this.imageView, mediaItem, imageCornerRadius, null, false, null);
            ViewUtils.setVisible(this.separatorView, dividerVisible);
        }
        // Each counter setter runs on its own bit plus cell or full refresh, so an observed change
        // touches only that toolbar field.
        if ((88 & dirtyFlags) != 0) {
            ((ArticleToolBarView) this.toolbarView).setNumberOfLikes(likeCount);
        }
        if ((82 & dirtyFlags) != 0) {
            ((ArticleToolBarView) this.toolbarView).setNumberOfComments(commentCount);
        }
        if ((81 & dirtyFlags) != 0) {
            ((ArticleToolBarView) this.toolbarView).setLiked(liked);
        }
        if ((dirtyFlags & 84) != 0) {
            ((ArticleToolBarView) this.toolbarView).setBookmarked(bookmarked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked; it holds no included bindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits; 64 lies in every mask used by
            // executeBindings, so every block runs on the next pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object obj) {
        // n is the slot given to updateLiveDataRegistration and n2 the changed field id; only n2
        // == 0, the value itself, sets the matching bit 1, 2, 4 or 8 and returns true.
        switch (n) {
            case 0: {
                ObservableValue likedState = (ObservableValue) obj;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableValue commentCountState = (ObservableValue) obj;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableValue bookmarkedState = (ObservableValue) obj;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableValue likeCountState = (ObservableValue) obj;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int n, Object obj) {
        // Variable 1 is the cell and variable 6 the style; each sets its bit (16 or 32), notifies
        // its property id and schedules a rebind.
        if (1 == n) {
            this.contentItem = (SocialPostCell) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        // Any other variable id returns false without touching state.
        if (6 != n) {
            return false;
        }
        this.styleResolver = (SocialItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
