package app.article;

import app.search2.LorvaTo;

import androidx.lifecycle.LiveData;

import java.util.Map;

import app.media4.BaseAnalyticsViewModel;

import app.style.StyleProvider;

import androidx.lifecycle.MediatorLiveData;

import app.json3.JsonMaps;

public final class ArticleDetailViewModel extends BaseAnalyticsViewModel {
  public LiveData state;
  /** The page state, under the name the magazine detail publishes its navigation bar by. */
  public final androidx.lifecycle.MutableLiveData navBarConfig = pageState;
  public LorvaTo selectedArticle;
  public final LorvaTo article;
  public final Map<String, ?> params;
  public final StyleProvider styleProvider;

  public ArticleDetailViewModel(LorvaTo article, Map<String, ?> params) {
    super(article);
    this.article = article;
    this.params = params;
    // The style map is read from "style" in params; null params give a null style map.
    styleProvider = new StyleProvider(article,
        params != null ? (Map) JsonMaps.valueAtPath("style", params, true).getAs(Map.class, true) : null);
  }

  /** The magazine's pages are its state, which the magazine detail observes, under the name its setup sets them by. */
  public final LiveData getPagedItems() {
    return state;
  }

  public final void setPagedItems(LiveData pages) {
    MediatorLiveData pagesState = new MediatorLiveData();
    pagesState.addSource(pages, pagesState::setValue);
    state = pagesState;
  }
}
