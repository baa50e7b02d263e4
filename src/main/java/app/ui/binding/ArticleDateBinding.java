/*
 * Binds a date row: the conversation message's creation date is formatted for the conversation's
 * locale into a TextView, and a separator color is set on the two divider views beside it.
 * setItem() and setViewModel() set dirty bits 1 and 2, and invalidateAll() sets bit 4.
 * executeBindings() updates the date text only for bits 1 or 4 and the styling only for bits 2 or
 * 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.message.compose.MessageRow;
import app.message.compose.MessageRowStyle;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

import java.text.DateFormat;
import java.util.Date;

public final class ArticleDateBinding extends S1.GeneratedBindingBase {

   public final View leftDivider;
   public final View rightDivider;
   public final TextView dateView;
   public MessageRow item;
   public MessageRowStyle viewModel;
   public long dirtyFlags;

   public ArticleDateBinding(View view) {
      // Four slots with no id map: slot 0 is the root ConstraintLayout, slots 1 and 3 are the
      // dividers, and slot 2 is the date text.
      this(view, mapBindings(view, 4, null, null));
   }

   private ArticleDateBinding(View view, Object[] objArr) {
      super(0, view, null);
      TextView dateText = (TextView)objArr[2];
      View left = (View)objArr[1];
      View right = (View)objArr[3];
      this.dateView = dateText;
      this.leftDivider = left;
      this.rightDivider = right;
      // This -1 is replaced by 4 when invalidateAll() runs at the end of the constructor.
      this.dirtyFlags = -1L;
      this.dateView.setTag((Object)null);
      this.leftDivider.setTag((Object)null);
      ((ConstraintLayout)objArr[0]).setTag((Object)null);
      this.rightDivider.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   public void setItem(MessageRow item) {
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Item changes are reported as property 1 and model changes as property 6, matching the ids
      // that setVariable() accepts.
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   public void setViewModel(MessageRowStyle viewModel) {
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
      long flags;
      String date = null;
      int separatorColor = 0;
      TextStyle dateStyle = null;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MessageRow messageRow = this.item;
      // The MessageRowStyle field is read through its StyleResolver type, which is all the color
      // and date-style lookups need.
      StyleResolver viewModel = this.viewModel;
      long dateFlags = flags & 5L;
      // Example: setItem() alone gives flags = 1; 1 & 5 = 1, so the date is formatted, and 1 & 6 =
      // 0, so the styling is left alone.
      if(dateFlags != 0L && messageRow != null) {
         Date cdate = messageRow.message.getCdate();
         // With no item or no creation date, date stays null, and the text view is still set to
         // null whenever bit 1 or 4 is present.
         if(cdate != null) {
            // Style 1 is DateFormat.LONG, in the conversation's locale.
            DateFormat dateFormat = DateFormat.getDateInstance(1, messageRow.conversationContext.getLocale());
            date = dateFormat.format(cdate);
         }
      }

      long styleFlags = flags & 6L;
      // A null model yields color 0 and a null style, and both are still applied to the views.
      if(styleFlags != 0L && viewModel != null) {
         separatorColor = viewModel.getColorProperty(StyleKey.SEPARATOR_COLOR);
         dateStyle = viewModel.getDateStyle();
      }

      if(dateFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, date);
      }

      if(styleFlags != 0L) {
         ViewUtils.applyTextStyle(this.dateView, dateStyle);
         // Both dividers always receive the same separator color.
         Bits.setBackgroundColor(this.leftDivider, separatorColor);
         Bits.setBackgroundColor(this.rightDivider, separatorColor);
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object var) {
      // Delegates to the setters, so dirty bits and notifications match direct calls; unknown ids
      // return false.
      boolean handled = true;
      switch(variableId) {
      case 1:
         this.setItem((MessageRow)var);
         return handled;
      case 6:
         this.setViewModel((MessageRowStyle)var);
         return handled;
      default:
         handled = false;
         return handled;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Nothing is registered for observation, so this always returns false.
      boolean changed = false;
      return changed;
   }
}
