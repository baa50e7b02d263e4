/*
 * Abstract binding that holds an image, a title, a subtitle and a swipe-refresh layout for a view
 * showing an ArticleDetailViewModel. The views are stored as given, 2 is passed to the base with
 * the root and component, and a concrete subclass supplies setViewModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ArticleDetailViewModel;

public abstract class SwipeListBinding extends S1.GeneratedBindingBase {

   public final ImageView imageView;
   public final SwipeRefreshLayout refreshLayout;
   public final TextView subtitleView;
   public final TextView titleView;
   public ArticleDetailViewModel mViewModel;

   public SwipeListBinding(androidx.databinding.DataBindingComponent component, View root, ImageView image, TextView title, SwipeRefreshLayout refresh, TextView subtitle) {
      super(2, root, component);
      this.imageView = image;
      this.titleView = title;
      this.refreshLayout = refresh;
      this.subtitleView = subtitle;
   }

   public abstract void setViewModel(ArticleDetailViewModel viewModel);
}
