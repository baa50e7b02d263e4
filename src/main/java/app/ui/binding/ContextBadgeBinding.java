/*
 * Binds a channel item and its card style onto a card with a title, a thumbnail, an overlay, a
 * border divider, a badge icon and an included badge layout. Setters and change callbacks only set
 * dirty bits under the object's lock and request a rebind. executeBindings() later takes and
 * clears those bits and recomputes only the groups whose masks overlap them. The badge icon URL is
 * observed through a LiveData registered at slot 0, and changes from the included badge binding
 * arrive on slot 1. The included badge binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DpUtils;
import app.channel.card.FramedChannelCard;
import content.PropertyKey;
import app.json3.JsonValue;
import app.style.BorderStyle;
import app.style.ImageStyle;
import app.style.StyleIcon;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.badge.Badge;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import channel.ChannelFramedItem;

/**
 * Binding for the context badge card. Dirty bits: 0x1 badge icon URL holder changed, 0x2 included
 * badge binding changed, 0x4 item set, 0x8 style set, 0x10 full rebind. Bits above 0x10 are worked
 * out inside executeBindings() from the data and only live for that pass.
 */
public final class ContextBadgeBinding extends ContextBadgeBindingBase {
  /**
   * Include table for the ten view slots. The static block at the end of the class fills it during
   * class initialisation, so it is ready before any constructor maps views with it.
   */
  public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(10);

  /**
   * Click listener reused across passes. It is created the first time an item is bound, then
   * pointed at the current item on each item change, so the root view keeps one listener object.
   */
  public com.google.android.material.datepicker.BindingClickListener cachedDateHolder;

  /**
   * Starts with every bit set; the constructor's invalidateAll() replaces this with the
   * full-rebind bit alone.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final ImageView badgeIcon;

  public final View divider;

  public final ImageView thumbnailView;

  public final LinearLayout badgeContainer;

  /**
   * Maps the ten slots out of the inflated root, including the badge layout registered in
   * sIncludes, and passes them to the private constructor.
   */
  public ContextBadgeBinding(View root) {
    this(root, S1.GeneratedBindingBase.mapBindings(root, 10, sIncludes, null));
  }

  // Receives the views already mapped from the layout, so they can be handed to the base constructor.
  private ContextBadgeBinding(View root, Object[] views) {
    // Slot 9 holds the included badge binding rather than a view; every other slot is a view from
    // the layout.
    super(null, root, (CardView) views[0], (CardBindingBase) views[9], (View) views[4], (TextView) views[8], (View) views[2]);
    ((CardView) mCard).setTag(null);
    S1.GeneratedBindingBase includedBadge = (CardBindingBase) mBadge;
    if (includedBadge != null) {
      includedBadge.containingBinding = this;
    }
    rootLayout = (ConstraintLayout) views[1];
    rootLayout.setTag(null);
    badgeIcon = (ImageView) views[3];
    badgeIcon.setTag(null);
    divider = (View) views[5];
    divider.setTag(null);
    thumbnailView = (ImageView) views[6];
    thumbnailView.setTag(null);
    badgeContainer = (LinearLayout) views[7];
    badgeContainer.setTag(null);
    mOverlay.setTag(null);
    mTitle.setTag(null);
    mImage.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings() pass applies every property, not just the ones
    // changed later.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    // Takes the pending bits and clears them in one locked step. A bit set by another thread
    // during the pass then stays set for the next pass instead of being lost.
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    ChannelFramedItem item = (ChannelFramedItem) mItem;
    FramedChannelCard style = (FramedChannelCard) mStyle;
    float cornerRadius = 0.0F;
    String thumbIcon;
    int hasThumbIcon;
    String badgeIconUrl;
    boolean hasBadgeIcon;
    String title;
    com.google.android.material.datepicker.BindingClickListener clickHandler;
    Float aspectRatio;
    Badge badge;
    // 0x1d covers every input bit except 0x2, so a change reported only by the included badge
    // binding skips all item-derived values. The included binding's own executeBindingsInternal()
    // at the end still runs.
    if ((0x1dL & dirty) != 0L) {
      // Badge icon values are recomputed when the URL holder emits, when the item changes or on a
      // full rebind.
      if ((dirty & 0x15L) != 0L) {
        androidx.lifecycle.LiveData iconUrlData;
        if (item != null) {
          iconUrlData = (androidx.lifecycle.LiveData) item.badgeIconUrl.getValue();
        } else {
          iconUrlData = null;
        }
        // Registering the item's current holder at slot 0 makes its emissions reach value0, which
        // sets bit 0x1 for the next pass.
        updateLiveDataRegistration(0, iconUrlData);
        if (iconUrlData != null) {
          badgeIconUrl = (String) iconUrlData.getValue();
        } else {
          badgeIconUrl = null;
        }
        // The badge icon view is shown only when the holder currently has a URL.
        if (badgeIconUrl != null) {
          hasBadgeIcon = true;
        } else {
          hasBadgeIcon = false;
        }
      } else {
        hasBadgeIcon = false;
        badgeIconUrl = null;
      }
      // Values that depend only on the item: click handler, frame corner radius, aspect ratio and
      // the badge view model. Without an item they stay null, and the corner radius stays 0.
      if ((dirty & 0x14L) != 0L && item != null) {
        clickHandler = cachedDateHolder;
        if (clickHandler == null) {
          clickHandler = new com.google.android.material.datepicker.BindingClickListener(14);
          cachedDateHolder = clickHandler;
        }
        clickHandler.item = item;
        cornerRadius = item.getFrame().getCornerRadius();
        aspectRatio = item.aspectRatio;
        badge = item.getBadge();
      } else {
        clickHandler = null;
        aspectRatio = null;
        badge = null;
      }
      // Thumbnail and title use mask 0x1c (full, style and item), because the thumbnail can also
      // come from the style's fallback icon.
      long thumbFlags = dirty & 0x1cL;
      if (thumbFlags != 0L) {
        if (item != null) {
          JsonValue thumbProperty = item.context6.channel.getInfoProperty(PropertyKey.THUMB_ICON);
          if (thumbProperty != null) {
            thumbIcon = (String) thumbProperty.castTo(String.class, true);
          } else {
            thumbIcon = null;
          }
          title = item.getTitle();
        } else {
          title = null;
          thumbIcon = null;
        }
        if (thumbIcon != null) {
          hasThumbIcon = 1;
        } else {
          hasThumbIcon = 0;
        }
        // Derived bits for this pass: a thumbnail URL sets 0x140 and no URL sets 0xa0. The 0x20
        // inside 0xa0 is what allows the style's fallback icon to be looked up below. Example: an
        // item without a thumbnail icon and a style with a fallback icon gets 0xa0,
        // hasFallbackIcon becomes true, and the thumbnail view is shown with the fallback.
        if (thumbFlags != 0L) {
          if (hasThumbIcon != 0) {
            dirty |= 0x140L;
          } else {
            dirty |= 0xa0L;
          }
        }
      } else {
        title = null;
        thumbIcon = null;
        hasThumbIcon = 0;
      }
    } else {
      cornerRadius = 0.0F;
      title = null;
      clickHandler = null;
      thumbIcon = null;
      hasThumbIcon = 0;
      aspectRatio = null;
      badge = null;
      badgeIconUrl = null;
      hasBadgeIcon = false;
    }
    Integer gradientStart;
    int backgroundColor;
    String gradientDirection;
    BorderStyle borderStyle;
    int textBackgroundColor;
    boolean titleSingleLine;
    boolean titleAllCaps;
    Object thumbSource;
    int cornerImageSize;
    int cardBackground;
    boolean overlayEnabled;
    int borderColor;
    Integer gradientEnd;
    TextStyle titleStyle;
    int elevation;
    int borderWidth;
    boolean borderVisible;
    int overlayStyle;
    boolean titleVisible;
    ImageStyle imageStyle;
    // An item-only change (0x4) also enters this block, but styleFlags is then 0, so the style
    // fields take their defaults. Those defaults are not applied, because the style bindings
    // further down need 0x8 or 0x10.
    if ((dirty & 0x1cL) != 0L) {
      long styleFlags = dirty & 0x18L;
      if (styleFlags != 0L) {
        Integer borderColorValue;
        Integer borderWidthValue;
        boolean hasShadow;
        if (style != null) {
          overlayEnabled = style.isOverlayEnabled();
          Integer cornerImageSizeValue = style.getDimension(StyleKey.CORNER_IMAGE_SIZE);
          // A style without a corner image size falls back to 48, which later becomes the
          // thumbnail width after dp-to-pixel conversion. With no style at all, the size passed on
          // is 0.
          cornerImageSize = cornerImageSizeValue != null ? cornerImageSizeValue.intValue() : 48;
          cardBackground = style.getCardBackgroundColor();
          gradientStart = style.getColorProperty(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
          borderStyle = style.getBorderStyle();
          titleVisible = style.isTitleVisible();
          gradientDirection = style.getStringProperty(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
          backgroundColor = style.getBackgroundColor();
          hasShadow = style.hasShadow();
          titleStyle = style.getTitleTextStyle();
          imageStyle = style.getImageStyle();
          gradientEnd = style.getColorProperty(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
          borderColorValue = style.getBorderColor();
          textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
          overlayStyle = style.getOverlayStyle();
          borderVisible = style.isBorderVisible();
          borderWidthValue = style.getBorderWidth();
        } else {
          hasShadow = false;
          textBackgroundColor = 0;
          borderStyle = null;
          gradientDirection = null;
          cornerImageSize = 0;
          cardBackground = 0;
          overlayEnabled = false;
          titleVisible = false;
          backgroundColor = 0;
          gradientStart = null;
          titleStyle = null;
          imageStyle = null;
          borderColorValue = null;
          gradientEnd = null;
          overlayStyle = 0;
          borderVisible = false;
          borderWidthValue = null;
        }
        if (styleFlags != 0L) {
          if (overlayEnabled) {
            dirty |= 0x400L;
          } else {
            dirty |= 0x200L;
          }
        }
        int shadow;
        if (hasShadow) {
          shadow = 1;
        } else {
          shadow = 0;
        }
        borderColor = S1.GeneratedBindingBase.safeUnbox(borderColorValue);
        borderWidth = S1.GeneratedBindingBase.safeUnbox(borderWidthValue);
        if ((dirty & 0x18L) != 0L) {
          dirty |= shadow != 0 ? 4096L : 2048L;
        }
        // Card elevation is 6 when the style has a shadow and 0 otherwise; it is only applied from
        // API 21 on.
        elevation = shadow != 0 ? 6 : 0;
      } else {
        gradientStart = null;
        elevation = 0;
        borderStyle = null;
        gradientDirection = null;
        textBackgroundColor = 0;
        cornerImageSize = 0;
        cardBackground = 0;
        overlayEnabled = false;
        borderColor = 0;
        titleVisible = false;
        backgroundColor = 0;
        titleStyle = null;
        imageStyle = null;
        borderWidth = 0;
        gradientEnd = null;
        overlayStyle = 0;
        borderVisible = false;
      }
      // The title's all-caps and single-line flags are read for any of the 0x1c bits, not only
      // style changes, because setTitle below also runs when just the item changes.
      if (style != null) {
        titleSingleLine = style.isTitleSingleLine();
        titleAllCaps = style.isTitleAllCaps();
      } else {
        titleSingleLine = false;
        titleAllCaps = false;
      }
      thumbSource = thumbIcon;
    } else {
      thumbSource = thumbIcon;
      cardBackground = 0;
      gradientStart = null;
      textBackgroundColor = 0;
      borderColor = 0;
      gradientEnd = null;
      borderWidth = 0;
      borderStyle = null;
      gradientDirection = null;
      cornerImageSize = 0;
      borderVisible = false;
      imageStyle = null;
      overlayEnabled = false;
      backgroundColor = 0;
      elevation = 0;
      titleStyle = null;
      titleVisible = false;
      overlayStyle = 0;
      titleSingleLine = false;
      titleAllCaps = false;
    }
    // The style is asked about overlay visibility only when bit 0x400 was set, which means the
    // overlay is enabled. A disabled overlay therefore stays hidden whatever its visibility
    // setting says.
    boolean overlayVisible = (dirty & 0x400L) != 0L && style != null ? style.isOverlayVisible() : false;
    StyleIcon fallbackIcon;
    boolean hasFallbackIcon;
    if ((dirty & 0xa0L) != 0L) {
      if (style != null) {
        fallbackIcon = style.getFallbackIcon();
      } else {
        fallbackIcon = null;
      }
      // Needs 0x20 as well as a non-null icon, so the fallback icon is only considered when the
      // item had no thumbnail URL.
      if ((dirty & 0x20L) != 0L && fallbackIcon != null) {
        hasFallbackIcon = true;
      } else {
        hasFallbackIcon = false;
      }
    } else {
      fallbackIcon = null;
      hasFallbackIcon = false;
    }
    long thumbBindFlags = dirty & 0x1cL;
    Object thumbImage;
    boolean thumbVisible;
    if (thumbBindFlags != 0L) {
      // Takes the item's thumbnail URL when there is one, and otherwise the style's fallback icon.
      // The view is visible if either exists and hidden when both are missing.
      thumbImage = hasThumbIcon == 0 ? fallbackIcon : thumbSource;
      thumbVisible = hasThumbIcon != 0 ? true : hasFallbackIcon;
    } else {
      thumbVisible = false;
      thumbImage = null;
    }
    long styleBindFlags = dirty & 0x18L;
    boolean showOverlay;
    if (styleBindFlags != 0L) {
      showOverlay = overlayEnabled ? overlayVisible : false;
    } else {
      showOverlay = false;
    }
    // Style bindings go out only on a style change or a full rebind. They cover card background,
    // root gradient, divider visibility and border, thumbnail image style and width, text
    // background, overlay colour and visibility, title style and elevation.
    if (styleBindFlags != 0L) {
      ViewUtils.setCardBackground((CardView) mCard, cardBackground);
      ViewUtils.setBackgroundGradient(rootLayout, backgroundColor, gradientStart, gradientEnd, gradientDirection);
      ViewUtils.setVisible(divider, borderVisible);
      ViewUtils.setBorder(divider, borderWidth, borderColor, borderStyle);
      ViewUtils.applyImageStyle(thumbnailView, imageStyle);
      View view = thumbnailView;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "imageView");
      view.getLayoutParams().width = DpUtils.dpToPx(view, cornerImageSize);
      badgeContainer.setBackground(new ColorDrawable(textBackgroundColor));
      Bits.setBackgroundColor(mOverlay, overlayStyle);
      ViewUtils.setVisible(mOverlay, showOverlay);
      ViewUtils.setVisible(mTitle, titleVisible);
      ViewUtils.applyTextStyle(mTitle, titleStyle);
      if (S1.GeneratedBindingBase.SDK_INT >= 21) {
        ((CardView) mCard).setElevation(elevation);
      }
    }
    // Gives the badge view model to the included binding, installs the shared click handler on the
    // root, and applies the frame's aspect ratio and corner radius to the image.
    if ((0x14L & dirty) != 0L) {
      ((CardBindingBase) mBadge).setViewModel(badge);
      ViewUtils.setOnClick(rootLayout, clickHandler);
      ViewUtils.setAspectRatio(mImage, aspectRatio);
      ViewUtils.setCornerRadius(mImage, cornerRadius);
    }
    // Uses the same bits that computed the URL, so the icon's visibility and the image being
    // loaded always come from one value.
    if ((dirty & 0x15L) != 0L) {
      ViewUtils.setVisible(badgeIcon, hasBadgeIcon);
      ViewUtils.loadImage(badgeIcon, badgeIconUrl, null, null, null, null, false, false);
    }
    if (thumbBindFlags != 0L) {
      ViewUtils.setVisible(thumbnailView, thumbVisible);
      ViewUtils.loadImage(thumbnailView, (String) thumbImage, null, null, null, null, false, false);
      ViewUtils.setTitle(mTitle, title, titleAllCaps, titleSingleLine);
    }
    ((CardBindingBase) mBadge).executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or the included badge binding reports pending work.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (((CardBindingBase) mBadge).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 falls inside every mask tested in executeBindings(), so the next pass recomputes
      // every group. The included badge binding is invalidated as well so both rebind together.
      dirtyFlags = 16L;
    }
    ((CardBindingBase) mBadge).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localId, final int fieldId, final Object value) {
    // localId 0 is the badge icon URL holder and 1 is the included badge binding. Other ids are
    // ignored and return false.
    switch (localId) {
      case 0: {
        return value0((androidx.lifecycle.LiveData) value, fieldId);
      }
      case 1: {
        return value1((CardBindingBase) value, fieldId);
      }
    }
    return false;
  }

  private boolean value0(androidx.lifecycle.LiveData value, int fieldId) {
    // Only field id 0 marks the icon URL dirty; any other field id returns false without touching
    // the bits.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean value1(final CardBindingBase value, final int fieldId) {
    // A field 0 change from the included badge binding records bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
    // Passes the same lifecycle owner to the included badge binding.
    super.setLifecycleOwner(owner);
    ((CardBindingBase) mBadge).setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    // Variable id 1 is the item and 6 is the style. Each stores the value, sets its own dirty bit,
    // notifies observers of that variable id and requests a rebind. Any other id returns false to
    // show it was not handled.
    if (1 == variableId) {
      mItem = (ChannelFramedItem) value;
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    }
    else if (6 == variableId) {
      mStyle = (FramedChannelCard) value;
      synchronized (this) {
        dirtyFlags |= 8L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else {
      return false;
    }
    return true;
  }

  static {
    // Registers context_badge as an include whose binding goes into slot 9, the slot the
    // constructor casts to the badge binding.
    String[] layouts = {"context_badge"};
    sIncludes.setIncludes(1, layouts, new int[] {9}, new int[] {com.renmetix.tzorg.R.layout.context_badge});
  }
}
