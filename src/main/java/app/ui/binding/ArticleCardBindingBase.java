/*
 * Abstract base for a binding that holds an image and two text views plus an ArticleListViewModel
 * item, with setItem left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.magazine.ArticleListViewModel;

public abstract class ArticleCardBindingBase extends ViewDataBinding {
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    public ArticleListViewModel item;

    public ArticleCardBindingBase(DataBindingComponent comp, View view, ImageView iv, TextView descriptionView, TextView titleView) {
        // The 2 passed up is the number of observable slots reserved for subclasses.
        super(comp, view, 2);
        image = iv;
        subtitle = descriptionView;
        title = titleView;
    }

    public abstract void setItem(ArticleListViewModel item);
}
