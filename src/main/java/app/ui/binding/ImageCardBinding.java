/*
 * Abstract binding with the same image, title and subtitle view slots as ArticleCardBinding3, but
 * whose model is a CommentsViewModel; a concrete subclass supplies the views and implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.comments.CommentsViewModel;

public abstract class ImageCardBinding extends S1.GeneratedBindingBase {

    public final ImageView imageView;

    public final TextView subtitleView;

    public final TextView titleView;

    public CommentsViewModel viewModel;

    public ImageCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView imageView,
                            TextView titleView, TextView subtitleView) {
        super(1, _root, _bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(CommentsViewModel viewModel);
}
