/*
 * Supplies ViewPager2 pages from a paged list held by an AsyncPagedListDiffer, reading the item
 * count and items from the differ. Each position gets a new ArticleDetailFragment whose arguments
 * carry the article and a request to hide the nav bar. List diffs run on a background pool shared
 * by every adapter instance.
 */
package app.article;

import app.adapters.RefreshListener;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.search2.LorvaTo;

public final class ArticlePagerAdapter extends FragmentStateAdapter {

  public final AsyncPagedListDiffer pager;

  public ArticlePagerAdapter(Fragment host, ArticleDiffCallback callback) {
    super(host.getChildFragmentManager(), host.getLifecycle());
    // Shared background executor for list diffing, created on first use
    synchronized (K2.DiffExecutor.sExecutorLock) {
      // The check and the creation sit under one lock, so concurrent constructions create a single
      // two-thread pool.
      if (K2.DiffExecutor.sDiffExecutor == null) {
        K2.DiffExecutor.sDiffExecutor = Executors.newFixedThreadPool(2);
      }
    }
    ExecutorService diffExecutor = K2.DiffExecutor.sDiffExecutor;
    pager = new AsyncPagedListDiffer(
        new RefreshListener(this, 19),
        new AsyncDifferConfig.Builder(callback).setBackgroundThreadExecutor(diffExecutor).build());
  }

  @Override
  public final int getItemCount() {
    return pager.getItemCount();
  }

  @Override
  public final Fragment createFragment(int position) {
    // A null item, such as a placeholder not yet loaded, yields a fragment with no arguments.
    LorvaTo lorvaTo = (LorvaTo)pager.getItem(position);
    ArticleDetailFragment fragment = new ArticleDetailFragment();
    if (lorvaTo != null) {
      lorvaTo.pageCreated = true;
      Boolean hideNavBar = Boolean.TRUE;
      Map map = MapsKt.mapOf(new Pair("hideNavBar", hideNavBar));
      Bundle bundle = new Bundle();
      // The variables map, here hideNavBar set to true, becomes a JSON string through
      // JsonCodec.encode and is stored beside the article's parcelable.
      bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(lorvaTo.getParcelable(), app.json3.JsonCodec.encode(map)));
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  /** The pages' current list, as the pager's differ holds it. */
  public final PagedList<LorvaTo> getCurrentList() {
    return (PagedList<LorvaTo>) pager.getCurrentList();
  }
}
