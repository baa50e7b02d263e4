package lorvato

import app.article.media.DimensionedMediaItem
import app.network.ConstantState
import app.search2.ChildContext
import app.style.StyleResolver
import cell.ArticleRow
import com.renmetix.tzorg.R

class ArticleListRow(
    context: app.search2.LorvaTo,
    signUp: Map<*, *>?,
    compositionSource: ((Any?, Any?) -> Unit)?
) : LorvaTo(context, signUp, compositionSource) {

    /**
     * The cast throws at construction if the resolved style is not an ArticleRow, so later
     * code can rely on that type.
     */
    init {
        // The style of this cell must be an ArticleRow
        viewState as ArticleRow
    }

    @JvmField
    val selectedState = ConstantState(false)

    /**
     * Computed on first access only. The int passed to FontStateSupplier picks which value is
     * built: 1 here, 0 for description. Private, so that no getter clashes with the cell's
     * getTitle and getDescription; the bindings read them as titleStyle and subtitleStyle.
     */
    private val title: Lazy<Any?> = lazy(FontStateSupplier(this, 1))

    private val description: Lazy<Any?> = lazy(FontStateSupplier(this, 0))

    /**
     * The row's texts, media and style streams under the names DayItemBinding2 reads; its title is
     * the article's title (the footer, as the other cells' title views show it).
     */
    fun title(): String? = getFooter()
    fun subtitle(): String? = getSubtitle()
    fun media(): DimensionedMediaItem? = mediaItem
    fun showTitle(): Boolean = hasFooter()
    fun showSubtitle(): Boolean = hasSubtitle()
    @JvmField val titleStyle: Lazy<Any?> = title
    @JvmField val subtitleStyle: Lazy<Any?> = description

    override fun getLayoutId(): Int = R.layout.cell_article_list_row

    override fun createViewState(): StyleResolver {
        val item = style
        return ArticleRow(context2, item)
    }
}
