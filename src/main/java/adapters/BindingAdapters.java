/*
 * Static binding-adapter methods that forward each call to a ViewUtils method of a different name,
 * keeping no state of their own. Most pass their arguments straight through in the same order.
 * setIcon is the only one that also fills in an argument itself.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.style.LocalImageResource;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

/** The binding adapters under the names the bindings call: each hands on to ViewUtils. */
public final class BindingAdapters {
    /**
     * The private constructor keeps the class to its static methods, with no instances.
     */
    private BindingAdapters() {
    }

    public static void loadImage(ImageView view, String url, LocalImageResource placeholder, Integer size,
            Boolean centerCrop, Integer overrideColor, boolean resize, boolean full) {
        // The boxed size, centerCrop and overrideColor may be null and are handed on as they are.
        ViewUtils.loadImageUrl(view, url, placeholder, size, centerCrop, overrideColor, resize, full);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        ViewUtils.setClickListenerIfNotNull(view, listener);
    }

    public static void setVisible(View view, boolean visible) {
        ViewUtils.setVisible(view, visible);
    }

    public static void setIcon(ImageView view, LocalImageResource image, int color) {
        // ViewUtils' second argument is always null here, so binding callers cannot supply it.
        ViewUtils.setIconImage(view, null, image, color);
    }

    public static void setTextStyle(TextView view, TextStyle style) {
        ViewUtils.applyTextStyle(view, style);
    }

    public static void setQueryTextListener(SearchView view, SearchView.OnQueryTextListener listener) {
        ViewUtils.setQueryTextListener(view, listener);
    }

    public static void setSearchTextStyle(SearchView view, TextStyle style) {
        ViewUtils.setSearchTextStyle(view, style);
    }

    public static void setSearchTint(SearchView view, int color) {
        ViewUtils.tintSearchIcons(view, color);
    }
}
