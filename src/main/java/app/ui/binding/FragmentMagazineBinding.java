/*
 * Wraps an included paged grid binding and forwards an article list view model to it. Bits are 0x1
 * when the included grid reports a change, 0x2 when the view model is set and 0x4 for a full
 * rebind. The model is pushed to the grid only on 0x2 or 0x4, while the grid's own pass runs every
 * time.
 */
package app.ui.binding;

import android.view.View;

import com.renmetix.tzorg.R;

import app.magazine2.ArticleListViewModel;

public final class FragmentMagazineBinding extends NavbarBinding {
  /**
   * Default layout table, with the included grid in slot 1.
   */
  public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(2);
  /**
   * The tablet layout (layout-sw600dp/fragment_master_detail): the separator at 1, the grid at 2
   * and the detail pane's navigation host at 3.
   */
  public static final S1.GeneratedBindingBase.Includes sIncludesSw600 = new S1.GeneratedBindingBase.Includes(4);
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  public long dirtyFlags;

  public FragmentMagazineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagedGridBinding content, View view) {
    super(bindingComponent, root, content, view);
  }

  @Override
  public final void executeBindings() {
    long l;
    // Takes and clears the bits under the lock so that updates made during the pass survive to the
    // next one.
    synchronized (this) {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    ArticleListViewModel viewModel = mViewModel;
    // Bit 0x1 alone does not re-send the model; the grid's pending work is applied by its own
    // executeBindingsInternal() below.
    if ((l & 6L) != 0L) {
      this.pagedGridBinding.setViewModel(viewModel);
    }
    pagedGridBinding.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding or the included grid has work left.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (pagedGridBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 falls within the mask 6 used in executeBindings(), so the next pass re-sends the view
      // model. The grid is invalidated too.
      dirtyFlags = 4L;
    }
    pagedGridBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localId, final int fieldId, final Object value) {
    // Slot 0 is the included grid binding, and a field 0 change from it sets bit 0x1.
    if (localId != 0) {
      return false;
    }
    return value0((PagedGridBinding) value, fieldId);
  }

  private boolean value0(PagedGridBinding value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    pagedGridBinding.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    // Only variable id 2, the view model, is accepted; other ids return false.
    if (2 == variableId) {
      setViewModel((ArticleListViewModel) value);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void setViewModel(ArticleListViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  static {
    String[] layouts = {"fragment_magazine"};
    // Both tables include fragment_magazine from the same name array; only the slot differs
    // between the default and tablet layouts.
    sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.fragment_magazine});
    sIncludesSw600.setIncludes(0, layouts, new int[] {2}, new int[] {R.layout.fragment_magazine});
    sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
  }
}
