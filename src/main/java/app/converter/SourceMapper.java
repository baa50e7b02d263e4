/*
 * Converts a source JSON object into a Source entity. It settles the source's kind string and
 * resolves it to a SourceType. A known code is matched first, then a set of built-in aliases, then
 * the caller's map of kind to code. Anything still unresolved, including a missing kind, falls
 * back to NORMAL. It also fills the label and the sort order.
 */
package app.converter;

import com.renmetix.androidcore.engine.conf.json.SourceJson;
import com.renmetix.androidcore.engine.database.entity.Source;

import java.util.Map;

import app.bootstrap.BootstrapHelper;
import app.sources.SourceType;
import kotlin.jvm.internal.Intrinsics;

public final class SourceMapper {
    public static Source toSource(SourceJson sourceJson, Map map) {
        Intrinsics.checkNotNullParameter(sourceJson, "json");
        // Use kind, else srckind, else srctype; an empty kind or srckind counts as missing.
        String str = sourceJson.getKind();
        if (str != null && str.length() == 0) {
            str = null;
        }
        if (str == null) {
            str = sourceJson.getSrckind();
            if (str != null && str.length() == 0) {
                str = null;
            }
            if (str == null) {
                // srctype is taken as it is, so an empty srctype is kept as an empty kind.
                str = sourceJson.getSrctype();
            }
        }
        SourceType type = null;
        if (str != null) {
            // A directly recognised code wins over the built-in aliases below.
            type = BootstrapHelper.findByCode(str);
            if (type == null) {
                // For example, "twitter-list" maps to TWEET and "socialwall" maps to REPORTER when
                // findByCode does not know them.
                switch (str) {
                    case "yammer":
                    case "yammer-group":
                        type = SourceType.YAMMER_POST;
                        break;
                    case "linkedin":
                    case "linkedin-group":
                        type = SourceType.LINKED_IN;
                        break;
                    case "twitter":
                    case "twitter-list":
                        type = SourceType.TWEET;
                        break;
                    case "facebook":
                    case "facebook-page-feed":
                        type = SourceType.FACEBOOK_POST;
                        break;
                    case "facebook-ad":
                        type = SourceType.FACEBOOK_AD;
                        break;
                    case "youtube-channel":
                        type = SourceType.YOUTUBE;
                        break;
                    case "instagram":
                        type = SourceType.INSTAGRAM;
                        break;
                    case "reporter":
                    case "reporter-full":
                    case "socialwall":
                        type = SourceType.REPORTER;
                        break;
                    default:
                        type = null;
                        break;
                }
            }
            // The caller's map, which may be null, is used only when neither the code nor an alias
            // matched. Its value is resolved as a code; a value that is not a known code leaves
            // the type unresolved.
            if (type == null && map != null && map.containsKey(str)) {
                String str2 = (String) map.get(str);
                if (str2 != null) {
                    type = BootstrapHelper.findByCode(str2);
                }
            }
            if (type == null) {
                type = SourceType.NORMAL;
            }
        } else {
            type = SourceType.NORMAL;
        }

        // A missing or empty label falls back to the name.
        String label = sourceJson.getLabel();
        if (label == null || label.length() == 0) {
            label = sourceJson.getName();
        }
        // The Source keeps the raw kind string, which may be null, next to the resolved type's
        // code.
        Source source = new Source(sourceJson.getId(), label, str, type.code);
        source.setSort(sourceJson.getSort());
        return source;
    }
}
