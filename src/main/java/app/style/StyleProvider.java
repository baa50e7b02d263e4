package app.style;

import app.search2.ChildContext;

import java.util.Map;

/**
 * The style of the magazine's article detail (the pager of articles): the DETAIL_MAGAZINE section
 * of the configuration, with the destination's own style on top.
 */
public final class StyleProvider extends StyleResolver {
    public StyleProvider(ChildContext context, Map customProperties) {
        super(context, customProperties, null);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.DETAIL_MAGAZINE;
    }
}
