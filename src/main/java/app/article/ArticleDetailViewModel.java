package app.article;

import app.search2.LorvaTo;

import java.util.Map;

import app.media4.BaseAnalyticsViewModel;

import app.style.StyleProvider;

import app.network.i_2;

import app.json3.JsonMaps;

public final class ArticleDetailViewModel extends BaseAnalyticsViewModel {
  public i_2 state;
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
