/*
 * Holds the view references and two bound values that article item layouts share, for a concrete
 * subclass to fill in and rebind. Two constructors cover two layout shapes: one with a
 * ConstraintLayout content container and a TextView in the toolbar slot, the other with an
 * ArticleToolBarView and a circular image in the content slot. Both constructors store into the
 * same fields. Those fields are typed as View, TextView or ImageView so that either shape fits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gallery.ContentItem;
import app.style.StyleResolver;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/** Binding base for shared article item layouts. */
public abstract class ArticleItemBinding2 extends S1.GeneratedBindingBase {
    /**
     * Neither constructor sets these, so both start null.
     */
    public ContentItem contentItem;
    public StyleResolver styleResolver;
    public final TextView authorView;
    public final CircularImageView avatarView;
    /**
     * Typed as View because one constructor passes a ConstraintLayout and the other a
     * CircularImageView.
     */
    public final View contentLayout;
    public final TextView dateView;
    public final View dividerView;
    public final View footerLayout;
    public final ImageView imageView;
    public final View separatorView;
    public final TextView titleView;
    public final View toolbarView;

    /** Creates the layout variant with the content container. */
    public ArticleItemBinding2(androidx.databinding.DataBindingComponent component, View root, TextView titleView, ConstraintLayout contentLayout, TextView authorView, ImageView imageView, CircularImageView avatarView, View separatorView,
                       TextView dateView, TextView toolbarView, View footerLayout, View dividerView) {
        // Passes 5 as the first super argument, where the toolbar variant passes 4.
        super(5, root, component);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.authorView = authorView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.separatorView = separatorView;
        this.dateView = dateView;
        this.toolbarView = toolbarView;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
    }

    /** Creates the layout variant with the article toolbar. */
    public ArticleItemBinding2(androidx.databinding.DataBindingComponent component, View root, TextView titleView, TextView authorView, CircularImageView avatarView, TextView dateView, ArticleToolBarView toolbarView, ImageView imageView, CircularImageView contentLayout,
                       View separatorView, LinearLayout footerLayout, ImageView dividerView) {
        // The arguments come in a different order from the other constructor, so callers must
        // follow this signature by position. Swapping two views of the same type, such as the
        // TextViews, would still compile.
        super(4, root, component);
        this.titleView = titleView;
        this.authorView = authorView;
        this.avatarView = avatarView;
        this.dateView = dateView;
        this.toolbarView = toolbarView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
    }
}
