/*
 * Declares the views of a grid screen layout (a StandardGridView, a coordinator layout, an overlay
 * view and a back-to-top button) and a bindable ChannelListViewModel. A subclass implements
 * setGridModel to bind them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.StandardGridView;

import app.channellist.ChannelListViewModel;

public abstract class GridScreenBinding extends ViewDataBinding {
	
	public static final int DEFAULT_STATE = 0;
	
	@NonNull
	public final StandardGridView gridLabel;
	
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	
	@NonNull
	public final View transparentView;
	
	@NonNull
	public final Button backToTopImageButton;
	@Bindable
	public ChannelListViewModel gridModel;
	
	public GridScreenBinding(DataBindingComponent _bindingComponent, View _root, StandardGridView gridLabel, CoordinatorLayout coordinatorLayout, View transparentView, Button backToTopImageButton) {
		// The last argument is the number of observable slots handed to ViewDataBinding, here two.
		super(_bindingComponent, _root, 2);
		this.gridLabel = gridLabel;
		this.coordinatorLayout = coordinatorLayout;
		this.transparentView = transparentView;
		this.backToTopImageButton = backToTopImageButton;
	}
	
	/**
	 * Abstract, so the concrete binding decides how the model reaches the views.
	 */
	public abstract void setGridModel(@Nullable ChannelListViewModel viewModel);
}
