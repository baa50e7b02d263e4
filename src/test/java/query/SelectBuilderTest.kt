package query

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SelectBuilderTest {
    @Test
    fun clausesComeOutInSqlOrderWithArgsInPlaceholderOrder() {
        val tags = SelectBuilder("channeltag", "DISTINCT channelId").apply { whereValue("tech", "tag = ?") }
        val builder = SelectBuilder("article").apply {
            setLimit(5)
            orderBy("sort", true)
            orderBy("cdate", false)
            whereValue(3, "channelId = ?")
            whereIn("source", listOf(7, 9))
            whereSubquery("channelId IN", tags)
            whereValue(null, "read = 0")
            innerJoin("channel", "channel.id = article.channelId")
            groupByArticle()
        }
        val query = builder.build()
        assertEquals(
            "SELECT article.* FROM article INNER JOIN channel ON channel.id = article.channelId " +
                "WHERE channelId = ? AND source IN (?,?) AND channelId IN (SELECT DISTINCT channelId FROM channeltag WHERE tag = ?) " +
                "AND read = 0 GROUP BY article.id ORDER BY sort ASC, cdate DESC LIMIT 5",
            query.sql
        )
        assertEquals(listOf<Any>(3, 7, 9, "tech"), builder.args)
        assertEquals(4, query.argCount)
    }

    @Test
    fun limitAndGroupCanBeSetOnce() {
        val builder = SelectBuilder("article").apply { setLimit(1); groupByArticle() }
        assertThrows(IllegalStateException::class.java) { builder.setLimit(2) }
        assertThrows(IllegalStateException::class.java) { builder.groupByArticle() }
        assertEquals("SELECT article.* FROM article GROUP BY article.id LIMIT 1", builder.build().sql)
    }
}
