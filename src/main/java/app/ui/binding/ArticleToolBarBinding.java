/*
 * Holds the views of an inflated article toolbar layout as public final fields, together with a
 * presenter and a style that callers assign later. The two constructors accept different sets of
 * view types, and each assigns every one of the twelve view fields. The fields use broad types
 * such as View, ViewGroup and Object, so either constructor's arguments fit them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import app.gallery.ContentItem;
import app.style.StyleResolver;

public abstract class ArticleToolBarBinding extends S1.GeneratedBindingBase {
    public final View anchor;
    public final View actions;
    public final ViewGroup content;
    public final ImageView icon;
    public final ViewGroup image;
    /**
     * Declared as Object because the first constructor stores an ArticleDateBinding here and the
     * second stores a plain View.
     */
    public final Object page;
    public final View progress;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView toolbar;
    public final View footer;
    public final View header;
    /**
     * Neither constructor sets presenter or style, so both stay null until a caller assigns them.
     */
    public ContentItem presenter;
    public StyleResolver style;

    public ArticleToolBarBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View view,
            ImageView icon,
            TextView textView,
            ConstraintLayout object,
            ArticleDateBinding searchBinding,
            ConstraintLayout recyclerView,
            ImageView attachedStateListener,
            TextView viewByName,
            ConstraintLayout switchViewStub,
            ImageView linearLayout,
            TextView lottieAnimationView,
            TextView linearLayout2,
            TextView frameLayout, int nativeBindings) {
        // The base constructor receives 14 when nativeBindings equals 1 and 13 for any other
        // value. The second constructor always passes 5.
        super(nativeBindings == 1 ? 14 : 13, view, bindingComponent);
        this.icon = icon;
        this.title = textView;
        this.anchor = object;
        this.page = searchBinding;
        this.image = recyclerView;
        this.toolbar = attachedStateListener;
        this.subtitle = viewByName;
        this.content = switchViewStub;
        // The ImageView passed as linearLayout goes into progress, and the TextViews named
        // lottieAnimationView, linearLayout2 and frameLayout fill actions, footer and header.
        // Parameter names do not match the fields they feed.
        this.progress = linearLayout;
        this.actions = lottieAnimationView;
        this.footer = linearLayout2;
        this.header = frameLayout;
    }

    public ArticleToolBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout imageView, LinearLayout switchViewStub, ArticleToolBarView textView, TextView progressBar,
                                    LinearLayout attachedStateListener, View viewByName, ArticleToolBarView lottieAnimationView, ImageView linearLayout, LinearLayout frameLayout, View linearLayout2, TextView recyclerView, ImageView iconView) {
        super(5, view, bindingComponent);
        this.progress = imageView;
        this.actions = switchViewStub;
        // An ArticleToolBarView fills footer here, and a second one fills image below, while title
        // and subtitle take TextViews as in the first constructor.
        this.footer = textView;
        this.title = progressBar;
        this.header = attachedStateListener;
        this.anchor = viewByName;
        this.image = lottieAnimationView;
        this.icon = linearLayout;
        this.content = frameLayout;
        this.page = linearLayout2;
        this.subtitle = recyclerView;
        this.toolbar = iconView;
    }
}
