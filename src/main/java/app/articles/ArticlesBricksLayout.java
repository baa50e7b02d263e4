/*
 * Describes the grid layout style for a bricks section. Its section type is fixed to CAROUSEL and
 * its layout type to BRICKS_SECTION. Its preferred column span comes from the
 * PREFERRED_COLUMN_SPAN property, read when the object is constructed.
 */
package app.articles;

import app.decoration.GridLayoutBase;
import app.gallery.LayoutType;
import kotlin.jvm.internal.Intrinsics;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;

import java.util.Map;

public final class ArticlesBricksLayout extends GridLayoutBase {
    public final LayoutType displayType;
    public final int columnCount;
    /**
     * The section type (CAROUSEL) and the layout type (BRICKS_SECTION) are separate fixed values,
     * each reported by its own getter.
     */
    public final SectionType layoutType = SectionType.CAROUSEL;

    public ArticlesBricksLayout(ChildContext context, Map map) {
        super(context, map);
        Intrinsics.checkNotNullParameter(context, "context");
        this.displayType = LayoutType.BRICKS_SECTION;
        // Read once at construction. The default is 3 columns, and there
        // is no clamp, so 0 or a negative passes through.
        Integer configured = getIntegerProperty(StyleKey.PREFERRED_COLUMN_SPAN);
        this.columnCount = configured != null ? configured.intValue() : 3;
    }

    @Override
    public final int getPreferredColumnSpan() {
        // Returns the value cached at construction, so later changes to the property are not seen
        // here.
        return this.columnCount;
    }

    @Override
    public final SectionType getSectionType() {
        return this.layoutType;
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.displayType;
    }
}
