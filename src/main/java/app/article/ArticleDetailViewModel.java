package app.article;

import app.search2.LorvaTo;

import java.util.Map;

import app.media4.BaseAnalyticsViewModel;

import app.style.StyleProvider;

import app.network.O_2;

import app.json3.JsonMaps;

public final class ArticleDetailViewModel extends BaseAnalyticsViewModel {
  public O_2 state;
  /** The page state, under the name the magazine detail publishes its navigation bar by. */
  public final app.network.V_2 navBarConfig = pageState;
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
}
