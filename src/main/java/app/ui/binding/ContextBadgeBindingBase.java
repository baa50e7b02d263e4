package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding base of the context badge card (ContextBadgeBinding): the card, the included badge, the
 * overlay, the title and the image, and the two variables (1 the framed item, 6 the card style),
 * which the binding casts where it reads them.
 */
public abstract class ContextBadgeBindingBase extends S1.GeneratedBindingBase {
    public final View mCard;
    public final S1.GeneratedBindingBase mBadge;
    public final View mOverlay;
    public final TextView mTitle;
    /** The picture's frame, a card so that it takes the style's corner radius. */
    public final CardView mImage;
    public Object mItem;
    public Object mStyle;

    protected ContextBadgeBindingBase(Object bindingComponent, View root, View card, S1.GeneratedBindingBase badge, View overlay, TextView title, View image) {
        // Observed: the badge icon URL holder (0) and the included badge binding (1).
        super(2, root, bindingComponent);
        mCard = card;
        mBadge = badge;
        mOverlay = overlay;
        mTitle = title;
        mImage = (CardView) image;
    }
}
