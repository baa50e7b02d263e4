package app.searchresults;

import androidx.lifecycle.ViewModel;
import app.search2.SearchEngineContext;
import app.search4.SearchViewModel;

import java.util.Map;

/**
 * The view model of one search engine's results page: the search screen's view model, the
 * engine's context and the parameters that the navigation arguments carry (null without any).
 */
public final class SearchResultsViewModel extends ViewModel {
    public final SearchViewModel searchViewModel;
    public final SearchEngineContext engineContext;
    public final Map params;

    public SearchResultsViewModel(SearchViewModel searchViewModel, SearchEngineContext engineContext, Map params) {
        this.searchViewModel = searchViewModel;
        this.engineContext = engineContext;
        this.params = params;
    }
}
