/*
 * Style resolver for ad sections: it passes the child context and style map to StyleResolver with
 * no third argument, and it always reports SectionType.AD as its section type.
 */
package app.ad;

import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleResolver;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class AdContent extends StyleResolver {
    public final SectionType sectionType = SectionType.AD;

    public AdContent(ChildContext context, Map map) {
        super(context, map, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
