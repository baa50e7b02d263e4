package app.style;

import app.search2.ChildContext;
import app.wizard.TopBarPage;

import java.util.Map;

/**
 * The page style of the magazine's article detail (the pager of articles), as the other screens'
 * page styles stand on TopBarPage (kind 4): the DETAIL_MAGAZINE section of the configuration, with
 * the destination's own style on top.
 */
public final class StyleProvider extends TopBarPage {
    public StyleProvider(ChildContext context, Map customProperties) {
        super(context, customProperties, 4);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.DETAIL_MAGAZINE;
    }
}
