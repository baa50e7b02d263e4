package app.style;

/** The kind of list cell an item is shown in. */
public enum CellType {
    ARTICLE_CARD, ARTICLE_CELL, ARTICLE_ROW, BULLETIN, COMPACT_ARTICLE_CELL, SOCIAL, SOCIAL_CELL
}
