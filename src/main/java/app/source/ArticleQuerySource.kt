package app.source

/**
 * The articles of a built article query (an ArticleQuery's filters) as a paged list: the DAO
 * source factory under the name ArticleQuery builds it by (kind 1, mapped by CursorListMapper).
 */
typealias ArticleQuerySource = access.DaoHost
