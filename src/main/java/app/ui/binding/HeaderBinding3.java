/*
 * Abstract header binding over an icon ImageView and two TextViews, with a BookmarksViewModel slot
 * that subclasses fill through setIconModel. The views arrive already resolved through the
 * constructor, which only stores them after passing 2, the root view and the component to its
 * superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.article.ui.BookmarksViewModel;
import app.databinding.BindingBase;
import app.databinding.BindingComponent;

public abstract class HeaderBinding3 extends S1.GeneratedBindingBase {
    public BookmarksViewModel iconModel;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public HeaderBinding3(BindingComponent component, View view, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(2, view, component);
        this.icon = imageView;
        this.title = titleView;
        this.subtitle = subtitleView;
    }

    public abstract void setIconModel(BookmarksViewModel iconModel);
}
