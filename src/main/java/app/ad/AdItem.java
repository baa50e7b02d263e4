/*
 * Ad insert model built from a JSON-like map and registered under the "ads" key. It parses an
 * optional numeric id right away and defers everything else to lazy values. adInfo, adDetails and
 * dataMap come from QuestionProperties suppliers over the data; the action URL and page index come
 * from AdSupplier; the enabled flag comes from SwitchedFunction0. The AdSupplier variants read
 * dataMap and adInfo from this instance, so they work only once those fields are assigned.
 * createItem wraps the item and a new AdNode in an AdInsertCell.
 */
package app.ad;

import app.gallery.ContentItem;
import app.insert.AdType;
import insert.IdInsert;
import app.json3.JsonMaps;
import app.lambda2.SwitchedFunction0;
import app.search2.AdNode;
import app.search2.ChildContext;
import app.survey.QuestionProperties;
import app.work.CursorColumns;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AdItem extends IdInsert {
    public final AdType adType;
    public final Integer id;
    public final boolean isAdPlugin;
    public final Lazy adInfo;
    public final Lazy adDetails;
    public final Lazy actionUri;
    public final Lazy dataMap;
    public final Lazy pageIndex;
    public final Lazy enabled;

    public AdItem(Map data, ChildContext context, AdType adType) {
        super("ads", data, context);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.adType = adType;
        String idText = (String) JsonMaps.valueAtPath("id", data, true).asType(String.class, false);
        // A missing id stays null. A non-numeric id string makes Integer.parseInt throw
        // NumberFormatException, which fails construction.
        this.id = idText != null ? Integer.valueOf(Integer.parseInt(idText)) : null;
        this.isAdPlugin = adType == AdType.AD_PLUGIN;
        CursorColumns.lazy(new QuestionProperties(10, data));
        this.adInfo = CursorColumns.lazy(new QuestionProperties(9, data));
        this.adDetails = CursorColumns.lazy(new QuestionProperties(8, data));
        // Variant 2 parses adInfo's action into an HttpUrl. It runs only when first read, by which
        // time adInfo and dataMap are set.
        this.actionUri = CursorColumns.lazy(new AdSupplier(this, 2));
        this.dataMap = CursorColumns.lazy(new QuestionProperties(11, data));
        CursorColumns.lazy(new AdSupplier(this, 0));
        // Variant 1 turns the 1-based "page" value into a 0-based index clamped at 0, or null when
        // there is no page.
        this.pageIndex = CursorColumns.lazy(new AdSupplier(this, 1));
        this.enabled = CursorColumns.lazy(new SwitchedFunction0(context, 20, this));
    }

    @Override
    public final ContentItem createItem() {
        return new AdInsertCell(this, new AdNode(this, context));
    }

    @Override
    public final Integer getIndex() {
        // Forces the lazy page index, so the data map is read on the first call.
        return (Integer) this.pageIndex.getValue();
    }

    @Override
    public final boolean getTitle2() {
        return (Boolean) this.enabled.getValue();
    }

    @Override
    public final Integer hasSubtitle() {
        // Returns the id parsed in the constructor, which is null when the data had no id.
        return this.id;
    }
}
