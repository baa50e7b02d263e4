/*
 * List cell for an AdItem. At construction it resolves an accessibility description for the banner
 * from the node's translator, falling back to a bundled string resource. createViewState picks
 * AdPluginContent for AD_PLUGIN ads and plain AdContent for every other ad type, and both get the
 * cell's context and style map. The cell always uses the cell_ad_insert layout.
 */
package app.ad;

import app.insert.AdType;
import insert.InsertBase;
import insert.InsertItem;
import app.main.AppComponent;
import app.search2.AdNode;
import app.search2.ChildContext;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdInsertCell extends InsertItem {
    public final AdItem adItem;
    public final String contentDescription;
    public final int layoutRes;

    public AdInsertCell(AdItem insert2, AdNode node) {
        super(insert2, node, null);
        Intrinsics.checkNotNullParameter(insert2, "insert");
        this.adItem = insert2;
        // The translator comes from the node. A null lookup means no translated text exists, so
        // the advertisement_banner string from the app component's context is used instead.
        Translator translator = node.getSettingsManager();
        StringKey key = StringKey.OK;
        String description = translator.lookup("contentDescriptions.advertisementBanner");
        if (description == null) {
            description = ((AppComponent) node.getRoot().services.component).context.getString(R.string.advertisement_banner);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        }
        this.contentDescription = description;
        this.layoutRes = R.layout.cell_ad_insert;
    }

    @Override
    public final InsertBase getInsert() {
        return this.adItem;
    }

    @Override
    public final StyleResolver createViewState() {
        AdType adType = this.adItem.adType;
        AdType pluginType = AdType.AD_PLUGIN;
        ChildContext context = this.context;
        AdContent adContent;
        // The choice rests only on the item's ad type. Both branches read getStyle afresh, so the
        // view state reflects the style at the time of the call.
        if (adType == pluginType) {
            Map params = getStyle();
            Intrinsics.checkNotNullParameter(context, "context");
            adContent = new AdPluginContent(context, params);
        } else {
            Map params2 = getStyle();
            adContent = new AdContent(context, params2);
        }
        return adContent;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final String getDescription() {
        // Fixed English text, separate from the translated contentDescription field.
        return "Advertisement";
    }
}
