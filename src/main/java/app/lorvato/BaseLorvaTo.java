package app.lorvato;

/**
 * What a feed widget row reads of an article cell: the caption row (caption and meta text) and
 * the title column (title and description). lorvato.LorvaTo implements it.
 */
public interface BaseLorvaTo {
    /** The caption at the start of the caption row, or null for none. */
    String getCaption();

    /** The meta text at the end of the caption row. */
    String getMetaText();

    String getTitle();

    String getDescription();
}
