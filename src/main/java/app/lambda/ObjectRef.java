package app.lambda;

import android.view.View;

import androidx.paging.PagedList;
import androidx.viewpager2.widget.ViewPager2;

import app.article.ArticleDetailViewModel;
import app.article.ArticlePagerAdapter;
import app.article.ui.BookmarksViewModel;
import app.search2.LorvaTo;
import app.ui.binding.PagerLayoutBinding;

import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambdas that screens hand to live data as observers or mappers, chosen by kind:
 * 3 and 4 are the magazine article detail's (its pages, its bookmarks button), 13 the bookmarks'
 * (their query's rows), 27 the quiz's; the comments screen, which uses kind 14, adds its own.
 */
public final class ObjectRef extends Lambda<Object> implements Function1<Object, Object> {
    public final Object target;

    public final int kind;

    /** The wizard nav bar's forward and back callbacks when its config is given none: a click that does nothing. */
    public static final Function1 defaultForwardCallback = view -> Unit.INSTANCE;
    public static final Function1 defaultBackwardCallback = view -> Unit.INSTANCE;

    public ObjectRef(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 3: {
                // The magazine's pages reach its pager; once they are shown, the pager turns to the
                // article last shown, or else to the one the magazine was opened on.
                ArticleDetailMagazineFragment fragment = (ArticleDetailMagazineFragment) this.target;
                ArticlePagerAdapter adapter = fragment.getPagerAdapter();
                if (adapter == null) {
                    return Unit.INSTANCE;
                }
                PagedList pages = (PagedList) value;
                adapter.pager.submitList(pages, () -> {
                    ArticleDetailViewModel viewModel = fragment.viewModel;
                    LorvaTo shown = viewModel.selectedArticle != null ? viewModel.selectedArticle : viewModel.article;
                    List<LorvaTo> list = adapter.getCurrentList();
                    ViewPager2 pager = fragment.viewPagerRef.get();
                    for (int i = 0; pager != null && list != null && i < list.size(); i++) {
                        LorvaTo page = list.get(i);
                        if (page != null && page.isSameContext(shown)) {
                            pager.setCurrentItem(i, false);
                            break;
                        }
                    }
                });
                return Unit.INSTANCE;
            }
            case 4: {
                // The magazine's bookmarks button opens the bookmarks from the article's context.
                ArticleDetailViewModel viewModel = (ArticleDetailViewModel) this.target;
                viewModel.article.createRouter().openBookmarks((View) value, viewModel.article);
                return Unit.INSTANCE;
            }
            case 13:
                return ((BookmarksViewModel) this.target).rowsFor((String) value);
            case 27:
                // The quiz pager follows the view model's page index: swiping is off, so this is
                // how its pages change.
                ((PagerLayoutBinding) this.target).mPager.setCurrentItem(((Integer) value).intValue());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ObjectRef kind " + this.kind + " is not written yet");
        }
    }
}
