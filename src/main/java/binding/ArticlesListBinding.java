package binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.renmetix.tzorg.R;

import app.magazine2.ArticleListViewModel;

/**
 * Binding of fragment_articles_list (the mapper's kind 81): root (0) and the included master list
 * (1). The articles' view model is held for the master-detail setup.
 * Bits: 0x1 the view model, 0x2 everything.
 */
public final class ArticlesListBinding extends S1.GeneratedBindingBase {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(2);
    public long mDirtyFlags = -1L;
    public final MasterListBinding listBinding;
    public ArticleListViewModel viewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"master_list"}, new int[]{1}, new int[]{R.layout.master_list});
    }

    /** The mapper's form: it maps the views itself and then tags, links and invalidates. */
    public ArticlesListBinding(Object bindingComponent, View root, MasterListBinding listBinding) {
        super(0, root, bindingComponent);
        this.listBinding = listBinding;
    }

    public final void setViewModel(ArticleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        if (listBinding != null) {
            listBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return listBinding != null && listBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        if (listBinding != null) {
            listBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (listBinding != null) {
            listBinding.setLifecycleOwner(lifecycleOwner);
        }
    }
}
