package app.mentions

/**
 * A marked portion of content text (a mention or a URL).
 *
 * @property indices where the marked portion begins and ends within the source content text.
 */
abstract class MetaEntity {
    abstract val indices: List<Int>
}
