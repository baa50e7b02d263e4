package app.style;

/** A spacing-dependent dimension of a style, in dp, with its value for each Spacing. */
public enum DimensionKey {
    CELL_PADDING_TOP(new SpacingValues(8f, 12f, 16f)),
    CELL_PADDING_BOTTOM(new SpacingValues(8f, 12f, 16f)),
    CELL_PADDING_LEFT(new SpacingValues(8f, 16f, 24f)),
    CELL_PADDING_RIGHT(new SpacingValues(8f, 16f, 24f)),
    CHANNELS_GRID_EDGE_PADDING(new SpacingValues(8f, 16f, 24f)),
    CHANNELS_GRID_HORIZONTAL_GAP(new SpacingValues(4f, 8f, 12f)),
    CHANNELS_GRID_VERTICAL_GAP(new SpacingValues(4f, 8f, 12f)),
    GRID_MAGAZINE_EDGE_PADDING(new SpacingValues(8f, 16f, 24f)),
    GRID_MAGAZINE_HORIZONTAL_GAP(new SpacingValues(4f, 8f, 12f)),
    GRID_MAGAZINE_VERTICAL_GAP(new SpacingValues(4f, 8f, 12f)),
    /** A factor of the font size, not dp. */
    HTML_LINE_HEIGHT(new SpacingValues(1.3f, 1.5f, 1.7f));

    public final SpacingValues values;

    DimensionKey(SpacingValues values) {
        this.values = values;
    }
}
