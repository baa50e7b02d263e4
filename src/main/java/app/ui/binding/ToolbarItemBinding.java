/*
 * Abstract binding shared by two toolbar item layouts, each with its own constructor. One maps a
 * text divider, a Space spacer and a text subtitle and passes 0 to the base; the other maps a
 * CardView divider, ArticleToolBarView subtitle and content views and passes 5. The fields are
 * typed broadly enough to hold either layout's views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import lorvato.LorvaTo;
import cell.ToolbarState;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class ToolbarItemBinding extends S1.GeneratedBindingBase {

    public final View dividerView;

    public final TextView titleView;

    public final View spacerView;

    public final LinearLayout contentLayout;

    public final View subtitleView;

    public final ImageView badgeView;
    public final ImageView iconView;
    /**
     * toolbarState and toolbarModel are public and set by neither constructor; they stay null
     * until assigned.
     */
    public ToolbarState toolbarState;

    public LorvaTo toolbarModel;
    public ToolbarItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleView, ImageView iconView, TextView dividerView, LinearLayout contentLayout, ImageView badgeView, Space spacerView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.spacerView = spacerView;
        this.subtitleView = subtitleView;
    }

    public ToolbarItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, CardView dividerView,
                              TextView titleView, ArticleToolBarView subtitleView,
                              ArticleToolBarView contentLayout, ImageView iconView,
                              View spacerView, ImageView badgeView) {
        super(5, _root, _bindingComponent);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // ArticleToolBarView is stored in the LinearLayout field, so it must be a LinearLayout
        // subclass for this to compile.
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.spacerView = spacerView;
        this.badgeView = badgeView;
    }



}
