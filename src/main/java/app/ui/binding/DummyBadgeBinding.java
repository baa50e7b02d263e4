/*
 * Binds a Badge to a single TextView. The text comes from a LiveData on the badge, and the text
 * style and background tint come from the badge's style override. Dirty bits are 0x1 for the text
 * holder, 0x2 for a new badge and 0x4 for a full rebind. executeBindings() applies the text for
 * any of these bits and the styling only for 0x2 or 0x4.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.badge.Badge;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;

public final class DummyBadgeBinding extends CardBindingBase {
  /**
   * Maps the dummyView id to slot 2; the static block fills it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  public DummyBadgeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final TextView title, final View dummyView, final ConstraintLayout rootLayout) {
    super(bindingComponent, root, title, dummyView, rootLayout);
  }

  @Override
  public final void executeBindings() {
    long l;
    // Takes and clears the bits under the lock so that updates arriving mid-pass are kept for the
    // next pass.
    synchronized (this) {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    Badge viewModel = mViewModel;
    long textFlags = 7L & l;
    String text = null;
    boolean hasText = false;
    TextStyle textStyle;
    int badgeColor;
    if (textFlags != 0L) {
      // The style override is only read on a new badge or a full rebind; a text emission alone
      // leaves the styling untouched.
      if ((l & 6L) != 0L) {
        StyleResolver styleResolver;
        if (viewModel != null) {
          styleResolver = viewModel.styleOverride;
        }
        else {
          styleResolver = null;
        }
        if (styleResolver != null) {
          textStyle = styleResolver.getTextStyle(StyleKey.FONT, StyleKey.TEXT_COLOR);
          Integer color = styleResolver.getParsedColorProperty(StyleKey.BADGE_COLOR);
          // An override without a badge colour falls back to a fixed default colour; with no
          // override at all the tint value is 0.
          badgeColor = color != null ? color.intValue() : -65536;
        }
        else {
          textStyle = null;
          badgeColor = 0;
        }
      }
      else {
        textStyle = null;
        badgeColor = 0;
      }
      androidx.lifecycle.LiveData textData;
      if (viewModel != null) {
        textData = viewModel.viewModel;
      }
      else {
        textData = null;
      }
      // Registered at slot 0 on every text pass, so holder emissions reach value1 through
      // onFieldChange and set bit 0x1.
      updateLiveDataRegistration(0, textData);
      if (textData != null) {
        text = (String) textData.getValue();
      }
      // The title is hidden whenever the holder has no text.
      if (text != null) {
        hasText = true;
      }
    }
    else {
      textStyle = null;
      badgeColor = 0;
    }
    if ((l & 6L) != 0L) {
      // The background tint is only set from API 21 on.
      if (S1.GeneratedBindingBase.SDK_INT >= 21) {
        this.mTitle.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
      }
      ViewUtils.applyTextStyle(this.mTitle, textStyle);
    }
    if (textFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, text);
      ViewUtils.setVisible(this.mTitle, hasText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localId, final int fieldId, final Object value) {
    // Only slot 0, the text holder, is observed; any other id is ignored.
    if (localId != 0) {
      return false;
    }
    return value1((androidx.lifecycle.LiveData) value, fieldId);
  }

  private boolean value1(androidx.lifecycle.LiveData value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    // Variable id 1 is the badge; other ids return false.
    if (1 == variableId) {
      setViewModel((Badge) value);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void setViewModel(final Badge badge) {
    mViewModel = badge;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  static {
    sViewsWithIds.put(R.id.dummyView, 2);
  }
}
