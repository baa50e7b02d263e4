package cell;

import app.search2.ChildContext;
import app.style.CellType;
import app.style.SectionType;
import app.style.StyleResolver;

import java.util.Collections;
import java.util.Map;

/**
 * The style of a list cell: the cell's own style map over the context's theme, with defaults and
 * key overrides that each kind of cell gives. Its config section is the one named like its cell
 * type (ARTICLE_CELL), when there is one.
 */
public abstract class CellBase extends StyleResolver {

    public CellBase(ChildContext context, Map styles) {
        super(context, styles, null);
    }

    /** The kind of cell, which names its config section: an article cell unless a kind says. */
    public CellType getCellType() {
        return CellType.ARTICLE_CELL;
    }

    /** The kind of row that the cell is shown in: the cell's own kind unless a kind says. */
    public CellType getRowType() {
        return getCellType();
    }

    /** Default values by style key, below the theme and the cell's own styles. */
    public Map createDefaultStyles() {
        return Collections.emptyMap();
    }

    /** Keys read under another key's value (source key to the key whose value it takes). */
    public Map createStyleOverrides() {
        return Collections.emptyMap();
    }

    @Override
    public SectionType getSectionType() {
        for (SectionType type : SectionType.values()) {
            if (type.name().equals(getCellType().name())) {
                return type;
            }
        }
        return SectionType.NONE;
    }

    @Override
    public Map getBaseProperties() {
        return createDefaultStyles();
    }

    @Override
    public Map getOverrideProperties() {
        return createStyleOverrides();
    }
}
