package app.items

/** Builds the item of a stored article in a channel: the search screen's style does (ThemeConfig.create). */
typealias ArticleItemFactory = app.decoration.ThemeConfig
