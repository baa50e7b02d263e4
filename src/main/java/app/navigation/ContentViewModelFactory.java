/*
 * Supplies saved-state-aware view models for a ContentFragment. Whatever key or class is asked
 * for, create returns a new ArticleDetailViewModel built from the app component, a
 * ConfigComponentFactory wrapping it, and the SavedStateHandle.
 */
package app.navigation;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.renmetix.androidcore.content.ContentFragment;

import app.main.AppComponent;
import app.config.ConfigComponentFactory;

public final class ContentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final AppComponent appComponent;

    public ContentViewModelFactory(ContentFragment contentFragment, AppComponent appComponent) {
        // Passing null places no default arguments into each SavedStateHandle.
        super(contentFragment, null);
        this.appComponent = appComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle savedState) {
        return new ArticleDetailViewModel(new ConfigComponentFactory(this.appComponent), this.appComponent, savedState);
    }
}
