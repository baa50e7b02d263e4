package app.inserts

import app.articles.ArticlesBlock
import app.search2.ChildContext
import com.renmetix.tzorg.R
import insert.InsertItem

/**
 * List cell of ArticlesBlock kind 5 (the insert type of ordinal 13): the login prompt of
 * cell_login_insert, the one insert layout that no other cell shows.
 */
class InsertContentItem(insert: ArticlesBlock, context: ChildContext) : InsertItem(insert, context, null) {
    override fun getLayoutId(): Int = R.layout.cell_login_insert
}
