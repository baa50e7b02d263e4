package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.search.ui.SearchViewModel;

/**
 * Abstract binding with an icon, a title and a subtitle view; subclasses bind a SearchViewModel
 * through setViewModel.
 */
public abstract class ImageTextBinding extends BindingBase {

    public SearchViewModel viewModel;
    public final ImageView mIcon;
    public final TextView mTitle;
    public final TextView mSubtitle;

    public ImageTextBinding(BindingComponent bindingComponent, View root, ImageView icon, TextView title, TextView subtitle) {
        super(4, root, bindingComponent);
        this.mIcon = icon;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
