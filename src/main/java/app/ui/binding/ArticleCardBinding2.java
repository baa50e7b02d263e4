/*
 * Binds one article card layout to two models: a ReporterPostCell in toolbarModel supplies text,
 * media, click targets and engagement LiveData, and an EditableItem in scrollModel supplies
 * styling. setVariable and onFieldChange record changes as bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, reads model values only for the groups whose mask is hit, then
 * writes only those views. LiveData and observable fields are registered under local indexes 0 to
 * 6 during the pass, and a later change reported for index i sets bit 1 << i. The constructor ends
 * with invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.search2.LorvaTo;
import app.article.media.DimensionedMediaItem;
import app.article.media.GalleryItem;
import app.article.media.VideoMediaItem2;
import app.article.metadata.ArticleBookmarkFeature;
import app.style.DimensionKey;
import app.style.StyleDimensions;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import kotlin.Pair;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import lorvato.ReporterPostCell;
import cell.EditableItem;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public final class ArticleCardBinding2 extends ArticleDetailBinding {

  /**
   * Maps four layout view ids to slots 18 to 21 of the 22-slot array built by mapBindings; the
   * constructor casts slots 0 to 17 into fields.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The four click listeners are created lazily in executeBindings, each with its own constructor
   * integer, and are then kept. Every pass that recomputes the cell group points their cell field
   * at the current toolbarModel.
   */
  public ArticleClickListener surveyListener;

  public ArticleClickListener bookmarkListener;

  public ArticleClickListener shareListener;

  public ArticleClickListener likeListener;

  // Pending-change bits: 0x1-0x40 observed fields, 0x80 toolbar model, 0x100 scroll model, 0x200 everything.
  public long mDirtyFlags = -1L;

  /**
   * These three views are read from slots 10 to 12 and held here rather than passed to the
   * superclass constructor.
   */
  public final CardView cardView;

  public final ImageView thumbnailView2;

  public final TextView captionView;

  static {
    VIEW_IDS.put(com.renmetix.tzorg.R.id.constraintLayout, 18);
    VIEW_IDS.put(com.renmetix.tzorg.R.id.linearLayout, 19);
    VIEW_IDS.put(com.renmetix.tzorg.R.id.editLayout, 20);
    VIEW_IDS.put(com.renmetix.tzorg.R.id.constraintLayout2, 21);
  }

  /**
   * Builds the 22-slot array from root using VIEW_IDS, then hands it to the private constructor.
   */
  public ArticleCardBinding2(View root) {
    this(root, S1.GeneratedBindingBase.mapBindings(root, 22, null, VIEW_IDS));
  }

  /**
   * Each cast must match the view type at its slot, or construction fails with a
   * ClassCastException; the superclass receives slots 2, 15, 1, 3, 4, 17, 13, 8, 5, 7, 0, 16, 6,
   * 14 and 9, in its parameter order.
   */
  private ArticleCardBinding2(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2]
        , (TextView) bindings[15]
        , (CircularImageView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ArticleToolBarView) bindings[17]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[8]
        , (ProgressBar) bindings[5]
        , (View) bindings[7]
        , (LinearLayout) bindings[0]
        , (View) bindings[16]
        , (ImageView) bindings[6]
        , (TextView) bindings[14]
        , (ImageView) bindings[9]
        );
    // The tag of each mapped view is set to null once its slot has been read.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.avatarView.setTag(null);
    this.dateView.setTag(null);
    this.thumbnailView.setTag(null);
    this.toolBar.setTag(null);
    this.contentLayout.setTag(null);
    this.cardView = (CardView) bindings[10];
    this.cardView.setTag(null);
    this.thumbnailView2 = (ImageView) bindings[11];
    this.thumbnailView2.setTag(null);
    this.captionView = (TextView) bindings[12];
    this.captionView.setTag(null);
    this.shareIcon.setTag(null);
    this.progressBar.setTag(null);
    this.dividerView.setTag(null);
    this.footerLayout.setTag(null);
    this.footerDivider.setTag(null);
    this.bookmarkIcon.setTag(null);
    this.footerText.setTag(null);
    this.menuIcon.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so the first pass fills every view even before
    // a variable is set; with both models null, views get the null, false and zero defaults.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a change reported while the pass runs sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Both models are read once into locals; the rest of the pass works on these even if
    // setVariable replaces the fields meanwhile.
    ReporterPostCell cell = toolbarModel;
    EditableItem styleItem = scrollModel;
    float paddingBottom = 0.0F;
    ArticleClickListener surveyClick;
    String dateLabel;
    String titleLabel;
    String subtitleLabel;
    String footerLabel;
    Pair toolbarConfig;
    String avatarUrl;
    Boolean bookmarked;
    int commentCount;
    boolean thumbnailVisible;
    LorvaTo engagement;
    ArticleClickListener bookmarkClick;
    String thumbnailDescription;
    String captionLabel;
    ArticleClickListener likeClick;
    boolean mediaVisible;
    boolean toolbarVisible;
    boolean isVideo;
    boolean subtitleVisible;
    boolean engagementActionable;
    float alpha;
    DimensionedMediaItem mediaItem;
    int dividerRequested;
    String bookmarkDescription;
    boolean liked;
    ArticleClickListener shareClick;
    boolean isGallery;
    boolean footerVisible;
    int likeCount;
    // 0x3ff covers the seven observed bits plus 0x80, 0x100 and 0x200; if none is set, the else
    // branch gives every cell-derived local its default.
    if ((0x3ffL & dirtyFlags) != 0L) {
      // cellFlags is non-zero only when toolbarModel changed or everything is invalid; the texts,
      // visibility flags and listeners below are read only then and written later only under the
      // same 0x280 mask.
      long cellFlags = dirtyFlags & 0x280L;
      if (cellFlags != 0L && cell != null) {
        // The same listener objects survive across passes, so the views keep identical instances
        // and only the cell reference changes.
        surveyClick = surveyListener;
        if (surveyClick == null) {
          surveyClick = new ArticleClickListener(3);
          surveyListener = surveyClick;
        }
        surveyClick.cell = cell;
        dateLabel = cell.getDateText();
        toolbarVisible = cell.isToolbarVisible();
        isVideo = cell.getMediaItem() instanceof VideoMediaItem2;
        titleLabel = cell.title;
        footerVisible = cell.isFooterVisible();
        subtitleVisible = cell.isSubtitleVisible();
        isGallery = cell.getMediaItem() instanceof GalleryItem;
        thumbnailDescription = cell.getThumbnailDescription();
        bookmarkClick = bookmarkListener;
        if (bookmarkClick == null) {
          bookmarkClick = new ArticleClickListener(0);
          bookmarkListener = bookmarkClick;
        }
        bookmarkClick.cell = cell;
        shareClick = shareListener;
        if (shareClick == null) {
          shareClick = new ArticleClickListener(1);
          shareListener = shareClick;
        }
        shareClick.cell = cell;
        bookmarkDescription = cell.bookmarkDescription;
        likeClick = likeListener;
        if (likeClick == null) {
          likeClick = new ArticleClickListener(2);
          likeListener = likeClick;
        }
        likeClick.cell = cell;
        captionLabel = cell.caption;
      } else {
        captionLabel = null;
        likeClick = null;
        bookmarkClick = null;
        shareClick = null;
        surveyClick = null;
        dateLabel = null;
        toolbarVisible = false;
        isVideo = false;
        titleLabel = null;
        isGallery = false;
        thumbnailDescription = null;
        footerVisible = false;
        subtitleVisible = false;
        bookmarkDescription = null;
      }
      // Subtitle, footer, media, toolbar config and avatar are re-read when either model changes,
      // because their writes combine them with scrollModel styling under the same 0x380 mask.
      if ((dirtyFlags & 0x380L) != 0L) {
        if (cell != null) {
          subtitleLabel = cell.getSubtitle();
          footerLabel = cell.getFooterText();
          mediaItem = cell.getMediaItem();
          toolbarConfig = cell.getToolbarConfig();
          avatarUrl = cell.avatarUrl;
        } else {
          avatarUrl = null;
          subtitleLabel = null;
          footerLabel = null;
          mediaItem = null;
          toolbarConfig = null;
        }
        // Requiring cellFlags means a styling-only pass (bit 0x100) leaves mediaVisible false, but
        // that value is written only under 0x280, which such a pass skips.
        if (cellFlags != 0L && mediaItem != null) {
          mediaVisible = true;
        } else {
          mediaVisible = false;
        }
      } else {
        avatarUrl = null;
        mediaVisible = false;
        subtitleLabel = null;
        footerLabel = null;
        mediaItem = null;
        toolbarConfig = null;
      }
      // 0x281 joins the cell group with index 0, the read-state LiveData registered further down,
      // so a read-state change also reruns this divider logic.
      long dividerFlags = dirtyFlags & 0x281L;
      if (dividerFlags != 0L) {
        boolean showDivider;
        if (cell != null) {
          showDivider = cell.showDivider;
        } else {
          showDivider = false;
        }
        // Example: showDivider true gives dividerRequested 1 and local bit 0x20000, so the read
        // state is fetched; false gives 0x10000, and dividerVisible later ends false.
        if (showDivider) {
          dividerRequested = 1;
        } else {
          dividerRequested = 0;
        }
        if (dividerFlags != 0L) {
          if (dividerRequested != 0) {
            // 0x20000 is set only on the local copy, never on mDirtyFlags. It tells the pass
            // further down to read the read state (contentState).
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
      } else {
        dividerRequested = 0;
      }
      // Mask 0x3bc is the union of the four LiveData masks 0x290, 0x284, 0x288 and 0x2a0 plus
      // 0x100; 0x100 is included because bindToolbar in the 0x380 write phase also needs
      // engagement.
      if ((dirtyFlags & 0x3bcL) != 0L) {
        if (cell != null) {
          engagement = cell.engagement;
        } else {
          engagement = null;
        }
        // True only when this pass covers the cell group, engagement is non-null and hasWorkUuid
        // returns true; it drives the visibility of progressBar and bookmarkIcon.
        engagementActionable = (dirtyFlags & 0x280L) != 0L && engagement != null ? engagement.hasWorkUuid() : false;
        // Each LiveData branch re-registers the current LiveData, or null, under its index every
        // time it runs, then reads its value.
        if ((dirtyFlags & 0x290L) != 0L) {
          ArticleBookmarkFeature bookmarkFeature;
          if (engagement != null) {
            bookmarkFeature = engagement.getBookmarkFeature();
          } else {
            bookmarkFeature = null;
          }
          androidx.lifecycle.LiveData bookmarkedData;
          if (bookmarkFeature != null) {
            bookmarkedData = bookmarkFeature.getBookmarked();
          } else {
            bookmarkedData = null;
          }
          // Index 4 matches case 4 in onFieldChange(), which sets 0x10. That bit is part of the 0x290 mask
          // that reloads the bookmark state.
          updateLiveDataRegistration(4, bookmarkedData);
          // bookmarked stays a boxed Boolean that may be null, and it reaches
          // toolBar.setBookmarked unchanged.
          if (bookmarkedData != null) {
            bookmarked = (Boolean) bookmarkedData.getValue();
          } else {
            bookmarked = null;
          }
        } else {
          bookmarked = null;
        }
        if ((dirtyFlags & 0x284L) != 0L) {
          androidx.lifecycle.LiveData likedData;
          if (engagement != null) {
            likedData = engagement.getLiked();
          } else {
            likedData = null;
          }
          // Index 2 matches case 2 in onFieldChange() (0x4), which is part of mask 0x284.
          updateLiveDataRegistration(2, likedData);
          liked = S1.GeneratedBindingBase.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
        } else {
          liked = false;
        }
        if ((dirtyFlags & 0x288L) != 0L) {
          androidx.lifecycle.LiveData commentCountData;
          if (engagement != null) {
            commentCountData = engagement.commentCount;
          } else {
            commentCountData = null;
          }
          // Index 3 matches case 3 in onFieldChange() (0x8), which is part of mask 0x288.
          updateLiveDataRegistration(3, commentCountData);
          commentCount = S1.GeneratedBindingBase.safeUnbox(commentCountData != null ? (Integer) commentCountData.getValue() : null);
        } else {
          commentCount = 0;
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
          androidx.lifecycle.LiveData likeCountData;
          if (engagement != null) {
            likeCountData = engagement.getLikeCount();
          } else {
            likeCountData = null;
          }
          // Index 5 matches case 5 in onFieldChange() (0x20), which is part of mask 0x2a0.
          updateLiveDataRegistration(5, likeCountData);
          likeCount = S1.GeneratedBindingBase.safeUnbox(likeCountData != null ? (Integer) likeCountData.getValue() : null);
        } else {
          likeCount = 0;
        }
      } else {
        liked = false;
        likeCount = 0;
        engagement = null;
        engagementActionable = false;
        bookmarked = null;
        commentCount = 0;
      }
      // dimmed is an ObservableField and is registered through updateRegistration, not the
      // LiveData variant used for the other indexes.
      long dimFlags = dirtyFlags & 0x282L;
      if (dimFlags != 0L) {
        androidx.databinding.ObservableField dimmed;
        if (cell != null) {
          dimmed = cell.dimmed;
        } else {
          dimmed = null;
        }
        // Index 1 matches case 1 in onFieldChange() (0x2), which is part of mask 0x282.
        updateRegistration(1, dimmed);
        int dimmedValue;
        if (S1.GeneratedBindingBase.safeUnbox(dimmed != null ? (Boolean) dimmed.get() : null)) {
          dimmedValue = 1;
        } else {
          dimmedValue = 0;
        }
        if (dimFlags != 0L) {
          dirtyFlags |= dimmedValue != 0 ? 8192L : 4096L;
        }
        // Example: dimmed true gives alpha 0.5; otherwise alpha is 1.0. footerLayout receives it
        // only under the same 0x282 mask.
        alpha = dimmedValue != 0 ? 0.5F : 1.0F;
      } else {
        // This 0.0 is never written, since the alpha write also needs 0x282, which this branch has
        // ruled out.
        alpha = 0.0F;
      }
      // cell.thumbnailVisibility yields the LiveData through getValue(); its current Boolean then
      // decides thumbnailView visibility.
      if ((dirtyFlags & 0x2c0L) != 0L) {
        androidx.lifecycle.LiveData thumbnailData;
        if (cell != null) {
          thumbnailData = (androidx.lifecycle.LiveData) cell.thumbnailVisibility.getValue();
        } else {
          thumbnailData = null;
        }
        // Index 6 matches case 6 in onFieldChange() (0x40), which is part of mask 0x2c0.
        updateLiveDataRegistration(6, thumbnailData);
        thumbnailVisible = S1.GeneratedBindingBase.safeUnbox(thumbnailData != null ? (Boolean) thumbnailData.getValue() : null);
      } else {
        thumbnailVisible = false;
      }
    } else {
      alpha = 0.0F;
      titleLabel = null;
      likeClick = null;
      dividerRequested = 0;
      footerVisible = false;
      mediaVisible = false;
      captionLabel = null;
      isGallery = false;
      surveyClick = null;
      dateLabel = null;
      subtitleVisible = false;
      engagementActionable = false;
      bookmarkClick = null;
      shareClick = null;
      toolbarVisible = false;
      engagement = null;
      liked = false;
      thumbnailVisible = false;
      avatarUrl = null;
      bookmarkDescription = null;
      thumbnailDescription = null;
      isVideo = false;
      mediaItem = null;
      likeCount = 0;
      subtitleLabel = null;
      footerLabel = null;
      toolbarConfig = null;
      bookmarked = null;
      commentCount = 0;
    }
    // styleFlags covers both models; the labeled block lets the full-theme path break out early
    // and skip the defaults assigned at its end.
    long styleFlags = dirtyFlags & 0x380L;
    LocalImageResource avatarFallback;
    boolean dividerEnabled;
    int themeColor;
    int elevation;
    float paddingTop;
    boolean subtitleEmphasized;
    boolean subtitleUppercase;
    boolean footerEmphasized;
    boolean footerUppercase;
    int textBackgroundColor;
    TextStyle footerStyle;
    IconSource thumbnailIcon;
    float paddingLeft;
    IconSource cardIcon;
    int lightTextColor;
    IconSource bookmarkIconSource;
    IconSource menuIconSource;
    int separatorColor;
    TextStyle dateStyle;
    float paddingRight;
    TextStyle titleStyle;
    TextStyle subtitleStyle;
    int cornerRadius;
    int iconColor;
    readStyle: {
      if (styleFlags != 0L) {
        if (styleItem != null) {
          subtitleEmphasized = styleItem.isSubtitleEmphasized();
          avatarFallback = styleItem.getAvatarFallbackImage();
          subtitleUppercase = styleItem.isSubtitleUpperCase();
          footerEmphasized = styleItem.isFooterEmphasized();
          dividerEnabled = styleItem.isDividerEnabled();
          cornerRadius = styleItem.getCornerRadius();
          footerUppercase = styleItem.isFooterUppercase();
        } else {
          subtitleEmphasized = false;
          avatarFallback = null;
          subtitleUppercase = false;
          footerEmphasized = false;
          dividerEnabled = false;
          cornerRadius = 0;
          footerUppercase = false;
        }
        // Local bit 0x800 records that the divider is enabled and is read when toolbarShown is
        // computed; 0x400 marks the opposite.
        if (styleFlags != 0L) {
          if (dividerEnabled) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        // themeFlags leaves out 0x80, so a change to toolbarModel alone does not reread colors,
        // icons or text styles.
        long themeFlags = dirtyFlags & 0x300L;
        if (themeFlags != 0L) {
          StyleDimensions dimensions;
          boolean hasShadow;
          if (styleItem != null) {
            hasShadow = styleItem.isShadowEnabled();
            footerStyle = styleItem.getFooterStyle();
            thumbnailIcon = styleItem.thumbnailIcon;
            textBackgroundColor = styleItem.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            subtitleStyle = styleItem.getSubtitleStyle();
            titleStyle = styleItem.getTitleStyle();
            cardIcon = styleItem.cardIcon;
            dimensions = styleItem.getDimensions();
            lightTextColor = styleItem.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
            bookmarkIconSource = styleItem.stopType;
            menuIconSource = styleItem.iconSource;
            themeColor = styleItem.getColorProperty(StyleKey.THEME_COLOR);
            separatorColor = styleItem.getColorProperty(StyleKey.SEPARATOR_COLOR);
            iconColor = styleItem.iconColor;
            dateStyle = styleItem.getDateStyle();
          } else {
            dimensions = null;
            iconColor = 0;
            textBackgroundColor = 0;
            footerStyle = null;
            thumbnailIcon = null;
            subtitleStyle = null;
            titleStyle = null;
            hasShadow = false;
            cardIcon = null;
            lightTextColor = 0;
            bookmarkIconSource = null;
            menuIconSource = null;
            themeColor = 0;
            separatorColor = 0;
            dateStyle = null;
          }
          if (themeFlags != 0L) {
            dirtyFlags |= hasShadow ? 32768L : 16384L;
          }
          // Example: shadow enabled gives elevation 6, applied to footerLayout when SDK_INT is at
          // least 21; without shadow it is 0.
          elevation = hasShadow ? 6 : 0;
          if (dimensions != null) {
            paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
            paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
            paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
            paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
            // Breaking out here skips the null defaults after the block, so footerStyle, both icon
            // sources and separatorColor keep the values styleItem gave.
            break readStyle;
          }
          // With no dimensions object, paddingBottom keeps the 0.0 it was given at the top of the
          // method.
          paddingTop = 0.0F;
          paddingLeft = 0.0F;
          paddingRight = 0.0F;
          break readStyle;
        }
        // Reached only when styleFlags is hit but themeFlags is not, that is for a change to
        // toolbarModel alone; the 0x300 writes are skipped then, so these defaults are never
        // applied.
        paddingTop = 0.0F;
        paddingLeft = 0.0F;
        paddingRight = 0.0F;
        titleStyle = null;
        subtitleStyle = null;
        elevation = 0;
        textBackgroundColor = 0;
        thumbnailIcon = null;
        iconColor = 0;
        dateStyle = null;
        lightTextColor = 0;
        themeColor = 0;
        cardIcon = null;
      } else {
        paddingTop = 0.0F;
        paddingLeft = 0.0F;
        paddingRight = 0.0F;
        titleStyle = null;
        subtitleStyle = null;
        elevation = 0;
        textBackgroundColor = 0;
        avatarFallback = null;
        thumbnailIcon = null;
        iconColor = 0;
        dividerEnabled = false;
        dateStyle = null;
        lightTextColor = 0;
        themeColor = 0;
        cardIcon = null;
        subtitleEmphasized = false;
        subtitleUppercase = false;
        footerEmphasized = false;
        cornerRadius = 0;
        footerUppercase = false;
      }
      // Shared tail for the paths that did not break out; on those paths the 0x300 write phase,
      // the only reader of these four values, does not run.
      footerStyle = null;
      bookmarkIconSource = null;
      menuIconSource = null;
      separatorColor = 0;
    }
    // With local bit 0x800 set and a non-null cell, toolbar visibility comes straight from the
    // cell; otherwise the cell-group value is used, which is false unless 0x280 was hit.
    boolean toolbarShown = (dirtyFlags & 0x800L) != 0L && cell != null ? cell.isToolbarVisible() : toolbarVisible;
    boolean footerDividerVisible;
    boolean dividerVisible;
    // The LiveData behind contentState$delegate is registered under index 0, and dividerVisible is
    // the negation of its Boolean.
    if ((dirtyFlags & 0x20000L) != 0L) {
      androidx.lifecycle.LiveData hiddenData;
      if (cell != null) {
        hiddenData = (androidx.lifecycle.LiveData) cell.contentState$delegate.getValue();
      } else {
        hiddenData = null;
      }
      footerDividerVisible = false;
      updateLiveDataRegistration(0, hiddenData);
      dividerVisible = !S1.GeneratedBindingBase.safeUnbox(hiddenData != null ? (Boolean) hiddenData.getValue() : null);
    } else {
      footerDividerVisible = false;
      dividerVisible = false;
    }
    long boundStyleFlags = dirtyFlags & 0x380L;
    if (boundStyleFlags != 0L) {
      // Example: divider enabled in the style and toolbar shown makes footerDivider visible; if
      // either is false it is hidden.
      footerDividerVisible = dividerEnabled ? toolbarShown : false;
    }
    long boundDividerFlags = dirtyFlags & 0x281L;
    // The divider shows only when this pass recomputed it, the cell asked for it and the article
    // is not read yet.
    if (boundDividerFlags == 0L || dividerRequested == 0) {
      dividerVisible = false;
    }
    // Cell group writes: likeClick goes on both titleView and avatarView, shareClick on
    // thumbnailView, surveyClick on progressBar and bookmarkClick on footerLayout.
    if ((dirtyFlags & 0x280L) != 0L) {
      ViewUtils.setClickListener(titleView, likeClick);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleLabel);
      ViewUtils.setVisible(subtitleView, subtitleVisible);
      ViewUtils.setClickListener(avatarView, likeClick);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(dateView, dateLabel);
      ViewUtils.setClickListener(thumbnailView, shareClick);
      ViewUtils.setVisible(toolBar, toolbarShown);
      ViewUtils.setVisible(cardView, isGallery);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(captionView, captionLabel);
      ViewUtils.setVisible(shareIcon, mediaVisible);
      ViewUtils.setClickListener(progressBar, surveyClick);
      ViewUtils.setVisible(progressBar, engagementActionable);
      ViewUtils.setClickListener(footerLayout, bookmarkClick);
      ViewUtils.setVisible(bookmarkIcon, engagementActionable);
      ViewUtils.setVisible(footerText, footerVisible);
      ViewUtils.setVisible(menuIcon, isVideo);
      // The two content descriptions are set only when SDK_INT is at least 4.
      if (S1.GeneratedBindingBase.SDK_INT >= 4) {
        thumbnailView.setContentDescription(thumbnailDescription);
        bookmarkIcon.setContentDescription(bookmarkDescription);
      }
    }
    // Theme writes run when scrollModel changes or on a full invalidation; captionView reuses
    // subtitleStyle and takes lightTextColor as its text color.
    if ((dirtyFlags & 0x300L) != 0L) {
      ViewUtils.applyTextStyle(titleView, titleStyle);
      ViewUtils.applyTextStyle(subtitleView, subtitleStyle);
      ViewUtils.applyTextStyle(dateView, dateStyle);
      ViewUtils.setIcon(thumbnailView, thumbnailIcon, null, iconColor);
      // A new ColorDrawable is created on each theme pass, here and for footerLayout.
      contentLayout.setBackground(new ColorDrawable(textBackgroundColor));
      ViewUtils.setCornerRadius(cardView, cornerRadius);
      ViewUtils.setIcon(thumbnailView2, cardIcon, null, lightTextColor);
      ViewUtils.applyTextStyle(captionView, subtitleStyle);
      captionView.setTextColor(lightTextColor);
      ViewUtils.setTint(progressBar, iconColor);
      footerLayout.setBackground(new ColorDrawable(textBackgroundColor));
      ViewUtils.setPadding(footerLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
      Bits.setBackgroundColor(footerDivider, separatorColor);
      ViewUtils.setIcon(bookmarkIcon, bookmarkIconSource, null, iconColor);
      ViewUtils.applyTextStyle(footerText, footerStyle);
      ViewUtils.setIcon(menuIcon, menuIconSource, null, null);
      if (S1.GeneratedBindingBase.SDK_INT >= 21) {
        dividerView.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        footerLayout.setElevation(elevation);
      }
    }
    // These writes mix cell values with styleItem values, so they use the 0x380 mask that covers
    // both models.
    if (boundStyleFlags != 0L) {
      ViewUtils.setFormattedText(subtitleView, subtitleLabel, subtitleUppercase, subtitleEmphasized);
      ViewUtils.loadImage(avatarView, avatarUrl, avatarFallback, null, null, null, false, false);
      ViewUtils.bindToolbar(toolBar, engagement, toolbarConfig, styleItem);
      ViewUtils.bindMedia(shareIcon, mediaItem, cornerRadius, null, false, null);
      ViewUtils.setVisible(footerDivider, footerDividerVisible);
      ViewUtils.setFormattedText(footerText, footerLabel, footerUppercase, footerEmphasized);
    }
    if ((dirtyFlags & 0x2c0L) != 0L) {
      ViewUtils.setVisible(thumbnailView, thumbnailVisible);
    }
    // Each toolBar setter has its own mask, so a change in one engagement LiveData updates that
    // one value without touching the others.
    if ((dirtyFlags & 0x290L) != 0L) {
      toolBar.setBookmarked(bookmarked);
    }
    if ((dirtyFlags & 0x284L) != 0L) {
      toolBar.setLiked(liked);
    }
    if ((dirtyFlags & 0x288L) != 0L) {
      toolBar.setNumberOfComments(commentCount);
    }
    if ((dirtyFlags & 0x2a0L) != 0L) {
      toolBar.setNumberOfLikes(likeCount);
    }
    // Written whenever the divider group was recomputed, including false when the cell asked for
    // no divider.
    if (boundDividerFlags != 0L) {
      ViewUtils.setVisible(dividerView, dividerVisible);
    }
    // Alpha is written only under the 0x282 mask and when SDK_INT is at least 11.
    if ((dirtyFlags & 0x282L) != 0L && S1.GeneratedBindingBase.SDK_INT >= 11) {
      footerLayout.setAlpha(alpha);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing. Every mask in executeBindings() contains 0x200, so a pending set of partial
        // bits adds nothing.
        mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean handled = true;
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 1: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 2: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 3: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 4: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 5: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 6: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x40L;
          }
        } else {
          handled = false;
        }
        return handled;
      }
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      toolbarModel = (ReporterPostCell) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      // The flag is set before the notification and the rebind request, so the pass that follows
      // sees the new bit.
      notifyPropertyChanged(1);
      requestRebind();
    } else if (6 == variableId) {
      scrollModel = (EditableItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
