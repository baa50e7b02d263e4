package D5;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * Material's Snackbar under the shrunk name that the bookmarks screen's undo message builds it by
 * (chat.ui.SwitchLambda kind 1): f makes one that stays long, i is its layout (whose first child is
 * the content with the action button), g sets the action and h shows it.
 */
public final class k {
    public final Snackbar snackbar;
    public final ViewGroup i;

    public k(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i = (ViewGroup) snackbar.getView();
    }

    public static k f(View view, CharSequence text) {
        return new k(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public k g(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void h() {
        snackbar.show();
    }
}
