/*
 * Abstract binding that holds one image view, a title and a subtitle text view, plus a
 * LatestReactionsViewModel; TopicItemBinding extends it, pulls the three views out of its layout,
 * and implements setViewModel to fill them from the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reactions.LatestReactionsViewModel;

public abstract class ArticleCardBinding3 extends S1.GeneratedBindingBase {
    public ArticleCardBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(1, _root, _bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LatestReactionsViewModel viewModel;

    public final ImageView imageView;

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setViewModel(LatestReactionsViewModel viewModel);
}
