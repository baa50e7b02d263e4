package app.gallery;

/** How a list or grid of content lays out its items; the style's name for each is its value. */
public enum LayoutType {
    ROWS("rows"),
    COLUMNS("columns"),
    BAR("bar"),
    BAR_VERTICAL("barVertical"),
    TABS("tabs"),
    COMPACT_GRID("compactGrid"),
    FLEX_BOX("flexBox"),
    REVERSED_LINEAR("reversedLinear"),
    SECTION("section"),
    BRICKS_SECTION("bricksSection"),
    CAROUSEL("carousel"),
    ARTICLES_CAROUSEL("articlesCarousel"),
    BULLETIN_CAROUSEL("bulletinCarousel");

    public static final Companion Companion = new Companion();

    public final String value;

    LayoutType(String value) {
        this.value = value;
    }

    /** The type of the given name, or null when no type has that name. */
    public static LayoutType fromValue(String value) {
        for (LayoutType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /** The companion of the type's static members. */
    public static final class Companion {
        private Companion() {
        }
    }
}
