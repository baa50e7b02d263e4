package app.article.ui

/** The article context under the name that the article toolbar uses (the team's decision: LorvaTo). */
typealias ArticleContext = app.search2.LorvaTo
