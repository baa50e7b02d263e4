/*
 * Holds final references to the views of an article detail layout, plus two public @Bindable model
 * fields, toolbarModel and scrollModel, that callers assign directly. The class is abstract, so an
 * instance only exists through a subclass that supplies every view to the constructor. Nothing in
 * this class reads the model fields or writes to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import cell.EditableItem;
import lorvato.ReporterPostCell;

public abstract class ArticleDetailBinding extends S1.GeneratedBindingBase {
	
	@NonNull
	public final TextView titleView;
	
	@NonNull
	public final TextView subtitleView;
	
	@NonNull
	public final CircularImageView avatarView;
	
	@NonNull
	public final TextView dateView;
	
	@NonNull
	public final ImageView thumbnailView;
	
	@NonNull
	public final ArticleToolBarView toolBar;
	
	@NonNull
	public final LinearLayout contentLayout;
	
	@NonNull
	public final ImageView shareIcon;
	
	@NonNull
	public final ProgressBar progressBar;
	
	@NonNull
	public final View dividerView;
	
	@NonNull
	public final LinearLayout footerLayout;
	
	@NonNull
	public final View footerDivider;
	
	@NonNull
	public final ImageView bookmarkIcon;
	
	@NonNull
	public final TextView footerText;
	
	@NonNull
	public final ImageView menuIcon;
	/**
	 * Mutable, with no setter in this class, so this class runs no code of its own when either
	 * model field is assigned.
	 */
	@Bindable
	public ReporterPostCell toolbarModel;
	@Bindable
	public EditableItem scrollModel;
	
	public ArticleDetailBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, TextView subtitleView,
	   CircularImageView avatarView, TextView dateView, ImageView thumbnailView, ArticleToolBarView toolBar,
	   LinearLayout contentLayout, ImageView shareIcon, ProgressBar progressBar, View dividerView,
	   LinearLayout footerLayout, View footerDivider, ImageView bookmarkIcon, TextView footerText, ImageView menuIcon) {
		// 7 is the number of observable slots reserved for the subclass. Views are stored exactly
		// as given; each view's field takes its parameter's name.
		super(7, _root, _bindingComponent);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.avatarView = avatarView;
		this.dateView = dateView;
		this.thumbnailView = thumbnailView;
		this.toolBar = toolBar;
		this.contentLayout = contentLayout;
		this.shareIcon = shareIcon;
		this.progressBar = progressBar;
		this.dividerView = dividerView;
		this.footerLayout = footerLayout;
		this.footerDivider = footerDivider;
		this.bookmarkIcon = bookmarkIcon;
		this.footerText = footerText;
		this.menuIcon = menuIcon;
	}
}
