package app.cell;

import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleResolver;

import java.util.Map;

/**
 * The style of a section cell, read from its JSON map without a theme. Where the cell's own
 * section type has no style value, the values of its fallback type apply (the style's base
 * section type).
 */
public abstract class BaseCell extends StyleResolver {
    public BaseCell(ChildContext context, Map customProperties) {
        super(context, customProperties, null);
    }

    /** The section type whose style values fill in for this cell's; none by default. */
    public SectionType getFallbackType() {
        return null;
    }

    @Override
    public SectionType getBaseSectionType() {
        return getFallbackType();
    }
}
