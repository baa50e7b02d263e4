/*
 * Binds an article cell model and a card style onto a list-item layout using dirty bits. Each
 * setter ORs a bit into dirtyFlags under the instance lock and requests a rebind: bit 1 for the
 * cell, bit 2 for the card style, and invalidateAll sets bit 4 for a full rebind. executeBindings
 * later takes and clears those bits in one step and derives the display values from whichever
 * inputs are present. It then updates only the view groups whose inputs changed: cell-only views
 * under mask 5, style-only views under mask 6, and mixed text and image under mask 7.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.ViewAdapters;
import article.ArticleCellModel;
import card.CardStyle;
import S1.GeneratedBindingBase;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

/**
 * Inherits the cell (lorvaTo), the card style (card) and four of the views (titleView, iconView,
 * container, subtitleView) from PluginPanelBinding; this class declares the remaining views and
 * holds all the binding logic.
 */
public final class DayItemBinding extends PluginPanelBinding {
  /**
   * Maps the ids of two layout views that carry no binding expressions to slots 9 and 10 of the
   * array mapBindings fills, so the constructor can fetch them by index.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Created on the first bind that has a non-null cell and kept for reuse; every later cell bind
   * repoints its item at the current cell.
   */
  public com.google.android.material.datepicker.BindingClickListener clickListener;

  /**
   * Pending-change bits, touched only under the instance lock: 1 cell, 2 card style, 4 full
   * invalidation. Bits 8 to 64 are only ever set on the local copy inside executeBindings.
   */
  public long dirtyFlags;

  public final ConstraintLayout expandLayout;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final View dividerView;

  static {
    viewIds.put(com.renmetix.tzorg.R.id.contentLayout, 9);
    viewIds.put(com.renmetix.tzorg.R.id.labelsContainer, 10);
  }

  /**
   * Works on an already inflated view; the 11-slot array holds the tagged views at indices 0 to 8
   * and the two untagged containers at 9 and 10.
   */
  public DayItemBinding(View view) {
    this(view, GeneratedBindingBase.mapBindings(view, 11, null, viewIds));
  }

  private DayItemBinding(View view, Object[] items) {
    super(null, view, (TextView) items[3], (ImageView) items[7], (ConstraintLayout) items[6], (TextView) items[2]);
    // -1 marks every bit dirty during construction, until invalidateAll at the end narrows it to
    // the full-rebind bit 4.
    this.dirtyFlags = -1L;
    ConstraintLayout contentLayout = (ConstraintLayout) items[9];
    LinearLayout labelsContainer = (LinearLayout) items[10];
    // The tags on the located views are cleared; setRootTag then attaches this binding to the root
    // view.
    titleView.setTag((Object)null);
    rootLayout = (ConstraintLayout) items[0];
    rootLayout.setTag((Object)null);
    expandLayout = (ConstraintLayout) items[1];
    expandLayout.setTag((Object)null);
    titleText = (TextView) items[4];
    titleText.setTag((Object)null);
    subtitleText = (TextView) items[5];
    subtitleText.setTag((Object)null);
    dividerView = (View) items[8];
    dividerView.setTag((Object)null);
    iconView.setTag((Object)null);
    container.setTag((Object)null);
    subtitleView.setTag((Object)null);
    setRootTag(view);
    // Schedules the first bind, so until a cell or card arrives the views receive the null and
    // false defaults.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replacing the bits instead of OR-ing loses nothing, because bit 4 alone satisfies masks 5,
      // 6 and 7 in executeBindings.
      this.dirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including a bare 4 from invalidateAll.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observables are registered by this binding, so changes only arrive through setVariable
    // and invalidateAll.
    return false;
  }

  @Override
  public final boolean setVariable(int variable, Object variableValue) {
    // Id 1 takes the cell and id 6 the card style; the result is true only for those two ids, so
    // for example id 3 changes nothing and returns false.
    boolean recognized = true;
    boolean isCell = true;
    if (1 == variable) {
      this.setLorvaTo((ArticleCellModel) variableValue);
    } else {
      isCell = false;
    }

    boolean handled = isCell;
    if (6 == variable) {
      this.setCard((CardStyle) variableValue);
      handled = recognized;
    }

    return handled;
  }

  /**
   * Stores the cell, marks bit 1, notifies property 1 and schedules a rebind; views change only
   * when executeBindings runs.
   */
  private void setLorvaTo(ArticleCellModel cell) {
    lorvaTo = cell;
    synchronized(this) {
      dirtyFlags |= 1L;
    }

    notifyPropertyChanged(1);
    requestRebind();
  }

  /**
   * Same sequence as setLorvaTo, for the card style, using bit 2 and property 6.
   */
  private void setCard(CardStyle cardStyle) {
    card = cardStyle;
    synchronized(this) {
      dirtyFlags |= 2L;
    }

    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      // Reading and zeroing the bits in one locked step means a setter that runs during this bind
      // leaves its bit for the next pass instead of having it wiped.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }

    ArticleCellModel cell = (ArticleCellModel) lorvaTo;
    CardStyle cardStyle = (CardStyle) card;
    // Mask 7 means any input changed. The narrower masks below are 5 (cell or full rebind) and 6
    // (card or full rebind).
    long changedFlags = flags & 7L;
    com.google.android.material.datepicker.BindingClickListener listener;
    boolean labelVisible;
    String label;
    boolean headlineVisible;
    int imagePlaceholder;
    TextStyle descriptionTextStyle;
    boolean dividerVisible;
    String description;
    boolean subLabelHtml;
    boolean headlineUppercase;
    boolean labelUppercase;
    boolean headlineHtml;
    boolean descriptionUppercase;
    boolean subLabelUppercase;
    boolean descriptionHtml;
    boolean hasImage;
    String imageUrl;
    boolean subLabelVisible;
    String headline;
    TextStyle subLabelTextStyle;
    boolean labelHtml;
    String subLabel;
    TextStyle labelTextStyle;
    TextStyle headlineTextStyle;
    int separatorColor;
    int headlineGravity;
    boolean descriptionShown;
    if (changedFlags != 0L) {
      // The click listener and the label and sub-label visibility depend only on the cell, so they
      // are recomputed only when bit 1 or 4 is set and a cell exists.
      if ((flags & 5L) != 0L && cell != null) {
        listener = clickListener;
        if (listener == null) {
          listener = new com.google.android.material.datepicker.BindingClickListener(25);
          clickListener = listener;
        }
        listener.item = cell;
        labelVisible = cell.hasLabel();
        subLabelVisible = cell.hasSubLabel();
      } else {
        labelVisible = false;
        listener = null;
        subLabelVisible = false;
      }
      if (cell != null) {
        headline = cell.getHeadline();
        imageUrl = (String) cell.imageUrl.getValue();
        subLabel = cell.getSubLabel();
        label = cell.getLabel();
        description = cell.getDescription();
        headlineVisible = cell.hasHeadline();
      } else {
        headlineVisible = false;
        imageUrl = null;
        subLabel = null;
        headline = null;
        label = null;
        description = null;
      }
      // Records on the local flags which branch headlineVisible took: 0x10 when the headline shows
      // and 8 when it does not. Bit 8 is tested again further down.
      if (changedFlags != 0L) {
        if (headlineVisible) {
          flags |= 0x10L;
        } else {
          flags |= 8L;
        }
      }
      if (cardStyle != null) {
        labelHtml = cardStyle.isLabelHtml();
        subLabelHtml = cardStyle.isSubLabelHtml();
        imagePlaceholder = cardStyle.getImagePlaceholder();
        headlineUppercase = cardStyle.isHeadlineUppercase();
        labelUppercase = cardStyle.isLabelUppercase();
        headlineHtml = cardStyle.isHeadlineHtml();
        descriptionUppercase = cardStyle.isDescriptionUppercase();
        subLabelUppercase = cardStyle.isSubLabelUppercase();
        descriptionHtml = cardStyle.isDescriptionHtml();
      } else {
        labelHtml = false;
        subLabelHtml = false;
        imagePlaceholder = 0;
        headlineUppercase = false;
        labelUppercase = false;
        headlineHtml = false;
        descriptionUppercase = false;
        subLabelUppercase = false;
        descriptionHtml = false;
      }
      // hasImage is true only when the cell yields a non-null image URL; a cell whose imageUrl
      // value is null hides the image container.
      if ((flags & 5L) != 0L) {
        if (imageUrl != null) {
          hasImage = true;
        } else {
          hasImage = false;
        }
      } else {
        hasImage = false;
      }
      // Style-only values (text styles, divider, separator colour, gravity) are read from the card
      // only when the card changed or a full rebind is pending.
      long styleFlags = flags & 6L;
      if (styleFlags != 0L) {
        if (cardStyle != null) {
          dividerVisible = cardStyle.showDivider();
          descriptionShown = cardStyle.isDescriptionShown();
          labelTextStyle = cardStyle.getLabelTextStyle();
          separatorColor = cardStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
          descriptionTextStyle = cardStyle.getDescriptionTextStyle();
          subLabelTextStyle = cardStyle.getSubLabelTextStyle();
          headlineTextStyle = cardStyle.getHeadlineTextStyle();
        } else {
          descriptionShown = false;
          separatorColor = 0;
          descriptionTextStyle = null;
          labelTextStyle = null;
          dividerVisible = false;
          subLabelTextStyle = null;
          headlineTextStyle = null;
        }
        int endAlignedFlag;
        // descriptionShown picks the headline alignment, and bit 64 or 32 records which alignment
        // was chosen.
        if (descriptionShown) {
          endAlignedFlag = 1;
        } else {
          endAlignedFlag = 0;
        }
        if (styleFlags != 0L) {
          flags |= endAlignedFlag != 0 ? 64L : 32L;
        }
        // Gravity.END when the description is shown, Gravity.START otherwise.
        headlineGravity = endAlignedFlag != 0 ? 8388613 : 8388611;
      } else {
        separatorColor = 0;
        dividerVisible = false;
        headlineGravity = 0;
        descriptionTextStyle = null;
        descriptionShown = false;
        subLabelTextStyle = null;
        labelTextStyle = null;
        headlineTextStyle = null;
      }
    } else {
      headlineVisible = false;
      separatorColor = 0;
      dividerVisible = false;
      labelVisible = false;
      listener = null;
      labelTextStyle = null;
      subLabelTextStyle = null;
      headlineTextStyle = null;
      headlineGravity = 0;
      descriptionTextStyle = null;
      descriptionShown = false;
      subLabel = null;
      labelHtml = false;
      label = null;
      imageUrl = null;
      headline = null;
      imagePlaceholder = 0;
      subLabelVisible = false;
      description = null;
      subLabelHtml = false;
      headlineUppercase = false;
      labelUppercase = false;
      headlineHtml = false;
      descriptionUppercase = false;
      subLabelUppercase = false;
      descriptionHtml = false;
      hasImage = false;
    }
    // On a cell-only change the style branch left descriptionShown false, so when the headline is
    // hidden (bit 8) it is re-read from the card. Example: the cell changes, has no headline, and
    // the card shows descriptions; descriptionShown becomes true and the expand layout stays
    // visible.
    if ((8L & flags) != 0L && cardStyle != null) {
      descriptionShown = cardStyle.isDescriptionShown();
    }
    long bindFlags = 7L & flags;
    boolean expandVisible;
    if (bindFlags != 0L) {
      // The expand layout shows when the headline or the description is shown.
      expandVisible = headlineVisible ? true : descriptionShown;
    } else {
      expandVisible = false;
    }
    // Card-dependent styling; a cell-only change skips it, so the views keep the styles from the
    // previous card bind.
    if ((flags & 6L) != 0L) {
      titleView.setGravity(headlineGravity);
      ViewUtils.applyTextStyle(titleView, headlineTextStyle);
      ViewAdapters.setOffset(0, rootLayout);
      ViewUtils.applyTextStyle(titleText, labelTextStyle);
      ViewUtils.applyTextStyle(subtitleText, subLabelTextStyle);
      ViewAdapters.setBackgroundColor(dividerView, separatorColor);
      ViewUtils.setVisible(dividerView, dividerVisible);
      ViewUtils.setVisible(subtitleView, descriptionShown);
      ViewUtils.applyTextStyle(subtitleView, descriptionTextStyle);
    }
    // Cell-dependent visibility and the click handler; with a null cell the root gets a null
    // listener and all five visibility calls receive false.
    if ((flags & 5L) != 0L) {
      ViewUtils.setVisible(titleView, headlineVisible);
      ViewUtils.setClickListener(rootLayout, listener);
      ViewUtils.setVisible(titleText, labelVisible);
      ViewUtils.setVisible(subtitleText, subLabelVisible);
      ViewUtils.setVisible(container, hasImage);
    }
    // Text and image are rebound on any change because they combine the cell's content with the
    // card's uppercase and HTML flags and placeholder.
    if (bindFlags != 0L) {
      ViewUtils.setFormattedText(titleView, headline, headlineUppercase, headlineHtml);
      ViewUtils.setVisible(expandLayout, expandVisible);
      ViewUtils.setFormattedText(titleText, label, labelUppercase, labelHtml);
      ViewUtils.setFormattedText(subtitleText, subLabel, subLabelUppercase, subLabelHtml);
      // The placeholder comes from the card and is 0 when no card style is set.
      ViewUtils.loadImageUrl(iconView, imageUrl, null, imagePlaceholder, null, null, true, false);
      ViewUtils.setFormattedText(subtitleView, description, descriptionUppercase, descriptionHtml);
    }
  }
}
