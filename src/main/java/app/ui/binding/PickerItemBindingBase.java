package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.decoration.BlockContentStyle;
import app.media4.BaseAnalyticsViewModel;

/**
 * The views of the blocked content layout (blocked_content_view) and the view model and
 * BlockContentStyle they show; PickerItemBinding binds them, ArticleScreenBinding includes it.
 */
public abstract class PickerItemBindingBase extends BindingBase {
    public final Button action;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public BaseAnalyticsViewModel viewModel;
    public BlockContentStyle details;

    public PickerItemBindingBase(Object bindingComponent, View root, Button action, ImageView icon, TextView subtitle, TextView title) {
        // One observed field: the view model's loading state.
        super(1, root, (BindingComponent) bindingComponent);
        this.action = action;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setViewModel(BaseAnalyticsViewModel viewModel);

    public abstract void setDetails(BlockContentStyle details);
}
