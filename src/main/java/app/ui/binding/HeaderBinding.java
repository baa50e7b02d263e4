/*
 * Abstract binding that holds a header's image, title and subtitle views plus the
 * ConversationListViewModel they show; a concrete subclass implements setViewModel() and the bind
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.conversations.ConversationListViewModel;

public abstract class HeaderBinding extends S1.GeneratedBindingBase {

   public final ImageView imageView;
   public final TextView subtitleView;
   public final TextView titleView;
   public ConversationListViewModel mViewModel;

   public HeaderBinding(androidx.databinding.DataBindingComponent component, View root, ImageView image, TextView title, TextView subtitle) {
      // Passes 1, the root and the component to the base, then stores the three views as given.
      super(1, root, component);
      this.imageView = image;
      this.titleView = title;
      this.subtitleView = subtitle;
   }

   public abstract void setViewModel(ConversationListViewModel viewModel);
}
