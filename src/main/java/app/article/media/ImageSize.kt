package app.article.media

/**
 * The width classes of an article image: an image takes the first class whose limit is above its
 * width (so the constants stay in increasing order), and XLARGE above them all. The classes up to
 * 140 px are small ones, whose container keeps the image's own width.
 */
enum class ImageSize(@JvmField val maxWidth: Int, @JvmField val cssClass: String) {
    TINY(70, "tiny"),
    SMALL(140, "small"),
    MEDIUM(400, "medium"),
    LARGE(800, "large"),
    XLARGE(1600, "xlarge");

    companion object
}
