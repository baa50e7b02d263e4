/*
 * Runs once as a coroutine for a magazine detail fragment. It picks a title, builds the top
 * navigation bar config from the view model's style provider, and posts it to the view model's
 * navBarConfig. A bookmarks button is appended when the article's bookmark feature allows it. It
 * then updates the article's router and, if the view model has a state, observes it for the
 * fragment's view. invoke builds a fresh instance through create and runs invokeSuspend straight
 * through without suspending.
 */
package app.article;

import app.lambda.ObjectRef;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.LorvaTo;

import utils.DrawableUtils;

import app.wizard.TopBarPage;

import app.channelfilter.ChannelType;

import app.style.IconSource;

import app.json3.JsonMaps;

import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Map;

import app.navbar.IconButton;
import app.navbar.NavigationBarConfig;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LiveData;

public final class ArticleDetailMagazineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ArticleDetailMagazineFragment fragment;

  public ArticleDetailMagazineCoroutine(ArticleDetailMagazineFragment fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ArticleDetailMagazineCoroutine(fragment, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // The scope argument is cast even though create ignores it, so a first argument that is not a
    // CoroutineScope throws ClassCastException.
    return ((ArticleDetailMagazineCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    kotlin.ResultKt.throwOnFailure(result);//throw on fail
    Unit unit = null;
    LorvaTo article = fragment.viewModel.article;
    Map<String, ?> params = fragment.viewModel.params;
    String titleParam = null;
    // Title order: the "title" param, then the parent channel's tag, then the article tag, then
    // the cached title. A params map without "title" also falls through.
    if (params == null || (titleParam = (String) JsonMaps.valueAtPath("title", params, true).getAs(String.class, true)) == null) {
      // Only a ChannelContext parent supplies a tag. Any other parent, or a ChannelContext with a
      // null tag, falls back to the article's own tag.
      ChildContext parentAbs = article.parent;
      ChannelContext parentContext = parentAbs instanceof ChannelContext ? (ChannelContext)parentAbs : null;
      if (parentContext != null) {
        titleParam = parentContext.getTag();
      }
      if (titleParam == null) {
        titleParam = article.getTag();
        if (titleParam == null) {//try title
          titleParam = article.getCachedTitle();
        }
      }
    }
    // This base config is published unchanged when no bookmarks button is added, and is copied
    // when one is.
    NavigationBarConfig config = TopBarPage.buildConfig(fragment.viewModel.styleProvider,
        titleParam,
        false,
        null,
        false,
        30);
    // Defaults to true, so an enabled feature with no config, or with no Boolean
    // showBookmarksButton entry, still shows the button.
    boolean showBookmarksButton = true;
    ChildContext parent = article.parent;
    ChannelContext chParent = parent instanceof ChannelContext ? (ChannelContext)parent : null;
    Channel channel;
    // The category is null when the parent is not a ChannelContext or has no channel, and a null
    // category never equals the bookmarks category.
    String channelCategory = chParent != null && (channel = chParent.channel) != null ? channel.getCategory() : null;
    ChannelType bookmarksType = ChannelType.BOOKMARKS;
    boolean isBookmarksChannel = "bookmarks_channel".equals(channelCategory);
    // Articles in a bookmarks channel, or with the bookmark feature off, get the base config with
    // no bookmarks button.
    if (!isBookmarksChannel && article.bookmarkFeature().isEnabled()) {
      Map settings = article.bookmarkFeature().getFeatureConfig();
      if (settings != null) {
        Boolean showButtonParam = (Boolean) JsonMaps.valueAtPath("showBookmarksButton", settings, true).getAs(Boolean.class, true);
        if (showButtonParam != null) {
          showBookmarksButton = showButtonParam;
        }
      }
      if (showBookmarksButton) {
        IconButton bookmarksButton = new IconButton(
                IconSource.BOOKMARKS,
                null,
                "bookmarks",
                null,
                null,
                new ObjectRef(fragment.viewModel, 4),
                122);
        // CollectionsKt.plus returns a new list with the bookmarks button last, so config's own
        // buttons stay unchanged and only the copy is published.
        DrawableUtils.setValue(fragment.viewModel.navBarConfig, NavigationBarConfig.copy(config, null, null,
                CollectionsKt.plus(config.buttons, bookmarksButton)
                , false, 2031));
      } else {
        DrawableUtils.setValue(fragment.viewModel.navBarConfig, config);
      }
    } else {
      DrawableUtils.setValue(fragment.viewModel.navBarConfig, config);
    }
    // The tab bar is shown (the router's update) before the observer is registered.
    article.getRouter().update();
    LiveData state = fragment.viewModel.state;
    // state stays null until the view model's setPagedItems has run. In that case no observer is
    // added and null is returned instead of Unit.
    if (state != null) {
      // Observing with the view lifecycle owner ties the observer to the fragment's view rather
      // than to the fragment. Each value goes to ObjectRef.invoke, because kind 0 selects that
      // cast in ObserverWrapper.
      state.observe(fragment.getViewLifecycleOwner(), new ObserverWrapper(new ObjectRef(fragment, 3), 0));
      unit = Unit.INSTANCE;
    }
    return unit;
  }
}
