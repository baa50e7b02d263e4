/*
 * Style configuration for the article screen's tool bar: it reports the tool bar section type,
 * maps the bar and icon colour keys to their tool bar colour keys, and names the detail magazine
 * section as its base.
 */
package app.article3;

import app.search2.LorvaTo;
import app.style.NavigationBarStyle;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;

import java.util.Map;

public final class ArticleColorConfig extends NavigationBarStyle  {
	public final SectionType toolBarStyle = SectionType.TOOL_BAR;
	public final SectionType detailStyle = SectionType.DETAIL_MAGAZINE;

	public ArticleColorConfig(LorvaTo frag) {
		super(frag, null, null);
	}

	@Override
	public final SectionType getSectionType() {
		return toolBarStyle;
	}

	@Override
	public final Map getBaseProperties() {
		return kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair(StyleKey.BAR_COLOR, StyleKey.TOOL_BAR_COLOR),
				new kotlin.Pair(StyleKey.ICON_COLOR, StyleKey.TOOL_BAR_ICON_COLOR)});
	}

	@Override
	public final SectionType getBaseSectionType() {
		return detailStyle;
	}
}
