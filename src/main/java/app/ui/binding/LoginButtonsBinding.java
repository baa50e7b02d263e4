/*
 * Binds a login prompt made of an icon, a title, body text and two buttons; the texts come from
 * the theme view model's translator, and the fonts and button tint come from its LoginStyle. The
 * primary button applies settings and is hidden in dark mode, and the secondary button starts
 * login once and pops the navigation back stack. A long press on the icon calls
 * applySettings(true). Dirty bit 2 comes from setViewModel(), bit 1 from a change of the model's
 * darkMode observable reported through onFieldChange(), and bit 4 from invalidateAll();
 * executeBindings() checks these bits to decide which groups of views to refresh.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.listeners.LongClickCallback;
import app.listeners.LongClickDispatcher;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.media4.DebouncingLongClickListener;
import app.messenger.sync.ThemeViewModel;
import app.ui.LoginStyle;
import app.ui.util.ViewUtils;
import com.renmetix.tzorg.R;
import i18n.StringKey;
import i18n.Translator;

public final class LoginButtonsBinding extends LoginBinding implements PositionClickListener, LongClickCallback {

   /**
    * Maps button_area to slot 7 of the 8-slot array; the entry is added in the static initializer.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView titleView;
   public final ImageView iconView;
   public final Button primaryButton;
   public final Button secondaryButton;
   public final ProgressBar progressBar;
   /**
    * The long-click dispatcher is built with id 1, the primary handler with 2 and the secondary
    * handler with 3; onItemClick() tells the two buttons apart by these ids.
    */
   public final LongClickDispatcher iconLongClickListener;
   public final PositionClickHandler primaryClickListener;
   public final PositionClickHandler secondaryClickListener;
   /**
    * Bits: 1 means darkMode changed, 2 means the view model was set, 4 means a full rebind.
    */
   public long dirtyFlags;

   public LoginButtonsBinding(View view) {
      this(view, mapBindings(view, 8, null, sViewsWithIds));
   }

   private LoginButtonsBinding(View view, Object[] objArr) {
      // Slot 3, the body text, goes to the base constructor; the title, icon, buttons and progress
      // bar are kept in this class.
      super(null, view, (TextView)objArr[3]);
      LinearLayout buttonArea = (LinearLayout)objArr[7];
      this.dirtyFlags = -1L;
      this.bodyView.setTag((Object)null);
      LinearLayout rootLayout = (LinearLayout)objArr[0];
      rootLayout.setTag((Object)null);
      ImageView icon = (ImageView)objArr[1];
      icon.setTag((Object)null);
      TextView title = (TextView)objArr[2];
      title.setTag((Object)null);
      Button primary = (Button)objArr[4];
      primary.setTag((Object)null);
      ProgressBar progress = (ProgressBar)objArr[5];
      progress.setTag((Object)null);
      Button secondary = (Button)objArr[6];
      secondary.setTag((Object)null);
      this.titleView = title;
      this.iconView = icon;
      this.primaryButton = primary;
      this.secondaryButton = secondary;
      this.progressBar = progress;
      this.setRootTag(view);
      this.secondaryClickListener = new PositionClickHandler(this, 3);
      this.iconLongClickListener = new LongClickDispatcher(this, 1);
      this.primaryClickListener = new PositionClickHandler(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(ThemeViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Reported as property 2, the only id that setVariable() accepts.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Returns true, meaning the long press was consumed, only when a model is set, after calling
    * applySettings(true); with no model the long press is left unhandled.
    */
   @Override
   public final boolean onViewLongClick(View view) {
      ThemeViewModel viewModel = this.viewModel;
      boolean handled;
      if(viewModel != null) {
         handled = true;
         viewModel.applySettings(true);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void onItemClick(View view, int id) {
      switch(id) {
      case 2:
         ThemeViewModel primaryViewModel = this.viewModel;
         if(primaryViewModel != null) {
            // Primary button: calls applySettings(false), where the icon long press passes true.
            primaryViewModel.applySettings(false);
         }
         break;
      case 3:
         ThemeViewModel secondaryViewModel = this.viewModel;
         if(secondaryViewModel != null) {
            // The loading flag makes the secondary action run only once, so a click while loading
            // is true does nothing. The flag is set before onLogin(), so a click arriving during
            // that call is also ignored; after it, the nav controller found from the clicked view
            // pops one destination.
            if(!secondaryViewModel.loading) {
               secondaryViewModel.loading = true;
               secondaryViewModel.callback.onLogin();
               ViewUtils.findNavController(view).popBackStack();
            }
         }
         break;
      default:
         break;
      }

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
      synchronized(this) {
         flags = this.dirtyFlags;
         // Bits are read and cleared under the lock, so bits set while this pass runs are kept for
         // the next pass.
         this.dirtyFlags = 0L;
      }

      ThemeViewModel viewModel = this.viewModel;
      int visibility = 0;
      String secondaryButtonText;
      String title;
      Typeface secondaryTypeface;
      Integer buttonColor;
      Typeface primaryTypeface;
      int primaryVisibility;
      String primaryButtonText;
      String bodyText;
      // Any of bits 1, 2 or 4 enters this branch, but texts and fonts are computed inside it only
      // when bit 2 or 4 is present.
      if((flags & 7L) != 0L) {
         long styleFlags = flags & 6L;
         int secondaryVisibility;
         if(styleFlags != 0L) {
            LoginStyle style;
            if(viewModel != null) {
               style = viewModel.loginStyle;
               // Each string is looked up through the translator under a fixed StringKey, giving
               // the login button, skip button, title and body texts.
               primaryButtonText = ((Translator)viewModel.translator.getValue()).getText(StringKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
               secondaryButtonText = ((Translator)viewModel.translator.getValue()).getText(StringKey.LOGIN_DEFAULT_SKIP_LOGIN_BUTTON_TEXT);
               title = ((Translator)viewModel.translator.getValue()).getText(StringKey.LOGIN_DEFAULT_TITLE);
               bodyText = ((Translator)viewModel.translator.getValue()).getText(StringKey.LOGIN_DEFAULT_TEXT);
            } else {
               title = null;
               bodyText = null;
               primaryButtonText = null;
               secondaryButtonText = null;
               style = null;
            }

            if(styleFlags != 0L) {
               flags |= 32L;
            }

            if(style != null) {
               // Reading the Lazy values builds the fonts on first use: textFont serves the body
               // and the secondary button, and titleFont serves the title and the primary button.
               secondaryTypeface = (Typeface)((kotlin.Lazy)style.textFont).getValue();
               buttonColor = (Integer)style.buttonColor;
               primaryTypeface = (Typeface)((kotlin.Lazy)style.titleFont).getValue();
            } else {
               secondaryTypeface = null;
               primaryTypeface = null;
               buttonColor = null;
            }

            // 8 is View.GONE: when bit 2 or 4 is present, the secondary button is set to GONE at
            // the style step. Otherwise the value stays 0 but is not applied.
            secondaryVisibility = 8;
         } else {
            secondaryVisibility = 0;
            secondaryTypeface = null;
            title = null;
            bodyText = null;
            primaryButtonText = null;
            secondaryButtonText = null;
            primaryTypeface = null;
            buttonColor = null;
         }

         ObservableBoolean darkMode;
         if(viewModel != null) {
            darkMode = viewModel.darkMode;
         } else {
            darkMode = null;
         }

         // Index 0 here is the localFieldId that onFieldChange() maps to dirty bit 1, so a later darkMode
         // change causes a new pass.
         this.updateRegistration(0, darkMode);
         boolean darkModeOn;
         if(darkMode != null) {
            darkModeOn = darkMode.get();
         } else {
            darkModeOn = false;
         }

         if((flags & 7L) != 0L) {
            flags |= darkModeOn?16L:8L;
         }

         // Dark mode hides the primary button (8); otherwise it stays 0 (VISIBLE). Example:
         // setting darkMode to true makes onFieldChange() set bit 1, so flags = 1 enters this
         // branch, 1 & 6 = 0 skips the texts, and the primary button is set to GONE at the end.
         if(darkModeOn) {
            visibility = 8;
         }

         // Swaps the two locals so that visibility now holds the secondary button's value for the
         // style step.
         primaryVisibility = visibility;
         visibility = secondaryVisibility;
      } else {
         primaryVisibility = 0;
         primaryButtonText = null;
         secondaryTypeface = null;
         title = null;
         bodyText = null;
         secondaryButtonText = null;
         primaryTypeface = null;
         buttonColor = null;
      }

      // Texts and fonts are written only when the model changed or on a full pass; a null model
      // writes null texts and typefaces.
      if((flags & 6L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, bodyText);
         this.bodyView.setTypeface(secondaryTypeface);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
         this.titleView.setTypeface(primaryTypeface);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
         this.primaryButton.setTypeface(primaryTypeface);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
         this.secondaryButton.setTypeface(secondaryTypeface);
         this.secondaryButton.setVisibility(visibility);
         // Tint lists need API 21 or later; when the style supplies no button color, neither tint
         // is changed.
         if(S1.GeneratedBindingBase.SDK_INT >= 21 && buttonColor != null) {
            this.primaryButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor.intValue()));
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(buttonColor.intValue()));
         }
      }

      // Listeners are attached on full passes only, and the icon's long-click dispatcher is
      // wrapped in a DebouncingLongClickListener before it is set.
      if((flags & 4L) != 0L) {
         View icon = this.iconView;
         LongClickDispatcher longClickListener = this.iconLongClickListener;
         if(longClickListener != null) {
            icon.setOnLongClickListener(new DebouncingLongClickListener(icon, longClickListener));
         }

         ViewUtils.setClickListenerIfNotNull(this.primaryButton, this.primaryClickListener);
         ViewUtils.setClickListenerIfNotNull(this.secondaryButton, this.secondaryClickListener);
      }

      // Primary visibility is applied for any of bits 1, 2 or 4, so a dark-mode change alone
      // updates it.
      if((flags & 7L) != 0L) {
         this.primaryButton.setVisibility(primaryVisibility);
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
      // Only variable 2, the ThemeViewModel, is accepted.
      boolean handled = true;
      switch(variableId) {
      case 2:
         this.setViewModel((ThemeViewModel)var);
         return handled;
      default:
         handled = false;
         return handled;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Only fieldId 0 from local field 0 sets bit 1 and reports a change; any other field id, or
      // any other local field, returns false and leaves the bits unchanged.
      switch(localFieldId) {
      case 0:
         ObservableBoolean observable = (ObservableBoolean)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      default:
         return false;
      }
   }

   static {
      sViewsWithIds.put(R.id.button_area, 7);
   }
}
