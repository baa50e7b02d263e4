/*
 * Lazy value factory for AdItem. One class serves several suppliers, chosen by the variant number.
 * Variant 0 checks whether the data map's "type" is "inline", variant 1 derives a 0-based page
 * index, and any other variant parses the ad's action into an HttpUrl. Each variant reads the
 * item's lazy fields when invoked, not when constructed, so it can be created before those fields
 * are assigned.
 */
package app.ad;

import app.json3.JsonMaps;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

import urls.UrlParser;

public final class AdSupplier extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Every value other than 0 and 1 falls to the action URL branch.
     */
    public final int variant;
    public final AdItem adItem;

    public AdSupplier(AdItem adItem, int i) {
        super(0);
        this.variant = i;
        this.adItem = adItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Map mp = (Map) this.adItem.dataMap.getValue();
                    // areEqual handles null, so a missing map or a missing type yields false
                    // instead of throwing.
                    return Intrinsics.areEqual(mp != null ? (String) JsonMaps.valueAtPath("type", mp, true).asType(String.class, true) : null, "inline");
                }
            case 1:
                {
                    Map mp2 = (Map) this.adItem.dataMap.getValue();
                    Integer index = null;
                    Integer page;
                    Number number;
                    if (mp2 != null && (page = JsonMaps.valueAtPath("page", mp2, true).asInteger()) != null) {
                        // Converts the 1-based page to 0-based. For example, page 3 gives 2.
                        number = page.intValue() - 1;
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        int intValue = number.intValue();
                        // Clamps negatives to 0, so page 0 or page -5 both give index 0. A missing
                        // map or page leaves the result null.
                        index = intValue < 0 ? 0 : intValue;
                    }
                    return index;
                }
            default:
                {
                    AdItem adItem = this.adItem;
                    AdInfo adInfo = (AdInfo) adItem.adInfo.getValue();
                    if (adInfo != null) {
                        String action = adInfo.action;
                        if (action != null) {
                            // A null from parse means the action text is not a usable URL, so
                            // control falls through to the second read.
                            HttpUrl link = UrlParser.parse(action);
                            if (link != null) {
                                return link;
                            }
                        }
                    }
                    // This second read returns whatever parse gives for the action, which may be
                    // null. With no adInfo or no action, the result is null.
                    AdInfo adInfo2 = (AdInfo) adItem.adInfo.getValue();
                    if (adInfo2 != null) {
                        String action2 = adInfo2.action;
                        if (action2 != null) {
                            return UrlParser.parse(action2);
                        }
                    }
                    return null;
                }
        }
    }
}
