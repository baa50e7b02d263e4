/*
 * Binds one of five card layouts to its data, and layoutVariant picks the branch in every method.
 * Variant 0 is a quiz insert and 1 a survey insert, both with a show button and a close icon.
 * Variant 2 is a media page with an image in a TouchImageView and a caption, 3 a profile picture
 * row and 4 an editable profile picture row. Setters and observed fields only record changed
 * inputs as bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and writes just the affected views. The untyped fields primaryView, secondaryView,
 * dataItem, extraData and callback hold a view in one variant and a bound variable or handler in
 * another, so every cast must match the branch.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.attachments.AttachmentState;
import com.renmetix.androidcore.android.CircularImageView;
import com.ortiz.touchview.TouchImageView;
import app.media4.TextUtilsKt;
import app.forms.CloseInsertStyle;
import app.forms.QuizInsert;
import app.forms.SurveyInsertItem;
import i18n.StringKey;
import app.json3.JsonMaps;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.article.media.ImageItem;
import app.mediaviewer.MediaPageItem;
import app.mediaviewer.MediaViewerViewModel;
import app.navbar.NavigationBarConfig;
import app.table.items.ProfilePictureEditItem;
import app.table.items.ProfilePictureItem;
import app.style.DimensionKey;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import touch.TouchHandler;
import app.ui.util.ViewUtils;

/**
 * Data binding shared by several card layouts; {@code layoutVariant} selects which layout
 * (quiz insert, survey insert, media page, profile picture, editable profile picture) is bound.
 */
public final class ContentCardBinding extends ViewDataBinding implements PositionClickListener {
  /**
   * Root of the card; variants 0 and 1 apply cell padding to it, and variants 3 and 4 put the row
   * click listener on it.
   */
  public final ConstraintLayout rootLayout;
  /**
   * Holds the title text in variants 0 and 1, the caption in 2, the full name in 3 and the label
   * text in 4.
   */
  public final TextView titleView;
  /**
   * Must be set before invalidateAll or any binding call, since each of them switches on it; the
   * private constructor assigns it first in every branch.
   */
  public int layoutVariant;
  /**
   * Holds the show Button in variants 0 and 1, the TouchImageView in 2, the bound
   * ProfilePictureItem in 3 and the placeholder avatar CircularImageView in 4.
   */
  public Object primaryView;
  /**
   * Holds the close-icon ImageView in 0 and 1, the MediaViewerViewModel in 2, the background
   * LinearLayout in 3 and the bound ProfilePictureEditItem in 4.
   */
  public Object secondaryView;
  /**
   * Bit set of pending changes, always written under this binding's monitor. Bit meanings differ
   * per variant, and the bit just above the input bits (0x4, 0x8 or 0x10) stands for a full
   * rebind. Extra bits that executeBindings ORs into its local copy never reach this field.
   */
  public long dirtyFlags;
  /**
   * Bound item in 0 (QuizInsert), 1 (SurveyInsertItem) and 2 (MediaPageItem), the placeholder
   * avatar view in 3, and the background LinearLayout in 4; onItemClick reads it.
   */
  public Object dataItem;
  /**
   * Holds a CloseInsertStyle in 0 and 1 and a StyleResolver in 2; in 3 and 4 it is the
   * CircularImageView that shows the uploaded or pending picture.
   */
  public Object extraData;
  /**
   * Holds the PositionClickHandler for the show button in 0 and 1, a TouchHandler created on first
   * bind in 2, and the job-title TextView in 3 and 4.
   */
  public Object callback;
  // Cached click listener, created once and retargeted on each rebind
  public View.OnClickListener clickListener;

  /**
   * Builds a binding from views the caller already found and keeps the variant as given. Unlike
   * the mapping constructor it clears no view tags and does not call invalidateAll, so dirtyFlags
   * starts at 0.
   */
  public ContentCardBinding(DataBindingComponent bindingComponent, View root, Button button,
      ImageView image, ConstraintLayout layout, TextView title, int variant) {
    super(bindingComponent, root, 0);
    layoutVariant = variant;
    primaryView = button;
    secondaryView = image;
    rootLayout = layout;
    titleView = title;
  }

  /**
   * mapBindings collects the tagged views under root into an array that the private constructor
   * unpacks by index. The profile layouts (3 and 4) have six such views and the others four.
   */
  public ContentCardBinding(View root, int variant) {
    this(root, variant, mapBindings(null, root, variant == 3 || variant == 4 ? 6 : 4, null, null));
  }

  /**
   * Unpacks the mapped views into fields by fixed array index. It tells super how many local
   * observable slots to keep: two for variant 3 (uri and pending URL), three for 4 (plus the
   * label), none otherwise. Each branch clears the view tags, tags root with this binding, then
   * calls invalidateAll, which replaces the -1 in dirtyFlags with the variant's full-rebind bit.
   * Variants 0 and 1 also create a PositionClickHandler with this binding as listener. Any variant
   * other than 1, 3 or 4 takes the default branch, which binds the quiz layout with layoutVariant
   * 0.
   */
  private ContentCardBinding(View root, int variant, Object[] bindings) {
    super(null, root, variant == 3 ? 2 : variant == 4 ? 3 : 0);
    switch (variant) {
      case 1: {
        layoutVariant = 1;
        primaryView = (Button) bindings[2];
        secondaryView = (ImageView) bindings[3];
        rootLayout = (ConstraintLayout) bindings[0];
        titleView = (TextView) bindings[1];
        dirtyFlags = -1L;
        ((Button) primaryView).setTag(null);
        ((ImageView) secondaryView).setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        callback = new PositionClickHandler(this, 1);
        invalidateAll();
        break;
      }
      case 3: {
        layoutVariant = 3;
        dirtyFlags = -1L;
        View view = (LinearLayout) bindings[0];
        secondaryView = view;
        view.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        view = (CircularImageView) bindings[2];
        dataItem = view;
        view.setTag(null);
        view = (CircularImageView) bindings[3];
        extraData = view;
        view.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        view = (TextView) bindings[5];
        callback = view;
        view.setTag(null);
        setRootTag(root);
        invalidateAll();
        break;
      }
      case 4: {
        CircularImageView avatar = (CircularImageView) bindings[3];
        TextView title = (TextView) bindings[1];
        layoutVariant = 4;
        primaryView = avatar;
        titleView = title;
        dirtyFlags = -1L;
        ((CircularImageView) primaryView).setTag(null);
        View view = (LinearLayout) bindings[0];
        dataItem = view;
        view.setTag(null);
        rootLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        view = (CircularImageView) bindings[4];
        extraData = view;
        view.setTag(null);
        view = (TextView) bindings[5];
        callback = view;
        view.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
        break;
      }
      default: {
        layoutVariant = 0;
        primaryView = (Button) bindings[2];
        secondaryView = (ImageView) bindings[3];
        rootLayout = (ConstraintLayout) bindings[0];
        titleView = (TextView) bindings[1];
        dirtyFlags = -1L;
        ((Button) primaryView).setTag(null);
        ((ImageView) secondaryView).setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        callback = new PositionClickHandler(this, 1);
        invalidateAll();
        break;
      }
    }
  }

  /**
   * Builds a media-page (variant 2) binding from given views with one local observable slot, the
   * page-state LiveData. It does not call invalidateAll; setVariable supplies the view model, page
   * item and style, and executeBindings supplies the touch handler.
   */
  public ContentCardBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout layout, TouchImageView image, TextView title) {
    super(bindingComponent, root, 1);
    layoutVariant = 2;
    rootLayout = layout;
    primaryView = image;
    titleView = title;
  }

  /**
   * Forwards a show-button click to the bound item: variant 0 treats dataItem as a QuizInsert and
   * every other variant as a SurveyInsertItem. sourceId is ignored, and a null item makes the
   * click a no-op.
   */
  @Override
  public void onItemClick(View view, int sourceId) {
    switch (layoutVariant) {
      case 0: {
        QuizInsert cardState = (QuizInsert) dataItem;
        if (cardState != null) {
          cardState.onShowButtonClick(view);
        }
        return;
      }
      default: {
        SurveyInsertItem cardState = (SurveyInsertItem) dataItem;
        if (cardState != null) {
          cardState.onShowButtonClick(view);
        }
        return;
      }
    }
  }

  /**
   * Every variant answers the same way: true while any bit of dirtyFlags is set. The read happens
   * under the same lock the setters and executeBindings take.
   */
  @Override
  public final boolean hasPendingBindings() {
    switch (layoutVariant) {
      case 0: {
        synchronized (this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
        return false;
      }
      case 1: {
        synchronized (this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
        return false;
      }
      case 2: {
        synchronized (this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
        return false;
      }
      case 3: {
        synchronized (this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
        return false;
      }
      default: {
        synchronized (this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
        return false;
      }
    }
  }

  /**
   * Replaces dirtyFlags with the single full-rebind bit of the current variant and requests a
   * rebind: 0x4 for 0 and 1, 0x10 for 2 and 4, 0x8 for 3. Every mask built from input bits in
   * executeBindings includes that bit, so the next pass rewrites all views; in variant 3, for
   * example, 0x8 matches 0xc, 0xd, 0xe and 0xf alike.
   */
  @Override
  public final void invalidateAll() {
    switch (layoutVariant) {
      case 0: {
        synchronized (this) {
          dirtyFlags = 0x4L;
        }
        requestRebind();
        break;
      }
      case 1: {
        synchronized (this) {
          dirtyFlags = 0x4L;
        }
        requestRebind();
        break;
      }
      case 2: {
        synchronized (this) {
          dirtyFlags = 0x10L;
        }
        requestRebind();
        break;
      }
      case 3: {
        synchronized (this) {
          dirtyFlags = 0x8L;
        }
        requestRebind();
        break;
      }
      default: {
        synchronized (this) {
          dirtyFlags = 0x10L;
        }
        requestRebind();
        break;
      }
    }
  }

  /**
   * Receives changes from the observables registered in executeBindings; localFieldId is the
   * registration slot. Variants 0 and 1 observe nothing, and variant 2 uses slot 0 for the page
   * state. Variants 3 and 4 use slot 0 for the picture uri and 1 for the pending image URL, and 4
   * adds slot 2 for the label. Each cast relies on the slot having been registered with that type,
   * and a true result makes the base class schedule a rebind.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (layoutVariant) {
      case 0: {
        return false;
      }
      case 1: {
        return false;
      }
      case 2: {
        switch (localFieldId) {
          case 0: {
            return onChangePageStateLive((MutableLiveData<NavigationBarConfig>) object, fieldId);
          }
        }
        return false;
      }
      case 3: {
        switch (localFieldId) {
          case 0: {
            return onChangePictureStateUriLive((LiveData<Uri>) object, fieldId);
          }
          case 1: {
            return onChangePictureStatePendingImageUrlLive((LiveData<String>) object, fieldId);
          }
        }
        return false;
      }
      default: {
        switch (localFieldId) {
          case 0: {
            return onChangePictureStateUriLive((LiveData<Uri>) object, fieldId);
          }
          case 1: {
            return onChangePictureStatePendingImageUrlLive((LiveData<String>) object, fieldId);
          }
          case 2: {
            return onChangeTextItemLabel((ObservableField<String>) object, fieldId);
          }
        }
        return false;
      }
    }
  }

  /**
   * Sets bit 0x1 when the page-state LiveData reports a change with fieldId 0; any other fieldId
   * returns false and changes nothing.
   */
  private boolean onChangePageStateLive(MutableLiveData<NavigationBarConfig> PageStateLive,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x4, the variant-4 label bit, so the next pass rereads the title field and rewrites
   * titleView.
   */
  private boolean onChangeTextItemLabel(ObservableField<String> TextItemLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x1 in variants 3 and 4, so the next pass re-registers the picture uri and reads it
   * again.
   */
  private boolean onChangePictureStateUriLive(LiveData<Uri> PictureStateUriLive, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x2, which the 0xe and 0x1a masks pick up to reload the pending image URL.
   */
  private boolean onChangePictureStatePendingImageUrlLive(
      LiveData<String> PictureStatePendingImageUrlLive, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Stores a bound variable in the field its variant uses for it and ORs in that variable's dirty
   * bit. It then notifies property listeners and requests a rebind. An id the variant does not
   * accept returns false and leaves state unchanged. Example: in variant 2, id 6 puts a
   * StyleResolver in extraData and sets 0x8, which only the 0x18 style mask reacts to. A value of
   * the wrong type throws ClassCastException at the cast.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (layoutVariant) {
      case 0: {
        boolean variableSet = true;
        if (1 == variableId) {
          dataItem = (QuizInsert) variable;
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        }
        else if (6 == variableId) {
          extraData = (CloseInsertStyle) variable;
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        else {
          variableSet = false;
        }
        return variableSet;
      }
      case 1: {
        boolean variableSet = true;
        if (1 == variableId) {
          dataItem = (SurveyInsertItem) variable;
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        }
        else if (6 == variableId) {
          extraData = (CloseInsertStyle) variable;
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        else {
          variableSet = false;
        }
        return variableSet;
      }
      case 2: {
        boolean variableSet = true;
        if (2 == variableId) {
          secondaryView = (MediaViewerViewModel) variable;
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(2);
          requestRebind();
        }
        else if (1 == variableId) {
          dataItem = (MediaPageItem) variable;
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        }
        else if (6 == variableId) {
          extraData = (StyleResolver) variable;
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        else {
          variableSet = false;
        }
        return variableSet;
      }
      case 3: {
        boolean variableSet = true;
        if (1 == variableId) {
          primaryView = (ProfilePictureItem) variable;
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        }
        else {
          variableSet = false;
        }
        return variableSet;
      }
      default: {
        boolean variableSet = true;
        if (1 == variableId) {
          secondaryView = (ProfilePictureEditItem) variable;
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        }
        else {
          variableSet = false;
        }
        return variableSet;
      }
    }
  }

  /**
   * Copies dirtyFlags and clears the field under the lock, so a change arriving mid-pass sets
   * fresh bits for the next pass instead of being lost. Everything after that works on the local
   * copy. Each branch first derives values for the dirty groups, then writes only the views whose
   * masks match.
   */
  @Override
  public final void executeBindings() {
    switch (layoutVariant) {
      case 0: {
        long dirtyFlagsLocal;
        synchronized (this) {
          dirtyFlagsLocal = dirtyFlags;
          dirtyFlags = 0L;
        }
        QuizInsert cardState = (QuizInsert) dataItem;
        CloseInsertStyle style = (CloseInsertStyle) extraData;
        // 0x7 covers item (0x1), style (0x2) and full rebind (0x4); the title text depends on both
        // item and style, so it is refreshed on any of them.
        boolean anyDirty = (dirtyFlagsLocal & 0x7L) != 0L;
        String buttonText = null;
        TextStyle textStyle = null;
        float paddingBottom = 0F;
        float paddingLeft = 0F;
        float paddingTop = 0F;
        float paddingRight = 0F;
        IconSource closeIcon = null;
        String titleText = null;
        boolean lowercase = false;
        boolean uppercase = false;
        int lightTextColor = 0;
        int themeColor = 0;
        boolean closeVisible = false;
        com.google.android.material.datepicker.BindingClickListener closeListener = null;
        boolean titleVisible = false;
        if (anyDirty) {
          if (cardState != null) {
            titleText = cardState.text.resolve();
          }
          if (style != null) {
            lowercase = style.isLowercase();
            uppercase = style.isUppercase();
          }
          // On item or full rebind, the footer decides titleView's visibility, and the item
          // decides the close icon's visibility and click target. The close listener is created
          // once, cached in clickListener, and pointed at the current item on each pass.
          if ((dirtyFlagsLocal & 0x5L) != 0L && cardState != null) {
            titleVisible = cardState.hasFooter();
            closeVisible = cardState.isClosable();
            closeListener = (com.google.android.material.datepicker.BindingClickListener) clickListener;
            if (closeListener == null) {
              closeListener = new com.google.android.material.datepicker.BindingClickListener(28);
              clickListener = closeListener;
            }
            closeListener.item = cardState;
            buttonText = cardState.coreData.getStrings().get(StringKey.QUIZ_SHOW_BUTTON);
          }
          // On style or full rebind. With a null style the colours and paddings stay 0 and the
          // icon null, and those values are still applied below.
          if ((dirtyFlagsLocal & 0x6L) != 0L) {
            StyleDimensions dimensions = null;
            if (style != null) {
              closeIcon = style.closeIcon;
              dimensions = style.getDimensions();
              lightTextColor = style.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
              themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
              textStyle = style.getTitleStyle();
            }
            if (dimensions != null) {
              paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
              paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
              paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
              paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
            }
          }
        }
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
          // setBackgroundTintList exists on View only from API 21, so older devices keep their
          // previous button background.
          if (getBuildSdkInt() >= 21) {
            ((Button) primaryView).setBackgroundTintList(ColorStateList.valueOf(themeColor));
          }
          ((Button) primaryView).setTextColor(lightTextColor);
          ViewUtils.setIcon((ImageView) secondaryView, closeIcon, null, themeColor);
          ViewUtils.setPadding(rootLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
          ViewUtils.setTextStyle(titleView, textStyle);
        }
        // The show button's PositionClickHandler is fixed for the binding's life, so it is
        // attached only on the full-rebind bit 0x4.
        if ((dirtyFlagsLocal & 0x4L) != 0L) {
          ViewUtils.setClickListener((Button) primaryView, (PositionClickHandler) callback);
        }
        // Example: setVariable(6, style) alone gives 0x2, which fails 0x5, so the button text,
        // close listener and visibilities keep their earlier values. A dirty but null item instead
        // clears the text and hides both the close icon and the title.
        if ((dirtyFlagsLocal & 0x5L) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) primaryView, buttonText);
          ViewUtils.setClickListener((ImageView) secondaryView, closeListener);
          ViewUtils.setVisible((ImageView) secondaryView, closeVisible);
          ViewUtils.setVisible(titleView, titleVisible);
        }
        if (anyDirty) {
          ViewUtils.setFormattedText(titleView, titleText, uppercase, lowercase);
        }
        break;
      }
      // Same flow as variant 0, with three differences: the item is a SurveyInsertItem, a
      // ClickHandler is cached as the close listener, and the close icon also takes the item's
      // closeDescription.
      case 1: {
        long dirtyFlagsLocal;
        synchronized (this) {
          dirtyFlagsLocal = dirtyFlags;
          dirtyFlags = 0L;
        }
        SurveyInsertItem cardState = (SurveyInsertItem) dataItem;
        CloseInsertStyle style = (CloseInsertStyle) extraData;
        boolean anyDirty = (dirtyFlagsLocal & 0x7L) != 0L;
        String buttonText = null;
        IconSource closeIcon = null;
        TextStyle textStyle = null;
        float paddingBottom = 0F;
        float paddingLeft = 0F;
        float paddingTop = 0F;
        ClickHandler listener = null;
        String titleText = null;
        boolean lowercase = false;
        boolean uppercase = false;
        boolean closeVisible = false;
        int themeColor = 0;
        float paddingRight = 0F;
        int lightTextColor = 0;
        String closeDescription = null;
        boolean titleVisible = false;
        if (anyDirty) {
          if (cardState != null) {
            titleText = cardState.text.resolve();
          }
          if (style != null) {
            lowercase = style.isLowercase();
            uppercase = style.isUppercase();
          }
          if ((dirtyFlagsLocal & 0x5L) != 0L && cardState != null) {
            titleVisible = cardState.hasFooter();
            closeDescription = cardState.closeDescription;
            closeVisible = cardState.isClosable();
            listener = (ClickHandler) clickListener;
            if (listener == null) {
              listener = new ClickHandler(0);
              clickListener = listener;
            }
            listener.impl = cardState;
            buttonText = cardState.coreData.getStrings().get(StringKey.SURVEY_SHOW_BUTTON);
          }
          if ((dirtyFlagsLocal & 0x6L) != 0L) {
            StyleDimensions dimensions = null;
            if (style != null) {
              closeIcon = style.closeIcon;
              dimensions = style.getDimensions();
              lightTextColor = style.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
              themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
              textStyle = style.getTitleStyle();
            }
            if (dimensions != null) {
              paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
              paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
              paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
              paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
            }
          }
        }
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
          if (getBuildSdkInt() >= 21) {
            ((Button) primaryView).setBackgroundTintList(ColorStateList.valueOf(themeColor));
          }
          ((Button) primaryView).setTextColor(lightTextColor);
          ViewUtils.setIcon((ImageView) secondaryView, closeIcon, null, themeColor);
          ViewUtils.setPadding(rootLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
          ViewUtils.setTextStyle(titleView, textStyle);
        }
        if ((dirtyFlagsLocal & 0x4L) != 0L) {
          ViewUtils.setClickListener((Button) primaryView, (PositionClickHandler) callback);
        }
        if ((dirtyFlagsLocal & 0x5L) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) primaryView, buttonText);
          ViewUtils.setClickListener((ImageView) secondaryView, listener);
          ViewUtils.setVisible((ImageView) secondaryView, closeVisible);
          ViewUtils.setVisible(titleView, titleVisible);
          // setContentDescription exists from API 4; the description becomes null when the item is
          // null.
          if (getBuildSdkInt() >= 4) {
            ((ImageView) secondaryView).setContentDescription(closeDescription);
          }
        }
        if (anyDirty) {
          ViewUtils.setFormattedText(titleView, titleText, uppercase, lowercase);
        }
        break;
      }
      case 2: {
        long dirtyFlagsLocal;
        synchronized (this) {
          dirtyFlagsLocal = dirtyFlags;
          dirtyFlags = 0L;
        }
        MediaViewerViewModel viewModel = (MediaViewerViewModel) secondaryView;
        MediaPageItem pageItem = (MediaPageItem) dataItem;
        StyleResolver resolver = (StyleResolver) extraData;
        // 0x13 is page state (0x1), view model (0x2) and full rebind (0x10): the caption's
        // visibility follows the view model's page-state LiveData.
        long pageStateDirty = dirtyFlagsLocal & 0x13L;
        ClickHandler listener = null;
        boolean captionVisible = false;
        if (pageStateDirty != 0L) {
          // On view model or full rebind, the image's click handler is created once, cached in
          // clickListener and retargeted at the current view model. With no view model it stays
          // null, and the click listener is cleared below.
          if ((dirtyFlagsLocal & 0x12L) != 0L && viewModel != null) {
            listener = (ClickHandler) clickListener;
            if (listener == null) {
              listener = new ClickHandler(10);
              clickListener = listener;
            }
            listener.impl = viewModel;
          }
          MutableLiveData<?> pageStateLive = null;
          if (viewModel != null) {
            pageStateLive = viewModel.pageStateLive;
          }
          // Re-points slot 0 at the current view model's LiveData, or detaches it when there is
          // none, so page-state changes return through onFieldChange as bit 0x1.
          updateLiveDataRegistration(0, pageStateLive);
          NavigationBarConfig pageState = null;
          if (pageStateLive != null) {
            pageState = (NavigationBarConfig) pageStateLive.getValue();
          }
          // The caption shows unless the page state sets hideBar; with no view model or no value
          // yet it stays visible.
          captionVisible = !(pageState != null ? pageState.hideBar : false);
        }
        // 0x14 is page item (0x4) or full rebind.
        long pageItemDirty = dirtyFlagsLocal & 0x14L;
        TouchHandler touchHandler = null;
        String caption = null;
        boolean skipProxy = false;
        ImageItem mediaItem = null;
        if (pageItemDirty != 0L) {
          if (pageItem != null) {
            mediaItem = pageItem.mediaItem;
            skipProxy = pageItem.skipProxy;
            // The TouchHandler is created once, kept in callback and pointed at the current page
            // item; a null item leaves touchHandler null, so the touch listener is removed below.
            touchHandler = (TouchHandler) callback;
            if (touchHandler == null) {
              touchHandler = new TouchHandler(2);
              callback = touchHandler;
            }
            touchHandler.target = pageItem;
          }
          if (mediaItem != null) {
            // The caption is read as a String from the meta.caption entry of the media item's data
            // and passed through cleanText; a null result leaves caption null and clears the text.
            String rawCaption = (String) JsonMaps.findPath("meta.caption", mediaItem.data, true).getValue(String.class, true);
            caption = rawCaption != null ? TextUtilsKt.cleanText(rawCaption) : null;
          }
        }
        // 0x18 is style (0x8) or full rebind; a null resolver clears the body style on the
        // caption.
        long styleDirty = dirtyFlagsLocal & 0x18L;
        TextStyle bodyStyle = styleDirty != 0L && resolver != null ? resolver.getBodyStyle() : null;
        if (pageItemDirty != 0L) {
          TouchImageView view = (TouchImageView) primaryView;
          view.setOnTouchListener(touchHandler);
          ViewUtils.loadMediaImage((TouchImageView) primaryView, mediaItem, null, Boolean.FALSE, skipProxy, null);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, caption);
        }
        if ((dirtyFlagsLocal & 0x12L) != 0L) {
          ViewUtils.setClickListener((TouchImageView) primaryView, listener);
        }
        if (pageStateDirty != 0L) {
          ViewUtils.setVisible(titleView, captionVisible);
        }
        if (styleDirty != 0L) {
          ViewUtils.setTextStyle(titleView, bodyStyle);
        }
        break;
      }
      case 3: {
        long dirtyFlagsLocal;
        synchronized (this) {
          dirtyFlagsLocal = dirtyFlags;
          dirtyFlags = 0L;
        }
        ProfilePictureItem cardState = (ProfilePictureItem) primaryView;
        boolean clickable = false;
        String jobTitle = null;
        int foregroundAttr = 0;
        boolean jobTitleVisible = false;
        int backgroundColor = 0;
        boolean hasPendingImage = false;
        AttachmentState pictureState = null;
        TextStyle nameStyle = null;
        TextStyle jobTitleStyle = null;
        LocalImageResource fallbackAvatar = null;
        String fullName = null;
        MutableLiveData<?> uriLive = null;
        String pendingImageUrl = null;
        Uri uri = null;
        // 0xf means any of uri (0x1), pending URL (0x2), item (0x4) or full rebind (0x8).
        if ((dirtyFlagsLocal & 0xfL) != 0L) {
          // 0xc is item or full rebind; the text, style, click and placeholder values are read
          // only then.
          long itemDirty = dirtyFlagsLocal & 0xcL;
          if (itemDirty != 0L) {
            StyleResolver avatarStyle = null;
            if (cardState != null) {
              clickable = cardState.clickable;
              avatarStyle = cardState.avatarStyle;
              jobTitle = cardState.jobTitle;
              fullName = cardState.fullName;
            }
            if (itemDirty != 0L) {
              // 8320 is 0x2080 and 4160 is 0x1040. Only the clickable case adds the 0x80 part,
              // which later gates creating the row's click listener.
              dirtyFlagsLocal |= clickable ? 8320L : 4160L;
            }
            foregroundAttr = clickable ? android.R.attr.selectableItemBackground : 0;
            // The job-title line is shown only when the item has a job title; an empty string
            // still counts as present.
            jobTitleVisible = jobTitle != null;
            if (avatarStyle != null) {
              nameStyle = avatarStyle.getTitleStyle();
              jobTitleStyle = avatarStyle.getBodyStyle();
              backgroundColor = avatarStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            }
          }
          if (cardState != null) {
            pictureState = cardState.pictureState;
          }
          // 0xd is uri, item or full rebind. Slot 0 is re-pointed at the current picture state's
          // uri LiveData before its value is read.
          if ((dirtyFlagsLocal & 0xdL) != 0L) {
            if (pictureState != null) {
              uriLive = pictureState.uriLive;
            }
            updateLiveDataRegistration(0, uriLive);
            if (uriLive != null) {
              uri = (Uri) uriLive.getValue();
            }
          }
          MutableLiveData<?> pendingImageUrlLive = null;
          if (pictureState != null) {
            pendingImageUrlLive = pictureState.pendingImageUrlLive;
          }
          // Slot 1 is re-pointed on every pass with any input bit, because a pending URL change
          // alone (0x2) must still be read.
          updateLiveDataRegistration(1, pendingImageUrlLive);
          if (pendingImageUrlLive != null) {
            pendingImageUrl = (String) pendingImageUrlLive.getValue();
          }
          hasPendingImage = pendingImageUrl != null;
          // 0x400 marks that there is no pending URL, which sends the next block to the uri
          // instead.
          if ((dirtyFlagsLocal & 0xfL) != 0L) {
            if (hasPendingImage) {
              dirtyFlagsLocal |= 0x800L;
            } else {
              dirtyFlagsLocal |= 0x400L;
            }
          }
          if ((dirtyFlagsLocal & 0xeL) != 0L) {
            fallbackAvatar = cardState != null ? cardState.fallbackAvatar : null;
          }
        }
        boolean hasImage = false;
        // With no pending URL, whether a picture exists depends on the uri. Slot 0 is registered
        // again here, so after a change to the pending URL alone the uri is still observed and
        // read.
        if ((dirtyFlagsLocal & 0x400L) != 0L) {
          if (pictureState != null) {
            uriLive = pictureState.uriLive;
          }
          updateLiveDataRegistration(0, uriLive);
          if (uriLive != null) {
            uri = (Uri) uriLive.getValue();
          }
          hasImage = uri != null;
        }
        ClickHandler listener = null;
        // The listener is created only when 0x80 was added above, meaning the item is clickable
        // and item or full rebind is dirty. It is cached in clickListener with the item as its
        // target.
        if ((dirtyFlagsLocal & 0x80L) != 0L && cardState != null) {
          listener = (ClickHandler) clickListener;
          if (listener == null) {
            listener = new ClickHandler(28);
            clickListener = listener;
          }
          listener.impl = cardState;
        }
        // The listener is dropped unless the item is clickable and the row is being rebound, so a
        // non-clickable item clears the row's listener.
        if ((dirtyFlagsLocal & 0xcL) == 0L || !clickable) {
          listener = null;
        }
        long pictureDirty = dirtyFlagsLocal & 0xfL;
        int pictureVisibility = 0;
        int avatarVisibility = 0;
        // A pending URL sets hasImage, so the picture view becomes VISIBLE (0) and the placeholder
        // GONE (8). With no pending URL and a null uri, the placeholder shows and the picture is
        // hidden.
        if (pictureDirty != 0L) {
          if (hasPendingImage) {
            hasImage = true;
          }
          if (pictureDirty != 0L) {
            dirtyFlagsLocal |= hasImage ? 544L : 272L;
          }
          pictureVisibility = 8;
          avatarVisibility = hasImage ? 8 : 0;
          if (hasImage) {
            pictureVisibility = 0;
          }
        }
        // On item or full rebind, applies the background colour, row click listener, placeholder,
        // name and job title, each with its style.
        if ((0xcL & dirtyFlagsLocal) != 0L) {
          ((LinearLayout) secondaryView).setBackground(new ColorDrawable(backgroundColor));
          ViewUtils.setClickListener(rootLayout, listener);
          ViewUtils.setAvatarPlaceholder((CircularImageView) dataItem, fallbackAvatar, null);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, fullName);
          ViewUtils.setTextStyle(titleView, nameStyle);
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) callback, jobTitle);
          ViewUtils.setVisible((TextView) callback, jobTitleVisible);
          ViewUtils.setTextStyle((TextView) callback, jobTitleStyle);
          // View.setForeground exists from API 23.
          if (getBuildSdkInt() >= 23) {
            ((CircularImageView) dataItem).setForeground(new ColorDrawable(foregroundAttr));
          }
        }
        if ((0xfL & dirtyFlagsLocal) != 0L) {
          ((CircularImageView) dataItem).setVisibility(avatarVisibility);
          ((CircularImageView) extraData).setVisibility(pictureVisibility);
        }
        // On pending URL, item or full rebind, loads the pending URL into the picture view with
        // the fallback avatar.
        if ((0xeL & dirtyFlagsLocal) != 0L) {
          ViewUtils.loadImageUrl((CircularImageView) extraData, pendingImageUrl, fallbackAvatar, null, null, null, false, false);
        }
        // On uri, item or full rebind, loads the uri into the same picture view; when both loads
        // run, this one comes after the URL load.
        if ((dirtyFlagsLocal & 0xdL) != 0L) {
          ViewUtils.loadImageUri((CircularImageView) extraData, uri, null);
        }
        break;
      }
      default: {
        long dirtyFlagsLocal;
        synchronized (this) {
          dirtyFlagsLocal = dirtyFlags;
          dirtyFlags = 0L;
        }
        // Same scheme as variant 3 with the label added: uri 0x1, pending URL 0x2, label 0x4, item
        // 0x8, full rebind 0x10. Both images also get content descriptions.
        ProfilePictureEditItem cardState = (ProfilePictureEditItem) secondaryView;
        String avatarDescription = null;
        boolean clickable = false;
        TextStyle titleStyle = null;
        String jobTitle = null;
        TextStyle labelStyle = null;
        int backgroundColor = 0;
        AttachmentState pictureState = null;
        boolean hasPendingImage = false;
        String label = null;
        String pictureDescription = null;
        LocalImageResource fallbackAvatar = null;
        int foregroundAttr = 0;
        String pendingImageUrl = null;
        MutableLiveData<?> uriLive = null;
        Uri uri = null;
        if ((0x1fL & dirtyFlagsLocal) != 0L) {
          long itemDirty = dirtyFlagsLocal & 0x18L;
          if (itemDirty != 0L) {
            StyleResolver avatarStyle = null;
            if (cardState != null) {
              avatarDescription = cardState.avatarDescription;
              clickable = cardState.clickable;
              avatarStyle = cardState.avatarStyle;
              titleStyle = cardState.titleStyle;
              jobTitle = cardState.jobTitle;
            }
            if (itemDirty != 0L) {
              // 16640 is 0x4100 and 8320 is 0x2080. Only the clickable case adds the 0x100 part,
              // which later gates creating the click listener.
              dirtyFlagsLocal |= clickable ? 16640L : 8320L;
            }
            foregroundAttr = clickable ? android.R.attr.selectableItemBackground : 0;
            if (avatarStyle != null) {
              labelStyle = avatarStyle.getTitleStyle();
              backgroundColor = avatarStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            }
          }
          if ((dirtyFlagsLocal & 0x1cL) != 0L) {
            ObservableField<String> textItemLabel = null;
            if (cardState != null) {
              textItemLabel = cardState.title;
            }
            // Slot 2 follows the item's title (its label text). It is re-pointed whenever the label,
            // item or all bit is set.
            updateRegistration(2, textItemLabel);
            if (textItemLabel != null) {
              label = textItemLabel.get();
            }
          }
          // 0x1b is uri, pending URL, item or full rebind, that is every input except the label.
          long pictureDirty = dirtyFlagsLocal & 0x1bL;
          if (pictureDirty != 0L) {
            if (cardState != null) {
              pictureState = cardState.pictureState;
            }
            if ((dirtyFlagsLocal & 0x19L) != 0L) {
              if (pictureState != null) {
                uriLive = pictureState.uriLive;
              }
              updateLiveDataRegistration(0, uriLive);
              if (uriLive != null) {
                uri = (Uri) uriLive.getValue();
              }
            }
            MutableLiveData<?> pendingImageUrlLive = null;
            if (pictureState != null) {
              pendingImageUrlLive = pictureState.pendingImageUrlLive;
            }
            updateLiveDataRegistration(1, pendingImageUrlLive);
            if (pendingImageUrlLive != null) {
              pendingImageUrl = (String) pendingImageUrlLive.getValue();
            }
            hasPendingImage = pendingImageUrl != null;
            // Here 0x800 means no pending URL, which sends the next block to the uri, and 0x1000
            // marks a pending URL.
            if (pictureDirty != 0L) {
              if (hasPendingImage) {
                dirtyFlagsLocal |= 0x1000L;
              } else {
                dirtyFlagsLocal |= 0x800L;
              }
            }
            // The picture's description is read only on item or full rebind, not when only the uri
            // or pending URL changes.
            if ((dirtyFlagsLocal & 0x18L) != 0L && pictureState != null) {
              pictureDescription = (String) pictureState.description.getValue();
            }
          }
          if ((dirtyFlagsLocal & 0x1aL) != 0L) {
            fallbackAvatar = cardState != null ? cardState.fallbackAvatar : null;
          }
        }
        boolean hasImage = false;
        // As in variant 3, slot 0 is registered here too, so the uri is watched after a change to
        // the pending URL alone.
        if ((dirtyFlagsLocal & 0x800L) != 0L) {
          if (pictureState != null) {
            uriLive = pictureState.uriLive;
          }
          updateLiveDataRegistration(0, uriLive);
          if (uriLive != null) {
            uri = (Uri) uriLive.getValue();
          }
          hasImage = uri != null;
        }
        ClickHandler listener = null;
        if ((dirtyFlagsLocal & 0x100L) != 0L && cardState != null) {
          listener = (ClickHandler) clickListener;
          if (listener == null) {
            listener = new ClickHandler(28);
            clickListener = listener;
          }
          listener.impl = cardState;
        }
        // The listener is cleared unless the item is clickable and the item or full-rebind bit is
        // set. The same listener, or null, goes to both the row and the job-title text.
        if ((dirtyFlagsLocal & 0x18L) == 0L || !clickable) {
          listener = null;
        }
        long visibilityDirty = dirtyFlagsLocal & 0x1bL;
        int avatarVisibility = 0;
        int pictureVisibility = 0;
        if (visibilityDirty != 0L) {
          if (hasPendingImage) {
            hasImage = true;
          }
          if (visibilityDirty != 0L) {
            dirtyFlagsLocal |= hasImage ? 1088L : 544L;
          }
          pictureVisibility = 8;
          avatarVisibility = hasImage ? 8 : 0;
          if (hasImage) {
            pictureVisibility = 0;
          }
        }
        // On item or full rebind, writes the foreground, content descriptions, placeholder,
        // background, listeners, job title and styles. The label text itself is written separately
        // under 0x1c.
        if ((dirtyFlagsLocal & 0x18L) != 0L) {
          // One SDK read serves both checks: setForeground needs API 23 and setContentDescription
          // API 4.
          int sdkInt = getBuildSdkInt();
          if (sdkInt >= 23) {
            ((CircularImageView) primaryView).setForeground(new ColorDrawable(foregroundAttr));
          }
          if (sdkInt >= 4) {
            ((CircularImageView) primaryView).setContentDescription(avatarDescription);
            ((CircularImageView) extraData).setContentDescription(pictureDescription);
          }
          ViewUtils.setAvatarPlaceholder((CircularImageView) primaryView, fallbackAvatar, null);
          ((LinearLayout) dataItem).setBackground(new ColorDrawable(backgroundColor));
          ViewUtils.setClickListener(rootLayout, listener);
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) callback, jobTitle);
          ViewUtils.setTextStyle((TextView) callback, titleStyle);
          ViewUtils.setClickListener((TextView) callback, listener);
          ViewUtils.setTextStyle(titleView, labelStyle);
        }
        if ((0x1bL & dirtyFlagsLocal) != 0L) {
          ((CircularImageView) primaryView).setVisibility(avatarVisibility);
          ((CircularImageView) extraData).setVisibility(pictureVisibility);
        }
        if ((0x1aL & dirtyFlagsLocal) != 0L) {
          ViewUtils.loadImageUrl((CircularImageView) extraData, pendingImageUrl, fallbackAvatar, null, null, null, false, false);
        }
        if ((0x19L & dirtyFlagsLocal) != 0L) {
          ViewUtils.loadImageUri((CircularImageView) extraData, uri, null);
        }
        // On label, item or full rebind, the label value read above replaces titleView's text; a
        // null item or field clears it.
        if ((dirtyFlagsLocal & 0x1cL) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, label);
        }
        break;
      }
    }
  }
}
