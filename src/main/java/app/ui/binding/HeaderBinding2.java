/*
 * Holds the views of a header layout that comes in two forms, one built on a ConstraintLayout with
 * TextView start and end views and one on a LinearLayout with ArticleToolBarView start and end
 * views. The fields use common supertypes such as ViewGroup and View, so either form fills the
 * same names. Fields for a ContentItem and a StyleResolver are declared but not set here.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import app.gallery.ContentItem;
import app.style.StyleResolver;

public abstract class HeaderBinding2 extends S1.GeneratedBindingBase {
    public ContentItem mBinding;
    public StyleResolver mTheme;
    public final ViewGroup contentLayout;
    public final View startView;
    public final TextView primaryText;
    public final View endView;
    public final ImageView image;
    public final View sideView;
    public final View separator;
    public final TextView secondaryText;

    /**
     * ConstraintLayout form: sideView is an ImageView and the start and end views are TextViews.
     * Arguments arrive in a different order from the field declarations, so each one is matched by
     * name.
     */
    public HeaderBinding2(DataBindingComponent bindingComponent, View root, TextView primaryText, TextView secondaryText,
            ImageView image, ConstraintLayout contentLayout, ImageView sideView, View separator, TextView startView,
            TextView endView) {
        super(4, root, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.image = image;
        this.contentLayout = contentLayout;
        this.sideView = sideView;
        this.separator = separator;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * LinearLayout form: sideView is a LinearLayout and the start and end views are
     * ArticleToolBarViews.
     */
    public HeaderBinding2(DataBindingComponent bindingComponent, View root, LinearLayout contentLayout,
            ArticleToolBarView startView, TextView primaryText, ArticleToolBarView endView, ImageView image,
            LinearLayout sideView, View separator, TextView secondaryText) {
        super(5, root, bindingComponent);
        this.contentLayout = contentLayout;
        this.startView = startView;
        this.primaryText = primaryText;
        this.endView = endView;
        this.image = image;
        this.sideView = sideView;
        this.separator = separator;
        this.secondaryText = secondaryText;
    }
}
