/*
 * Abstract binding for a paged article grid screen: it holds the coordinator layout, floating
 * action button, paged grid view and swipe-refresh layout, plus the ArticleListViewModel set
 * through setViewModel(), which a concrete subclass implements. The constructor stores the views
 * as given and passes 4, the root and the component to the base.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.magazine.ArticleListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class PagedGridBinding extends S1.GeneratedBindingBase {

   public final CoordinatorLayout coordinatorLayout;
   public final FloatingActionButton fab;
   public final PagedGridView gridView;
   public final SwipeRefreshLayout refreshLayout;
   public ArticleListViewModel viewModel;
   public static final int sDefaultFlag;

   public PagedGridBinding(androidx.databinding.DataBindingComponent component, View root, PagedGridView grid, CoordinatorLayout coordinator, FloatingActionButton button, SwipeRefreshLayout refresh) {
      super(4, root, component);
      this.gridView = grid;
      this.coordinatorLayout = coordinator;
      this.fab = button;
      this.refreshLayout = refresh;
   }

   public abstract void setViewModel(ArticleListViewModel viewModel);

   static {
      sDefaultFlag = 0;
   }
}
