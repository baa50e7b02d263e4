/*
 * Binds a CompactLorvaTo cell and a CompactArticle theme to a list-row layout, and reads five
 * LiveData values reached through the cell: liked, comment count, read state, bookmarked and like
 * count. setVariable and onFieldChange record which input changed as a bit in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, recomputes only the values whose
 * inputs changed, derives extra bits from the theme and rewrites each view group whose mask
 * overlaps. Each LiveData is registered under the same local id that onFieldChange maps to its
 * bit.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.article.media.DimensionedMediaItem;
import app.article.metadata.ArticleBookmarkFeature;
import app.style.DimensionKey;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import lorvato.CompactLorvaTo;
import cell.CompactArticle;
import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import com.renmetix.tzorg.R;
import app.search2.LorvaTo;
import app.search2.ChildContext;
import java.util.List;
import kotlin.Pair;

/**
 * Dirty bits: 0x01 liked, 0x02 comment count, 0x04 read state, 0x08 bookmarked, 0x10 like count,
 * 0x20 cell variable, 0x40 theme variable, 0x80 full rebind. Bits 0x100 to 0x2000 are derived
 * inside executeBindings() for one pass and are never stored back. Each group of views is rewritten only when
 * its mask overlaps the pending bits.
 */
public final class LorvaToBinding extends HeaderBinding2 {

    /**
     * Maps R.id.byLine to slot 9 of the Object array that the public constructor builds from the
     * root view.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public final View shareView;

    public long dirtyFlags;

    /**
     * Created lazily on the first cell bind and then reused; each pass points its item at the
     * current cell.
     */
    public com.google.android.material.datepicker.BindingClickListener listenerHolder;

    public LorvaToBinding(final View root) {
        // The returned Object array is indexed by slot; the private constructor casts slots 0 to 8
        // to the view types it expects.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 10, null, VIEW_ID_MAP));
    }

    private LorvaToBinding(final View root, final Object[] data) {
        super(null, root, (LinearLayout) data[0], (ArticleToolBarView) data[1], (TextView) data[6], (ArticleToolBarView) data[8], (ImageView) data[5], (LinearLayout) data[4], (View) data[2], (TextView) data[3]);
        // All bits stay set until invalidateAll() below replaces them with 0x80.
        this.dirtyFlags = -1;
        ((LinearLayout) contentLayout).setTag(null);
        ((ArticleToolBarView) startView).setTag(null);
        primaryText.setTag(null);
        ((ArticleToolBarView) endView).setTag(null);
        // Taken from slot 7 and kept in this class rather than passed to the superclass.
        shareView = (View) data[7];
        shareView.setTag(null);
        image.setTag(null);
        ((LinearLayout) sideView).setTag(null);
        separator.setTag(null);
        secondaryText.setTag(null);
        // Each bound view's tag is cleared before the root is tagged; the full rebind requested
        // next overlaps every mask, so the first executeBindings writes every view group.
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.byLine, 9);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 overlaps every mask in executeBindings, so a full rebind rewrites all view
            // groups and re-registers the four grid-item LiveData sources.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // Local fields: 0 liked, 1 comment count, 2 read state, 3 bookmarked, 4 like count.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each case answers only fieldId 0, sets the single bit for its source and returns true;
        // any other fieldId or local id returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x01L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x02L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x04L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x08L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the cell and 6 the theme; each sets its own bit, notifies that id and
        // requests a rebind, while any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            mBinding = (CompactLorvaTo) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            mTheme = (CompactArticle) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set bits
            // for a later pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both come from the fields that setVariable assigns and may be null; the branches below
        // fall back to false, 0 or null when one is missing.
        CompactLorvaTo cell = (CompactLorvaTo) mBinding;
        CompactArticle theme = (CompactArticle) mTheme;
        DimensionedMediaItem media;
        Boolean bookmarked;
        int commentCount;
        boolean liked;
        int likeCount;
        String subtitle;
        boolean headerToolBarVisible;
        Pair headerToolBarMeta;
        String title;
        boolean subtitleVisible;
        boolean mediaVisible;
        boolean titleVisible;
        Pair footerToolBarMeta;
        com.google.android.material.datepicker.BindingClickListener clickListener;
        boolean footerToolBarVisible;
        LorvaTo gridItem;
        // 0xfb covers every stored bit except read state 0x04, so a read-state change alone skips
        // this block. Example: only liked changes, so flags is 0x01; the 0xa0 and 0xe0 masks miss,
        // only the 0xa1 branch re-reads liked, and only setLiked runs further down.
        if ((0xfbL & flags) != 0L) {
            long cellFlags = flags & 0xa0L;
            // The visibility flags and the click listener depend on the cell alone, so a
            // theme-only pass (0x40) leaves them false and null; their views are written only
            // under the same 0xa0 mask.
            if (cellFlags != 0L && cell != null) {
                clickListener = listenerHolder;
                if (clickListener == null) {
                    clickListener = new com.google.android.material.datepicker.BindingClickListener(20);
                    listenerHolder = clickListener;
                }
                clickListener.item = cell;
                headerToolBarVisible = cell.isHeaderToolBarVisible();
                footerToolBarVisible = cell.isFooterToolBarVisible();
                subtitleVisible = cell.isSubtitleVisible();
                titleVisible = cell.isTitleVisible();
            } else {
                clickListener = null;
                headerToolBarVisible = false;
                footerToolBarVisible = false;
                subtitleVisible = false;
                titleVisible = false;
            }
            // Title, subtitle, media and both toolbar metas come from the cell but are rebuilt on
            // theme changes too, because the content group that uses them is written under the
            // same 0xe0 mask.
            if ((flags & 0xe0L) != 0L) {
                if (cell != null) {
                    title = cell.getTitle();
                    subtitle = cell.getSubtitle();
                    media = cell.getMedia();
                    footerToolBarMeta = cell.getFooterToolBarMeta();
                    // A new Pair of the header start and end values is built on every pass that
                    // has a cell, theme or full bit set.
                    headerToolBarMeta = new Pair(cell.getHeaderToolBarStart(), cell.getHeaderToolBarEnd());
                } else {
                    headerToolBarMeta = null;
                    title = null;
                    subtitle = null;
                    media = null;
                    footerToolBarMeta = null;
                }
                // Uses the narrower cell mask, so a theme-only pass computes false here; the image
                // visibility is written only under 0xa0 in any case.
                mediaVisible = cellFlags != 0L && media != null;
            } else {
                mediaVisible = false;
                headerToolBarMeta = null;
                title = null;
                subtitle = null;
                media = null;
                footerToolBarMeta = null;
            }
            // The grid item supplies the bookmarked, liked, comment-count and like-count LiveData;
            // when it or the cell is null, each registration below is passed null and the value
            // read is null.
            gridItem = cell != null ? cell.gridItem : null;
            if ((flags & 0xa8L) != 0L) {
                ArticleBookmarkFeature bookmarkFeature = gridItem != null ? gridItem.getBookmarkFeature() : null;
                androidx.lifecycle.LiveData bookmarkedState = bookmarkFeature != null ? bookmarkFeature.getBookmarkedState() : null;
                // Local id 3 is the id that onFieldChange maps to bit 0x08, the bit this branch
                // tests.
                updateLiveDataRegistration(3, bookmarkedState);
                bookmarked = bookmarkedState != null ? (Boolean) bookmarkedState.getValue() : null;
            } else {
                bookmarked = null;
            }
            if ((flags & 0xa1L) != 0L) {
                androidx.lifecycle.LiveData likedState = gridItem != null ? gridItem.getLikedState() : null;
                updateLiveDataRegistration(0, likedState);
                liked = S1.GeneratedBindingBase.safeUnbox(likedState != null ? (Boolean) likedState.getValue() : null);
            } else {
                liked = false;
            }
            if ((flags & 0xa2L) != 0L) {
                androidx.lifecycle.LiveData commentCountState = gridItem != null ? gridItem.commentCountState : null;
                updateLiveDataRegistration(1, commentCountState);
                commentCount = S1.GeneratedBindingBase.safeUnbox(commentCountState != null ? (Integer) commentCountState.getValue() : null);
            } else {
                commentCount = 0;
            }
            if ((flags & 0xb0L) != 0L) {
                androidx.lifecycle.LiveData likeCountState = gridItem != null ? gridItem.getLikeCountState() : null;
                updateLiveDataRegistration(4, likeCountState);
                likeCount = S1.GeneratedBindingBase.safeUnbox(likeCountState != null ? (Integer) likeCountState.getValue() : null);
            } else {
                likeCount = 0;
            }
        } else {
            subtitle = null;
            likeCount = 0;
            mediaVisible = false;
            clickListener = null;
            headerToolBarMeta = null;
            headerToolBarVisible = false;
            titleVisible = false;
            gridItem = null;
            title = null;
            footerToolBarMeta = null;
            subtitleVisible = false;
            footerToolBarVisible = false;
            bookmarked = null;
            commentCount = 0;
            liked = false;
            media = null;
        }
        float paddingLeft = 0.0F;
        boolean noMediaRatio;
        Float mediaRatio;
        int themeColor;
        boolean indicatorShown;
        boolean subtitleCompact;
        boolean subtitleEmphasized;
        boolean titleEmphasized;
        float paddingTop;
        boolean titleCompact;
        boolean shareViewEnabled;
        int mediaMode;
        TextStyle titleTextStyle;
        float paddingRight;
        float paddingBottom;
        int elevation;
        int backgroundColor;
        List items;
        TextStyle subtitleTextStyle;
        if ((flags & 0xe4L) != 0L) {
            // The theme-derived flags (compact, emphasized, share, media mode and ratio) are
            // recomputed only for cell, theme or full bits; a pass with only the read-state bit
            // keeps them false.
            long cellOrThemeFlags = flags & 0xe0L;
            if (cellOrThemeFlags != 0L) {
                if (theme != null) {
                    subtitleCompact = theme.isSubtitleCompact();
                    ChildContext parent = theme.context;
                    LorvaTo articleItem;
                    // A media ratio is looked up only when the theme's context is a LorvaTo whose
                    // article has a cell media item; otherwise it stays null.
                    if (parent instanceof LorvaTo) {
                        articleItem = (LorvaTo) parent;
                    } else {
                        articleItem = null;
                    }
                    mediaRatio = null;
                    if (articleItem != null) {
                        Article article = articleItem.articleDetail.getArticle();
                        if (article != null) {
                            DimensionedMediaItem mediaItemForCell = article.getMediaItemForCell();
                            if (mediaItemForCell != null) {
                                // Landscape media uses the default ratio, portrait media prefers its own ratio.
                                if (mediaItemForCell.getWidth() > mediaItemForCell.getHeight()) {
                                    mediaRatio = theme.getFloatProperty(StyleKey.PREFERRED_MEDIA_RATIO);
                                } else {
                                    // Example: an image 800 wide by 1200 high, or a square 1000 by
                                    // 1000, is not strictly wider than it is high, so the portrait
                                    // ratio is tried first and PREFERRED_MEDIA_RATIO is used only
                                    // if that is null.
                                    mediaRatio = theme.getFloatProperty(StyleKey.PREFERRED_MEDIA_PORTRAIT_RATIO);
                                    if (mediaRatio == null) {
                                        mediaRatio = theme.getFloatProperty(StyleKey.PREFERRED_MEDIA_RATIO);
                                    }
                                }
                            }
                        }
                    }
                    titleCompact = theme.isTitleCompact();
                    shareViewEnabled = theme.isShareViewEnabled();
                    mediaMode = theme.getMediaMode();
                    subtitleEmphasized = theme.isSubtitleEmphasized();
                    titleEmphasized = theme.isTitleEmphasized();
                } else {
                    mediaRatio = null;
                    titleCompact = false;
                    subtitleCompact = false;
                    shareViewEnabled = false;
                    mediaMode = 0;
                    subtitleEmphasized = false;
                    titleEmphasized = false;
                }
                if (cellOrThemeFlags != 0L) {
                    // Derived bit 0x800 (share enabled) or 0x400 is set only in the local flags;
                    // 0x800 later forces footer visibility to be re-read from the cell.
                    if (shareViewEnabled) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
                // True whenever no ratio was found, including when the theme is null.
                noMediaRatio = mediaRatio == null;
            } else {
                mediaRatio = null;
                titleCompact = false;
                noMediaRatio = false;
                subtitleCompact = false;
                shareViewEnabled = false;
                mediaMode = 0;
                subtitleEmphasized = false;
                titleEmphasized = false;
            }
            long themeFlags = flags & 0xc0L;
            if (themeFlags != 0L) {
                StyleDimensions dimensions;
                boolean hasElevation;
                if (theme != null) {
                    items = theme.getItems();
                    dimensions = theme.getDimensions();
                    hasElevation = theme.hasElevation();
                    themeColor = theme.getColorProperty(StyleKey.THEME_COLOR);
                    subtitleTextStyle = theme.getSubtitleTextStyle();
                    backgroundColor = theme.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    titleTextStyle = theme.getTitleTextStyle();
                } else {
                    dimensions = null;
                    backgroundColor = 0;
                    items = null;
                    themeColor = 0;
                    hasElevation = false;
                    subtitleTextStyle = null;
                    titleTextStyle = null;
                }
                if (themeFlags != 0L) {
                    flags |= hasElevation ? 512L : 256L;
                }
                if (hasElevation) {
                    // A theme with elevation gets a fixed elevation of 6, applied only behind the
                    // SDK_INT check further down.
                    elevation = 6;
                } else {
                    elevation = 0;
                }
                // paddingLeft keeps its 0.0F starting value when dimensions are null, matching the
                // other three sides, which are set to 0.0F here.
                if (dimensions != null) {
                    paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
                    paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
                    paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                    paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
                } else {
                    paddingTop = 0.0F;
                    paddingBottom = 0.0F;
                    paddingRight = 0.0F;
                }
            } else {
                paddingRight = 0.0F;
                paddingBottom = 0.0F;
                paddingTop = 0.0F;
                themeColor = 0;
                elevation = 0;
                backgroundColor = 0;
                items = null;
                subtitleTextStyle = null;
                titleTextStyle = null;
            }
            if (theme != null) {
                // Unlike the other theme values, this is read whenever the outer mask matches,
                // because a read-state change (0x04) alone still needs it to decide the separator.
                indicatorShown = theme.showsIndicator();
            } else {
                indicatorShown = false;
            }
            if ((flags & 0xe4L) != 0L) {
                if (indicatorShown) {
                    // Derived bit 0x2000 means the indicator is shown and the read state must be
                    // read; 0x1000 means it is not.
                    flags |= 0x2000L;
                } else {
                    flags |= 0x1000L;
                }
            }
        } else {
            paddingTop = 0.0F;
            paddingBottom = 0.0F;
            paddingRight = 0.0F;
            indicatorShown = false;
            items = null;
            titleTextStyle = null;
            subtitleTextStyle = null;
            elevation = 0;
            backgroundColor = 0;
            noMediaRatio = false;
            titleCompact = false;
            shareViewEnabled = false;
            mediaMode = 0;
            mediaRatio = null;
            themeColor = 0;
            subtitleCompact = false;
            subtitleEmphasized = false;
            titleEmphasized = false;
            paddingLeft = 0.0F;
        }
        boolean unread;
        if ((flags & 0x2800L) != 0L) {
            // With sharing enabled, footer visibility is re-read from the cell even on a
            // theme-only pass, where the first block left it false, because the share view depends
            // on it.
            if ((flags & 0x800L) != 0L && cell != null) {
                footerToolBarVisible = cell.isFooterToolBarVisible();
            }
            // The read-state LiveData is registered and read only when the indicator is shown.
            // Example: flags 0x04 with a theme that shows the indicator; 0x2000 is derived, the
            // value is read, and a read state of true gives unread false, which hides the
            // separator.
            if ((flags & 0x2000L) != 0L) {
                androidx.lifecycle.LiveData readState;
                if (cell != null) {
                    readState = (androidx.lifecycle.LiveData) cell.contentState$delegate.getValue();
                } else {
                    readState = null;
                }
                // Local id 2 is the id that onFieldChange maps to bit 0x04.
                updateLiveDataRegistration(2, readState);
                unread = !S1.GeneratedBindingBase.safeUnbox(readState != null ? (Boolean) readState.getValue() : null);
            } else {
                unread = false;
            }
        } else {
            unread = false;
        }
        long contentFlags = flags & 0xe0L;
        boolean shareViewVisible;
        if (contentFlags != 0L) {
            // The share view shows only when sharing is enabled and the footer toolbar is visible;
            // with sharing off it is hidden whatever the cell says.
            shareViewVisible = shareViewEnabled ? footerToolBarVisible : false;
        } else {
            shareViewVisible = false;
        }
        long indicatorFlags = flags & 0xe4L;
        boolean indicatorVisible;
        if (indicatorFlags != 0L) {
            // The separator doubles as the unread indicator: it is visible only when the theme
            // shows indicators and the read state is false.
            indicatorVisible = indicatorShown ? unread : false;
        } else {
            indicatorVisible = false;
        }
        // Theme group: background, padding, text styles and side items, plus elevation and
        // separator tint behind the SDK_INT check.
        if ((flags & 0xc0L) != 0L) {
            ((LinearLayout) contentLayout).setBackground(new ColorDrawable(backgroundColor));
            ViewUtils.setPadding((LinearLayout) contentLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
            ViewUtils.setTextStyle(primaryText, titleTextStyle);
            ViewUtils.setItems((LinearLayout) sideView, items, theme);
            ViewUtils.setTextStyle(secondaryText, subtitleTextStyle);
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                ((LinearLayout) contentLayout).setElevation(elevation);
                separator.setBackgroundTintList(ColorStateList.valueOf(themeColor));
            }
        }
        // Cell group: the click listener and visibilities, taken from the cell, or false and null
        // when the cell is missing.
        if ((flags & 0xa0L) != 0L) {
            ViewUtils.setClickListenerIfNotNull((LinearLayout) contentLayout, clickListener);
            ViewUtils.setVisible((ArticleToolBarView) startView, headerToolBarVisible);
            ViewUtils.setVisible(primaryText, titleVisible);
            ViewUtils.setVisible((ArticleToolBarView) endView, footerToolBarVisible);
            ViewUtils.setVisible(image, mediaVisible);
            ViewUtils.setVisible(secondaryText, subtitleVisible);
        }
        // Content group, written for cell, theme or full bits: toolbars, texts, share-view
        // visibility and media, combining cell values with theme styling.
        if (contentFlags != 0L) {
            ViewUtils.setupToolBar((ArticleToolBarView) startView, gridItem, headerToolBarMeta, theme);
            ViewUtils.bindText(primaryText, title, titleEmphasized, titleCompact);
            ViewUtils.setupToolBar((ArticleToolBarView) endView, gridItem, footerToolBarMeta, theme);
            ViewUtils.setVisible(shareView, shareViewVisible);
            ViewUtils.loadMedia(image, media, mediaMode, noMediaRatio, false, mediaRatio);
            ViewUtils.bindText(secondaryText, subtitle, subtitleEmphasized, subtitleCompact);
        }
        // Each counter is pushed to the end toolbar only when its own LiveData bit, or a cell or
        // full bit, is pending.
        if ((0xb0L & flags) != 0L) {
            ((ArticleToolBarView) endView).setNumberOfLikes(likeCount);
        }
        if ((0xa1L & flags) != 0L) {
            ((ArticleToolBarView) endView).setLiked(liked);
        }
        if ((0xa2L & flags) != 0L) {
            ((ArticleToolBarView) endView).setNumberOfComments(commentCount);
        }
        if ((flags & 0xa8L) != 0L) {
            ((ArticleToolBarView) endView).setBookmarked(bookmarked);
        }
        // Written under the same 0xe4 mask that decided indicatorShown, so a read-state change
        // alone still updates the separator.
        if (indicatorFlags != 0L) {
            ViewUtils.setVisible(separator, indicatorVisible);
        }
    }
}
