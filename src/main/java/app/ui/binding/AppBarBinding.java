/*
 * Binds a search view model to a screen made of a root constraint layout holding an app bar, a
 * toolbar, a separator view and a table view. Setting the view model, or a change in one of four
 * observed LiveData values, raises a bit in mDirtyFlags. A later executeBindings() pass takes
 * those bits, reads only the values whose masks match, re-registers the LiveData it read and
 * pushes the results to the views through ViewUtils and Bits. The nav bar config from resultLazy
 * drives the app bar, toolbar and separator, while the table model from statusLazy supplies the
 * background color and the section list.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import app.navbar.WizardNavBarConfig;
import app.navbar.NavBarStyle;
import app.search4.SearchViewModel;
import app.channels.search.SearchFilterSelectionItem;
import app.settings.SettingsTable;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import app.widget.Bits;

public final class AppBarBinding extends S1.GeneratedBindingBase {
   public static final int NONE;
   public SearchViewModel mViewModel;
   public final AppBarLayout appBar;
   public final View separator;
   public final Toolbar toolbar;
   public final TableView tableView;
   /**
    * Read and written only inside synchronized(this) blocks, apart from the constructor's first
    * assignment; zero means no pass is pending.
    */
   public long mDirtyFlags;
   public final ConstraintLayout mboundView0;

   static {
      NONE = 0;
   }

   public AppBarBinding(View view) {
      // The mapped array has five slots: 0 is the root, 1 the app bar, 2 the toolbar, 3 the
      // separator and 4 the table view, as the private constructor reads them.
      this(view, S1.GeneratedBindingBase.mapBindings(view, 5, null, null));
   }

   private AppBarBinding(View view, Object[] bindings) {
      // The 4 equals the count of local field ids, 0 to 3, that executeBindings() registers and
      // onFieldChange() handles.
      super(4, view, null);
      this.appBar = (AppBarLayout) bindings[1];
      this.separator = (View) bindings[3];
      this.toolbar = (Toolbar) bindings[2];
      this.tableView = (TableView) bindings[4];
      // Replaced by bit 32 through invalidateAll() at the end of the constructor.
      this.mDirtyFlags = -1L;
      this.appBar.setTag(null);
      this.separator.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.toolbar.setTag(null);
      this.tableView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   public final void setViewModel(SearchViewModel viewModel) {
      // Only the dirty bit is guarded by the lock; the field itself is assigned outside it.
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 16 lies in every mask of executeBindings() except the single-input ones, so all derived values
         // are recomputed.
         this.mDirtyFlags |= 0x10L;
      }
      // Id 2 is the same variable id that setVariable() routes to this method.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   // Dirty bits: 1 nav bar config, 2 start action, 4 end action, 8 sections, 16 view model, 32 invalidate all.
   @Override
   public final void executeBindings() {
      // Flags are taken and cleared under the lock, so bits raised by onFieldChange() during the pass survive
      // for the next one.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      SearchViewModel viewModel = this.mViewModel;
      int backgroundColor;
      List sections;
      WizardNavBarConfig navBarConfig;
      boolean startActionVisible;
      boolean endActionVisible;
      boolean hasSeparator;
      int separatorColor;
      if((0x3fL & dirtyFlags) != 0L) {
         // With dirtyFlags 8, a sections change alone, mask 0x38 matches but 0x30 and 0x37 do not,
         // so only tableView.setSections() runs below.
         if((dirtyFlags & 0x38L) != 0L) {
            SettingsTable tableModel;
            if(viewModel != null) {
               // The results model is read only here. A later swap of statusLazy is picked up
               // only when bit 16 or 32 triggers a pass.
               tableModel = (SearchFilterSelectionItem) viewModel.statusLazy.getValue();
            } else {
               tableModel = null;
            }
            // The background color has no LiveData behind it, so it is re-read only on bit 16 or
            // 32.
            if((dirtyFlags & 0x30L) != 0L) {
               StyleResolver styleResolver;
               if(tableModel != null) {
                  styleResolver = tableModel.getStyle();
               } else {
                  styleResolver = null;
               }
               if(styleResolver != null) {
                  backgroundColor = styleResolver.getColorProperty(StyleKey.BACKGROUND_COLOR);
               } else {
                  backgroundColor = 0;
               }
            } else {
               backgroundColor = 0;
            }
            androidx.lifecycle.LiveData sectionsData;
            if(tableModel != null) {
               sectionsData = tableModel.sections;
            } else {
               sectionsData = null;
            }
            // Local id 3 pairs with the onFieldChange() branch that raises bit 8; a null table
            // model passes null here.
            this.updateLiveDataRegistration(3, sectionsData);
            if(sectionsData != null) {
               sections = (List) sectionsData.getValue();
            } else {
               sections = null;
            }
         } else {
            backgroundColor = 0;
            sections = null;
         }
         if((dirtyFlags & 0x37L) != 0L) {
            androidx.lifecycle.LiveData navBarData;
            if(viewModel != null) {
               navBarData = (androidx.lifecycle.MutableLiveData) viewModel.resultLazy.getValue();
            } else {
               navBarData = null;
            }
            // Local id 0 pairs with bit 1, so a new nav bar config value reruns this block and
            // both apply steps that use it.
            this.updateLiveDataRegistration(0, navBarData);
            if(navBarData != null) {
               navBarConfig = (WizardNavBarConfig) navBarData.getValue();
            } else {
               navBarConfig = null;
            }
            androidx.lifecycle.LiveData startActionData;
            androidx.lifecycle.LiveData endActionData;
            if(navBarConfig != null) {
               startActionData = navBarConfig.showForwardNavigation;
               endActionData = navBarConfig.forwardNavigationIsFinal;
            } else {
               startActionData = null;
               endActionData = null;
            }
            // Ids 1 and 2 map to bits 2 and 4. These LiveData belong to the current config, so
            // they are registered again each time the config is read.
            this.updateLiveDataRegistration(1, startActionData);
            this.updateLiveDataRegistration(2, endActionData);
            Boolean startActionValue = startActionData != null ? (Boolean) startActionData.getValue() : null;
            Boolean endActionValue = endActionData != null ? (Boolean) endActionData.getValue() : null;
            startActionVisible = S1.GeneratedBindingBase.safeUnbox(startActionValue);
            endActionVisible = S1.GeneratedBindingBase.safeUnbox(endActionValue);
            // With dirtyFlags 4 alone, 0x37 matches but 0x31 does not, so only the toolbar is
            // rebound and the separator and app bar keep their state.
            if((dirtyFlags & 0x31L) != 0L) {
               NavBarStyle navBarStyle;
               if(navBarConfig != null) {
                  navBarStyle = navBarConfig.style;
               } else {
                  navBarStyle = null;
               }
               if(navBarStyle != null) {
                  hasSeparator = navBarStyle.hasSeparator();
                  separatorColor = navBarStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
               } else {
                  separatorColor = 0;
                  hasSeparator = false;
               }
            } else {
               separatorColor = 0;
               hasSeparator = false;
            }
         } else {
            navBarConfig = null;
            startActionVisible = false;
            endActionVisible = false;
            separatorColor = 0;
            hasSeparator = false;
         }
      } else {
         navBarConfig = null;
         sections = null;
         startActionVisible = false;
         endActionVisible = false;
         separatorColor = 0;
         backgroundColor = 0;
         hasSeparator = false;
      }
      // Each apply mask equals, or is narrower than, the mask under which its values were
      // computed, so the zero, null and false defaults above never reach a view.
      if((0x31L & dirtyFlags) != 0L) {
         ViewUtils.bindAppBar(this.appBar, navBarConfig);
         ViewUtils.setVisible(this.separator, hasSeparator);
         Bits.setColor(this.separator, separatorColor);
      }
      if((0x30L & dirtyFlags) != 0L) {
         Bits.setBackgroundColor(backgroundColor, this.mboundView0);
      }
      if((0x37L & dirtyFlags) != 0L) {
         ViewUtils.bindToolbar(this.toolbar, navBarConfig, startActionVisible, endActionVisible);
      }
      if((dirtyFlags & 0x38L) != 0L) {
         this.tableView.setSections(sections);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Only this binding's own flags count; it holds no included bindings.
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned, not OR-ed: bit 32 lies in every mask, so any other pending bit adds nothing.
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Local ids 0 to 3 raise bits 1, 2, 4 and 8, and only when fieldId is 0. Other field ids and
      // unknown local ids return false. Unlike setViewModel(), no rebind is requested here.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  return false;
               }
               androidx.lifecycle.LiveData sectionsData = (androidx.lifecycle.LiveData) object;
               if(fieldId == 0) {
                  synchronized(this) {
                     this.mDirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            androidx.lifecycle.LiveData endActionData = (androidx.lifecycle.LiveData) object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         androidx.lifecycle.LiveData startActionData = (androidx.lifecycle.LiveData) object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      androidx.lifecycle.MutableLiveData navBarData = (androidx.lifecycle.MutableLiveData) object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Any other variable id is left unhandled and returns false.
      if(2 == variableId) {
         this.setViewModel((SearchViewModel) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
