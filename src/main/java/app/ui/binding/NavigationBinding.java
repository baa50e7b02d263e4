/*
 * Abstract binding for a screen with a BottomNavigationView, a FrameLayout and a ProgressBar, plus
 * an ArticleDetailViewModel slot that subclasses fill through setNavModel. The views arrive
 * already resolved; the constructor only stores them after passing 9, the root view and the
 * component to BindingBase. sNavIndex is always 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.navigation.ArticleDetailViewModel;

public abstract class NavigationBinding extends BindingBase {
    public static final int sNavIndex;
    public ArticleDetailViewModel navModel;
    public final BottomNavigationView navigation;
    public final FrameLayout frame;
    public final ProgressBar progressBar;

    static {
        sNavIndex = 0;
    }

    public NavigationBinding(BindingComponent component, View view, BottomNavigationView bottomNavigationView, FrameLayout frameLayout, ProgressBar progressBar) {
        super(9, view, component);
        this.navigation = bottomNavigationView;
        this.frame = frameLayout;
        this.progressBar = progressBar;
    }

    public abstract void setNavModel(ArticleDetailViewModel navModel);
}
