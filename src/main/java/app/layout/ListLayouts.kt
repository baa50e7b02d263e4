package app.layout

/**
 * The section styles whose articles show as list rows (LorvaTo.createRenderer builds an
 * ArticleListRow for them, before the grid layouts): a style marks itself by implementing one.
 * The bookmarks' MagazineGridLayout is one.
 */
interface LorvaToLayout

/** The channel filter's style, whose articles show as list rows as [LorvaToLayout]'s do. */
interface ChannelFilter
