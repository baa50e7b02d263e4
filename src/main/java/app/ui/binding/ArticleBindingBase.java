/*
 * Holds, for subclass bindings, final references to the views of one layout, each supplied once
 * through the constructor, plus a mutable CommentsViewModel that subclasses receive through
 * setArticle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments.CommentsViewModel;
import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class ArticleBindingBase extends S1.GeneratedBindingBase {
  public static final int DEFAULT_ID;
  /**
   * The constructor never sets this field, so it stays null until a subclass stores a model in it.
   */
  public CommentsViewModel article;
  public final PagedGridView gridView;
  public final CoordinatorLayout coordinatorLayout;
  public final MentionsEditText commentEditText;
  public final ArticleMagazinePagerView navbarBinding;
  public final ConstraintLayout editLayout;
  public final ProgressBar progressBar;
  public final ImageView iconView;
  public final View dividerView;
  public final PagedGridView commentsGrid;
  public final PagedGridView mentionsGrid;
  public final ConstraintLayout mentionsLayout;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final View placeholderView;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * Passes 8, the root view and the binding component to the superclass first, then stores each
   * view argument as given, with no null checks, so a null view stays null in its field.
   */
  public ArticleBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root,
      final PagedGridView gridView, final CoordinatorLayout coordinatorLayout,
      final MentionsEditText commentEditText,
      final ArticleMagazinePagerView navbarBinding, final ConstraintLayout editLayout,
      final ProgressBar progressBar, final ImageView iconView, final View dividerView,
      final PagedGridView mentionsGrid, final ConstraintLayout mentionsLayout,
      final SwipeRefreshLayout swipeRefreshLayout, final View placeholderView) {
    super(8, root, bindingComponent);
    this.gridView = gridView;
    this.coordinatorLayout = coordinatorLayout;
    this.commentEditText = commentEditText;
    this.navbarBinding = navbarBinding;
    this.editLayout = editLayout;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.dividerView = dividerView;
    // The comments are the first grid (gridView); the second holds the mention suggestions.
    this.commentsGrid = gridView;
    // The mentions grid comes from its own parameter and is kept apart from the comments grid.
    this.mentionsGrid = mentionsGrid;
    this.mentionsLayout = mentionsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.placeholderView = placeholderView;
  }

  /**
   * Implementations receive the view model to bind; the base class gives this no behavior of its
   * own.
   */
  public abstract void setArticle(CommentsViewModel article);
}
