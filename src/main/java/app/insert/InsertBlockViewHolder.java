/*
 * Grid cell for an image insert. The constructor reads two layout hints once from the insert's
 * getParams(): "spanFullWidth" (default false) and "columnSpan" (default 2). The layout is always
 * cell_image_insert. Later, bind reads a "link" from the holder's own params and launches a view
 * action for the parsed URL.
 */
package app.insert;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import android.view.View;

import app.json3.JsonMaps;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.wizard.TopBarPage;

import com.renmetix.tzorg.R;

import insert.InsertBase;
import insert.InsertItem;

import java.util.Map;

public final class InsertBlockViewHolder extends InsertItem {
    /**
     * Number of columns the cell spans. It is 2 unless the params carry "columnSpan", and that
     * value is used as given, with no range check.
     */
    public final int columnSpan;
    public final InsertBlockItem insert;
    public final int layoutRes;
    public final boolean spanFullWidth;

    public InsertBlockViewHolder(InsertBlockItem insertBlockItem, ChildContext childContext, Map<String, ? extends Object> map) {
        super(insertBlockItem, childContext, map);
        Intrinsics.checkNotNullParameter(insertBlockItem, "insert");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.insert = insertBlockItem;
        Map<String, Object> params = insertBlockItem.getParams();
        Boolean bool;
        boolean z;
        // Falls back to false when the insert has no params, when the key is missing or when the
        // cast yields null. For example, {"spanFullWidth": true} gives true and {} gives false.
        if (params != null && (bool = (Boolean) JsonMaps.valueAtPath("spanFullWidth", params, true).cast(Boolean.class, true)) != null) {
            z = bool;
        } else {
            z = false;
        }
        this.spanFullWidth = z;
        Map<String, Object> params2 = insertBlockItem.getParams();
        Integer num;
        int i;
        // No params, or a null result from asInteger, gives 2 columns. For example, {"columnSpan":
        // 1} gives 1.
        if (params2 != null && (num = JsonMaps.valueAtPath("columnSpan", params2, true).asInteger()) != null) {
            i = num;
        } else {
            i = 2;
        }
        this.columnSpan = i;
        this.layoutRes = R.layout.cell_image_insert;
    }

    @Override
    public final InsertBase getInsert() {
        return this.insert;
    }

    @Override
    public final StyleResolver createViewState() {
        // A new view state is built on every call, from this holder's context and its current
        // style.
        return new TopBarPage(this.context, getStyle(), 2);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final boolean isVisible() {
        // isVisible reports the spanFullWidth hint, so a cell without that key reports false.
        return this.spanFullWidth;
    }

    /** The image's description, read by its binding (ItemBinding2): the insert's title. */
    public final String getContentDescription() {
        return this.insert.createViewState();
    }

    @Override
    public final int getColumnCount() {
        return this.columnSpan;
    }

    @Override
    public final void bind(View view) {
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        // The link is read from this holder's params, not from the insert's getParams().
        Map<String, Object> params = getParams();
        if (params != null) {
            str = (String) JsonMaps.valueAtPath("link", params, true).cast(String.class, false);
        } else {
            str = null;
        }
        // Nothing happens on click-binding when "link" is missing or HttpUrl.parse returns null for it.
        if (str != null) {
            okhttp3.HttpUrl link = okhttp3.HttpUrl.parse(str);
            if (link != null) {
                // The coroutine runs in GlobalScope rather than a scope tied to the view. It
                // captures this holder, the parsed URL and the bound view.
                BuildersKt.launch(GlobalScope.INSTANCE, null, new ViewActionCoroutine(this, link, view, null), 3);
            }
        }
    }
}
