/*
 * Holds the image, title and subtitle views of an agenda card and the bound model, and leaves
 * binding that model to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import agenda.AgendaChannelViewModel;

/** Binding base for agenda card feature screen data. */
public abstract class CardBinding extends S1.GeneratedBindingBase {
    public AgendaChannelViewModel cardModel;
    public final ImageView imageView;

    public final TextView subtitleView;
    public final TextView titleView;

    public CardBinding(androidx.databinding.DataBindingComponent component, View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(2, root, component);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The constructor does not set cardModel, so how the model is stored and when the views
     * refresh is up to the concrete subclass.
     */
    public abstract void setCardModel(AgendaChannelViewModel cardModel);
}
