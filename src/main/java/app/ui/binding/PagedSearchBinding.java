/*
 * Declares the views of a paged list screen with a search field and pull-to-refresh, plus a
 * bindable BirthdaysViewModel. A subclass implements setRowsModel to bind them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.grid.PagedRowsView;

import app.birthdays.BirthdaysViewModel;

public abstract class PagedSearchBinding extends S1.GeneratedBindingBase {
	
	@NonNull
	public final PagedRowsView grid;
	
	@NonNull
	public final SearchView searchView;
	
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;
	@Bindable
	public BirthdaysViewModel rowsModel;
	
	/**
	 * The pagedSearch argument is stored in the field grid. The base constructor takes the count
	 * first and the binding component last.
	 */
	public PagedSearchBinding(DataBindingComponent _bindingComponent, View _root, PagedRowsView pagedSearch, SearchView searchView, SwipeRefreshLayout swipeRefresh) {
		super(3, _root, _bindingComponent);
		this.grid = pagedSearch;
		this.searchView = searchView;
		this.swipeRefresh = swipeRefresh;
	}
	
	public abstract void setRowsModel(@Nullable BirthdaysViewModel workOrdersModel);
}
