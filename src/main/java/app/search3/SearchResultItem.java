/*
 * Wraps one SearchResult as a content item tied to a search engine context, exposing its URL,
 * summary and title as display text and handing styling to a SearchResultCellDelegate. isSameItem
 * compares whole results while isContentSame compares only URLs, and bind hands the view work to a
 * coroutine.
 */
package app.search3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;


import app.converter.SearchResult;
import app.gallery.ContentItem;
import app.search2.ChildContext;
import app.search2.SearchEngineContext;
import app.style.StyleResolver;

import android.view.View;

import com.renmetix.tzorg.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SearchResultItem extends ContentItem {

    public final SearchResult searchResult;
    public final SearchEngineContext context;
    public final int layoutId = R.layout.cell_search_result_item;

    public SearchResultItem(SearchResult searchResult, SearchEngineContext context) {
        super(context, null, 4);
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.searchResult = searchResult;
        this.context = context;
    }

    @Override
    public final ChildContext getContext() {
        return this.context;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final boolean isSameItem(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity uses the result's equals, so two results with the same URL but other differing
        // fields count as different items.
        return other instanceof SearchResultItem && Intrinsics.areEqual(((SearchResultItem) other).searchResult, this.searchResult);
    }

    @Override
    public final boolean isContentSame(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the URL is compared, so a changed summary or title with the same URL still counts
        // as the same content.
        return other instanceof SearchResultItem && Intrinsics.areEqual(((SearchResultItem) other).searchResult.getUrl(), this.searchResult.getUrl());
    }

    @Override
    public final StyleResolver createViewState() {
        // A new delegate is made on each call, and each one translates its open description again.
        return new SearchResultCellDelegate(this.context);
    }

    @Override
    public final String getDescription() {
        return this.searchResult.getUrl();
    }

    @Override
    public final String getTitle2() {
        String summary = this.searchResult.getSummary();
        if (summary != null) {
            // Cuts to 500 chars before trimming, so leading blanks use up that budget: a 600-char
            // summary starting with 10 spaces keeps 490 visible chars.
            return StringsKt.trim(StringsKt.take(summary, 500)).toString();
        }
        return null;
    }

    @Override
    public final String getFooter() {
        // The result's title feeds the footer, while the summary above feeds getTitle2.
        String title = this.searchResult.getTitle();
        if (title != null) {
            return StringsKt.trim(StringsKt.take(title, 500)).toString();
        }
        return null;
    }

    @Override
    public final void bind(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs on GlobalScope, so bind returns before the job finishes and nothing in this class
        // cancels it if the view is reused.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchResultBindJob(this, view, null));
    }
}
