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

public abstract class ArticleDetailBinding extends S1.q_2 {
	
	@NonNull
	public final TextView titleTextView;
	
	@NonNull
	public final TextView subtitleTextView;
	
	@NonNull
	public final CircularImageView avatarView;
	
	@NonNull
	public final TextView dateTextView;
	
	@NonNull
	public final ImageView thumbnailImageView;
	
	@NonNull
	public final ArticleToolBarView toolbar;
	
	@NonNull
	public final LinearLayout contentLayout;
	
	@NonNull
	public final ImageView shareImageView;
	
	@NonNull
	public final ProgressBar progressBar;
	
	@NonNull
	public final View dividerView;
	
	@NonNull
	public final LinearLayout footerBar;
	
	@NonNull
	public final View footerDividerView;
	
	@NonNull
	public final ImageView bookmarkImageView;
	
	@NonNull
	public final TextView footerTitleTextView;
	
	@NonNull
	public final ImageView menuImageView;
	@Bindable
	public ReporterPostCell toolbarModel;
	@Bindable
	public EditableItem scrollModel;
	
	public ArticleDetailBinding(DataBindingComponent _bindingComponent, View _root, TextView titleTextView, TextView subtitleTextView,
	   CircularImageView avatarView, TextView dateTextView, ImageView thumbnailImageView, ArticleToolBarView toolbar,
	   LinearLayout contentLayout, ImageView shareImageView, ProgressBar progressBar, View dividerView,
	   LinearLayout footerBar, View footerDivider, ImageView bookmarkImageView, TextView footerTitleTextView, ImageView menuImageView) {
		// 7 is the number of observable slots reserved for the subclass. Views are stored exactly
		// as given; the footerDivider argument becomes footerDividerView.
		super(7, _root, _bindingComponent);
		this.titleTextView = titleTextView;
		this.subtitleTextView = subtitleTextView;
		this.avatarView = avatarView;
		this.dateTextView = dateTextView;
		this.thumbnailImageView = thumbnailImageView;
		this.toolbar = toolbar;
		this.contentLayout = contentLayout;
		this.shareImageView = shareImageView;
		this.progressBar = progressBar;
		this.dividerView = dividerView;
		this.footerBar = footerBar;
		this.footerDividerView = footerDivider;
		this.bookmarkImageView = bookmarkImageView;
		this.footerTitleTextView = footerTitleTextView;
		this.menuImageView = menuImageView;
	}
}
