/*
 * Abstract binding for a view that shows an icon with a title and a message; subclasses fill the
 * public SearchViewModel slot through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.search.ui.SearchViewModel;

public abstract class ImageTextBinding extends S1.GeneratedBindingBase {

    public SearchViewModel viewModel;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * The subtitle view passed in here is stored as messageView.
     */
    public ImageTextBinding(BindingComponent bindingComponent, View root, ImageView icon, TextView title, TextView subtitle) {
        super(4, root, bindingComponent);
        this.imageView = icon;
        this.titleView = title;
        this.messageView = subtitle;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
