package app.html

import app.article3.ArticleWebStyle
import app.article3.formQuestionHtml
import app.main.AppComponent
import app.main.resourcesDir
import app.search2.LorvaTo
import java.io.File
import java.io.StringWriter

/**
 * The HTML that article pages get from the app. loadHtml answers a page's request for a form
 * embedded in the article (formQuestionHtml). articleHtml builds the article's web page: the
 * article template filled with the values that the article builds for its web style
 * (LorvaTo.buildHtml), through the app's template engine. The template is the downloaded
 * resources' templates/article.html, or else the one the app ships under build_assets/templates,
 * as the page's project.css is found.
 */
object ParcelHelper {
    const val ARTICLE_TEMPLATE = "article.html"

    /** The HTML of the form that the page's request names ("request": formId, showQuestions), or null. */
    suspend fun loadHtml(article: LorvaTo, request: Map<String, String>): String? = formQuestionHtml(request, article)

    /** The article's page, or null when no template can be read. */
    suspend fun articleHtml(article: LorvaTo): String? {
        val component = article.rootContext.root.component as AppComponent
        val source = templateSource(component, ARTICLE_TEMPLATE) ?: return null
        val values = article.buildHtml(article.styleLazy.value as ArticleWebStyle)
        val writer = StringWriter()
        component.templateEngine.getTemplate(source).evaluate(writer, values)
        return writer.toString()
    }

    private fun templateSource(component: AppComponent, name: String): String? {
        val downloaded = File(component.context.resourcesDir, "templates/$name")
        if (downloaded.exists()) return downloaded.readText()
        return runCatching {
            component.context.assets.open("build_assets/templates/$name").use { it.readBytes().toString(Charsets.UTF_8) }
        }.getOrNull()
    }
}
