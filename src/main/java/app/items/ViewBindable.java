package app.items;

import android.view.View;

/** An item that a tap on its view hands on to: bind runs the item's action for that view. */
public interface ViewBindable {
    void bind(View view);
}
