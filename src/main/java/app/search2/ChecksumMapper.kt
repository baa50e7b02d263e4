package app.search2

import app.channelfilter.ArticleBase
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * Maps an article's stored state to a checksum that changes only when what its page shows
 * changes: kind 0 the stored article row to its content checksum (like and comment counts left
 * out), kind 1 the author's stored profile to its basic-info checksum. A missing row gives null.
 */
class ChecksumMapper(
    private val article: LorvaTo,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as ArticleBase?)?.article?.getContentChecksum()
        else -> (value as Profile?)?.basicInfoChecksum
    }
}
