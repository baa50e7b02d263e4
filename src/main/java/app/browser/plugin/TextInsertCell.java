/*
 * Presents an articles block as a text insert cell. Title and footer text are resolved through the
 * settings manager's lookupProject, and the column span comes from the block's params. Binding
 * runs the block's action: "login" starts a plugin coroutine on the main dispatcher, and "url"
 * parses the "link" param into an HttpUrl for a plugin init coroutine. Both coroutines are
 * launched in GlobalScope, so they are not tied to the view.
 */
package app.browser.plugin;

import android.view.View;

import app.articles.ArticlesBlock;

import com.renmetix.tzorg.R;

import app.search2.ChildContext;

import insert.InsertBase;
import insert.InsertItem;

import java.util.Map;

import app.json3.JsonMaps;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.HttpUrl;

import urls.UrlParser;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TextInsertCell extends InsertItem {
    /**
     * The same block is also handed to the superclass; keeping it here with its concrete type lets
     * getInsert, getTitle2 and bind read block fields directly.
     */
    public final ArticlesBlock insert;
    public final int layoutId;

    public TextInsertCell(ArticlesBlock articlesBlock, ChildContext childContext) {
        super(articlesBlock, childContext, null);
        this.insert = articlesBlock;
        this.layoutId = R.layout.cell_text_insert;
    }

    @Override // insert.InsertItem
    public InsertBase getInsert() {
        return this.insert;
    }

    @Override // insert.InsertItem
    public String getTitle2() {
        String body = this.insert.getBody();
        if (body != null) {
            // Trimming happens after the lookup, so whitespace in the resolved text is also
            // removed; a null body gives null, not an empty title.
            return StringsKt.trim(getContext().getSettingsManager().lookupProject(body)).toString();
        }
        return null;
    }

    @Override // insert.InsertItem
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override // insert.InsertItem
    public boolean isVisible() {
        return true;
    }

    @Override // insert.InsertItem
    public int getColumnCount() {
        Map params = this.insert.getParams();
        Integer integer;
        // The result is 99 when the block has no params or "columnSpan" does not resolve to an
        // integer; for example, params {columnSpan: 2} give 2.
        if (params == null || (integer = JsonMaps.valueAtPath("columnSpan", params, true).getInteger()) == null) {
            return 99;
        }
        return integer.intValue();
    }

    @Override // insert.InsertItem
    public String getFooter() {
        String footerText = this.insert.getFooterText();
        if (footerText != null) {
            return getContext().getSettingsManager().lookupProject(footerText);
        }
        return null;
    }

    @Override // insert.InsertItem
    public void bind(View view) {
        ArticlesBlock articlesBlock = this.insert;
        String action = articlesBlock.getAction();
        if (Intrinsics.areEqual(action, "login")) {
            GlobalScope globalScope = GlobalScope.INSTANCE;
            BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PluginStartCoroutine(this, null));
        } else if (Intrinsics.areEqual(action, "url")) {
            Map params = articlesBlock.getParams();
            if (params != null) {
                String str = (String) JsonMaps.valueAtPath("link", params, true).cast(String.class, true);
                // A missing link, or one UrlParser cannot parse, ends the bind without launching
                // anything.
                if (str == null) {
                    return;
                }
                HttpUrl articleLink = UrlParser.parse(str);
                if (articleLink == null) {
                    return;
                }
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PluginInitCoroutine(this, articleLink, null));
            }
        } else {
            articlesBlock.getAction();
        }
    }
}
