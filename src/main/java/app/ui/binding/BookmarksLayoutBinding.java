/*
 * Binds a bookmarks view model to a paged list screen with a search field, two progress
 * indicators, an empty-state panel and two included layouts, a collapsing navbar and an empty
 * view, each with its own binding. setViewModel() and changes in three observed LiveData values
 * raise bits in mDirtyFlags, and executeBindings() recomputes and applies only what those bits
 * cover. During a pass, extra bits are added to the local copy to record whether the cell list was
 * null, empty or non-empty, and the search field's visibility is derived from them. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are passed on to both included
 * bindings.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.article.ui.BookmarksViewModel;
import app.gallery.SwipeDeleteCallback;
import androidx.paging.PagedList;
import app.style.StyleKey;
import app.style.TextStyle;
import app.theme.ScreenStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import com.renmetix.androidcore.grid.PagedRowsView;
import com.renmetix.tzorg.R;

public final class BookmarksLayoutBinding extends PagedRowsBinding {
   /**
    * The included layouts are assigned to slots 7 and 8 of the ten-slot array that the constructor
    * reads.
    */
   public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(10);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, but the constructor's call to invalidateAll() replaces this with the
    * invalidate-all bit 16 before any binding pass runs.
    */
   public long mDirtyFlags = -1L;
   public final ArticleMagazinePagerView collapsingNavbar;
   public final BookmarksEmptyViewBinding bookmarksEmptyView;
   public final ProgressBar mboundView4;
   public final ConstraintLayout mboundView5;
   /**
    * Holds the touch helper attached to recyclerView, so the next view model pass can detach it;
    * null when no swipe callback was set.
    */
   private androidx.recyclerview.widget.ItemTouchHelper swipeHelper;

   static {
      String[] layoutNames = {"default_collapsing_navbar", "bookmarks_empty_view"};
      sIncludes.setIncludes(1, layoutNames, new int[]{7, 8}, new int[]{R.layout.default_collapsing_navbar, R.layout.bookmarks_empty_view});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.bookmarksLayout, 9);
   }

   public BookmarksLayoutBinding(View view) {
      // Slots: 0 root frame, 1 coordinator, 2 search view, 3 list, 4 a second progress bar, 5 the
      // empty panel, 6 the progress bar, 7 and 8 the includes, 9 bookmarksLayout.
      this(view, S1.GeneratedBindingBase.mapBindings(view, 10, sIncludes, sViewsWithIds));
   }

   private BookmarksLayoutBinding(View view, Object[] bindings) {
      // Slots 3, 1, 6 and 2 go to the base class; the code below reads them back as recyclerView,
      // coordinator, progressBar and searchView.
      super(null, view, (PagedRowsView) bindings[3], (CoordinatorLayout) bindings[1], (ProgressBar) bindings[6], (SearchView) bindings[2]);
      ConstraintLayout layout = (ConstraintLayout) bindings[9];
      this.recyclerView.setTag(null);
      this.coordinator.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.collapsingNavbar = (ArticleMagazinePagerView) bindings[7];
      if(this.collapsingNavbar != null) {
         // Links each included binding back to this one.
         this.collapsingNavbar.containingBinding = this;
      }
      this.bookmarksEmptyView = (BookmarksEmptyViewBinding) bindings[8];
      if(this.bookmarksEmptyView != null) {
         this.bookmarksEmptyView.containingBinding = this;
      }
      this.mboundView4 = (ProgressBar) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (ConstraintLayout) bindings[5];
      this.mboundView5.setTag(null);
      this.progressBar.setTag(null);
      this.searchView.setTag(null);
      this.setRootTag(view);
      // Sets bit 16, which lies inside every mask in executeBindings(), so the first pass reads and applies
      // every value.
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(BookmarksViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 8 lies in the masks 0x18, 0x1a, 0x1c and 0x1d, so style, listener, swipe callback,
         // empty flag and cells are all re-read.
         this.mDirtyFlags |= 8L;
      }
      // Id 2 is the same variable id that setVariable() routes here.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   // Dirty bits: 1 query, 2 empty, 4 cells, 8 view model, 16 invalidate all.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock. Bits set by onFieldChange() while this pass runs stay in
      // mDirtyFlags for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BookmarksViewModel viewModel = this.mViewModel;
      ScreenStyle style;
      SearchView.OnQueryTextListener queryListener;
      SwipeDeleteCallback swipeCallback;
      int textBackgroundColor;
      int themeColor;
      int backgroundColor;
      PagedList cells;
      boolean showProgress;
      int hasCells;
      boolean showEmpty;
      TextStyle textStyle;
      String queryHint;
      String loadingDescription;
      if((0x1fL & dirtyFlags) != 0L) {
         // A non-null style breaks out of the labelled block and skips the shared defaults after
         // it. A null style, or a pass without bit 8 or 16, falls through and gets zero colors and
         // null text values.
         readStyle: {
            if((dirtyFlags & 0x18L) != 0L) {
               if(viewModel != null) {
                  style = viewModel.style;
                  // The query listener is read once per view model pass and is not observed.
                  queryListener = (SearchView.OnQueryTextListener) viewModel.queryListener.getValue();
                  swipeCallback = viewModel.swipeCallback;
               } else {
                  style = null;
                  queryListener = null;
                  swipeCallback = null;
               }
               if(style != null) {
                  textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                  queryHint = (String) style.queryHint.getValue();
                  themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                  textStyle = style.getTextStyle();
                  loadingDescription = (String) style.loadingDescription.getValue();
                  backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                  break readStyle;
               }
               queryHint = null;
               themeColor = 0;
            } else {
               style = null;
               queryHint = null;
               themeColor = 0;
               queryListener = null;
               swipeCallback = null;
            }
            backgroundColor = 0;
            textBackgroundColor = 0;
            loadingDescription = null;
            textStyle = null;
         }
         if((dirtyFlags & 0x1aL) != 0L) {
            androidx.lifecycle.LiveData emptyData;
            if(viewModel != null) {
               emptyData = viewModel.empty;
            } else {
               emptyData = null;
            }
            // Local id 1 pairs with bit 2 in onFieldChange().
            this.updateLiveDataRegistration(1, emptyData);
            showEmpty = S1.GeneratedBindingBase.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
         } else {
            showEmpty = false;
         }
         // Mask 0x1d includes the query bit 1, because the search field's visibility depends on
         // both the list and the query.
         if((dirtyFlags & 0x1dL) != 0L) {
            androidx.lifecycle.LiveData cellsData;
            if(viewModel != null) {
               cellsData = viewModel.cells;
            } else {
               cellsData = null;
            }
            this.updateLiveDataRegistration(2, cellsData);
            if(cellsData != null) {
               cells = (PagedList) cellsData.getValue();
            } else {
               cells = null;
            }
            // Mask 0x1c leaves out bit 1, so a query change does not touch setCells() or the
            // progress bar; that bar shows while the list is null.
            long cellsFlags = dirtyFlags & 0x1cL;
            if(cellsFlags != 0L) {
               if(cells == null) {
                  showProgress = true;
               } else {
                  showProgress = false;
               }
               if(cellsFlags != 0L) {
                  dirtyFlags |= showProgress ? 1024L : 512L;
               }
            } else {
               showProgress = false;
            }
            if(cells != null) {
               hasCells = 1;
            } else {
               hasCells = 0;
            }
            if((dirtyFlags & 0x1dL) != 0L) {
               if(hasCells != 0) {
                  // Bits 32 to 256 exist only in this local copy and are never written back: 64
                  // means the list is non-null, 32 that it is null.
                  dirtyFlags |= 0x40L;
               } else {
                  dirtyFlags |= 0x20L;
               }
            }
         } else {
            cells = null;
            hasCells = 0;
            showProgress = false;
         }
      } else {
         cells = null;
         hasCells = 0;
         style = null;
         queryHint = null;
         themeColor = 0;
         textStyle = null;
         showProgress = false;
         queryListener = null;
         swipeCallback = null;
         backgroundColor = 0;
         textBackgroundColor = 0;
         loadingDescription = null;
         showEmpty = false;
      }
      long nonEmptyFlags = dirtyFlags & 0x40L;
      int cellsNotEmpty;
      if(nonEmptyFlags != 0L) {
         if((cells != null ? cells.size() : 0) > 0) {
            cellsNotEmpty = 1;
         } else {
            cellsNotEmpty = 0;
         }
         if(nonEmptyFlags != 0L) {
            if(cellsNotEmpty != 0) {
               // For a non-null list, 256 marks it non-empty and 128 empty.
               dirtyFlags |= 0x100L;
            } else {
               dirtyFlags |= 0x80L;
            }
         }
      } else {
         cellsNotEmpty = 0;
      }
      boolean showSearch;
      boolean hasQuery;
      // The query LiveData is read, and registered under id 0, only when the list is non-null but
      // empty.
      if((dirtyFlags & 0x80L) != 0L) {
         androidx.lifecycle.LiveData queryData;
         if(viewModel != null) {
            queryData = viewModel.query;
            showSearch = false;
         } else {
            showSearch = false;
            queryData = null;
         }
         this.updateLiveDataRegistration(0, queryData);
         if((queryData != null ? (String) queryData.getValue() : null) != null) {
            hasQuery = true;
         } else {
            hasQuery = false;
         }
      } else {
         showSearch = false;
         hasQuery = false;
      }
      // A list of three items sets bits 64 and 256, so searchAllowed is true without reading the
      // query. An empty list sets 64 and 128, so search shows only if the query value is non-null.
      // A null list sets 32, and showSearch stays false.
      boolean searchAllowed = (dirtyFlags & 0x40L) != 0L ? cellsNotEmpty != 0 ? true : hasQuery : false;
      long searchFlags = dirtyFlags & 0x1dL;
      if(searchFlags != 0L) {
         showSearch = hasCells == 0 ? false : searchAllowed;
      }
      if((0x1cL & dirtyFlags) != 0L) {
         this.recyclerView.setCells(cells);
         ViewUtils.setVisible(this.mboundView4, showProgress);
      }
      if((0x18L & dirtyFlags) != 0L) {
         this.recyclerView.setStyle(style);
         PagedRowsView view = this.recyclerView;
         // Kotlin's checkNotNullParameter throws if the list view is null.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "recyclerView");
         // The previous helper is detached first, so the list never carries two swipe handlers
         // after a view model change. A null callback leaves no helper attached.
         if(this.swipeHelper != null) {
            this.swipeHelper.attachToRecyclerView(null);
            this.swipeHelper = null;
         }
         if(swipeCallback != null) {
            this.swipeHelper = new androidx.recyclerview.widget.ItemTouchHelper(swipeCallback);
            this.swipeHelper.attachToRecyclerView(view);
         }
         // The included bindings get the same view model; their passes run at the end of this
         // method.
         this.collapsingNavbar.setViewModel(viewModel);
         this.bookmarksEmptyView.setViewModel(viewModel);
         Bits.setBackgroundColor(backgroundColor, this.mboundView5);
         ViewUtils.tintProgress(this.progressBar, themeColor);
         this.searchView.setBackground(new ColorDrawable(textBackgroundColor));
         ViewUtils.setQueryTextListener(this.searchView, queryListener);
         this.searchView.setQueryHint(queryHint);
         ViewUtils.setSearchTextStyle(this.searchView, textStyle);
         ViewUtils.tintSearchIcons(this.searchView, themeColor);
         // Both progress indicators share the loading description.
         if(S1.GeneratedBindingBase.SDK_INT >= 4) {
            this.mboundView4.setContentDescription(loadingDescription);
            this.progressBar.setContentDescription(loadingDescription);
         }
      }
      if((dirtyFlags & 0x1aL) != 0L) {
         // The empty panel follows the view model's empty flag, registered under id 1.
         ViewUtils.setVisible(this.mboundView5, showEmpty);
      }
      if(searchFlags != 0L) {
         ViewUtils.setVisible(this.searchView, showSearch);
      }
      // Both included bindings run a pass on every call, whatever this binding's own flags were.
      this.collapsingNavbar.executeBindingsInternal();
      this.bookmarksEmptyView.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in either included binding also counts as pending here.
      if(this.collapsingNavbar.hasPendingBindings()) {
         return true;
      }
      if(this.bookmarksEmptyView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // All bits are replaced with 16, which every stored-bit mask contains, and both includes
         // are then invalidated as well.
         this.mDirtyFlags = 16L;
      }
      this.collapsingNavbar.invalidateAll();
      this.bookmarksEmptyView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Local ids 0, 1 and 2 raise bits 1 (query), 2 (empty) and 4 (cells), and only when fieldId
      // is 0. Anything else returns false.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            }
            androidx.lifecycle.LiveData cellsData = (androidx.lifecycle.LiveData) object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         androidx.lifecycle.LiveData emptyData = (androidx.lifecycle.LiveData) object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      androidx.lifecycle.MutableLiveData queryData = (androidx.lifecycle.MutableLiveData) object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // The same owner is passed to both included bindings.
      super.setLifecycleOwner(lifecycleOwner);
      this.collapsingNavbar.setLifecycleOwner(lifecycleOwner);
      this.bookmarksEmptyView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Any other variable id returns false.
      if(2 == variableId) {
         this.setViewModel((BookmarksViewModel) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
