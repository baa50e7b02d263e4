/*
 * Binds one consent row: a ConsentManager's purpose text and consent state go into a title and a
 * SwitchCompat, and a StyleResolver's body style and background color are applied to the row.
 * setItem() sets dirty bit 1, setViewModel() sets bit 2, and invalidateAll() sets bit 4.
 * executeBindings() updates the switch and title for bits 1 or 4 and the styling for bits 2 or 4,
 * and it attaches the check listener only for bit 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.article3.ConsentManager;
import app.listeners.ToggleCheckListener;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

public final class SwitchRowBinding extends S1.GeneratedBindingBase {

   public final SwitchCompat switchView;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public ConsentManager item;
   public StyleResolver viewModel;
   /**
    * A single listener serves the row's whole lifetime; it is created in the constructor and
    * attached on full passes.
    */
   public final ToggleCheckListener checkListener;
   public long dirtyFlags;

   public SwitchRowBinding(View view) {
      super(0, view, null);
      // Three slots with no id map: slot 0 is the root layout, slot 1 the switch and slot 2 the
      // title.
      Object[] objArr = mapBindings(view, 3, null, null);
      SwitchCompat switchCompat = (SwitchCompat)objArr[1];
      TextView textView = (TextView)objArr[2];
      this.switchView = switchCompat;
      this.titleView = textView;
      // This -1 is replaced by 4 when invalidateAll() runs at the end of the constructor.
      this.dirtyFlags = -1L;
      this.switchView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)objArr[0];
      this.rootLayout.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.setRootTag(view);
      this.checkListener = new ToggleCheckListener(this);
      this.invalidateAll();
   }

   public void setItem(ConsentManager item) {
      this.item = item;
      synchronized(this) {
         // Only the flag write takes the lock. executeBindings() takes and clears all bits under the same lock,
         // so a bit set during a pass is kept for the next one.
         this.dirtyFlags |= 1L;
      }

      // Item changes are reported as property 2 and model changes as property 6, the ids that
      // setVariable() accepts.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   public void setViewModel(StyleResolver viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void executeBindings() {
      String title;
      boolean checked;
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      title = null;
      checked = false;
      ConsentManager item = this.item;
      StyleResolver viewModel = this.viewModel;
      TextStyle bodyStyle = null;
      int backgroundColor = 0;
      long itemFlags = flags & 5L;
      // A null item leaves the title null and the switch unchecked, and both values are still
      // applied.
      if(itemFlags != 0L && item != null) {
         title = item.getConsentPurpose();
         checked = item.hasConsent();
      }

      long styleFlags = flags & 6L;
      if(styleFlags != 0L && viewModel != null) {
         bodyStyle = viewModel.getBodyStyle();
         backgroundColor = viewModel.getBackgroundColor();
      }

      if(itemFlags != 0L) {
         // setChecked() is called only when the state differs. On the first pass the state is set
         // before the listener is attached below, so that first change does not reach
         // checkListener. On later passes a real change does reach it, because CompoundButton
         // notifies its listener on each change.
         if(this.switchView.isChecked() != checked) {
            this.switchView.setChecked(checked);
         }

         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      }

      if((flags & 4L) != 0L) {
         this.switchView.setOnCheckedChangeListener(this.checkListener);
      }

      // Example: setViewModel() alone gives flags = 2; 2 & 5 = 0, so the text and switch stay as
      // they were, and 2 & 6 = 2, so the background color and text style are applied.
      if(styleFlags != 0L) {
         Bits.applyBackgroundColor(backgroundColor, this.rootLayout);
         ViewUtils.applyTextStyle(this.titleView, bodyStyle);
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites every pending bit with 4, the first-pass bit that every mask in executeBindings()
         // includes.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object var) {
      boolean handled = true;
      switch(variableId) {
      case 2:
         this.setItem((ConsentManager)var);
         return handled;
      case 6:
         this.setViewModel((StyleResolver)var);
         return handled;
      default:
         handled = false;
         return handled;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      return changed;
   }
}
