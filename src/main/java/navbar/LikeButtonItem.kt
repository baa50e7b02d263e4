package navbar

import app.navbar.ToolbarItem
import app.search2.LorvaTo

/** The like toggle of an article's top bar. */
class LikeButtonItem(@JvmField val article: LorvaTo) : ToolbarItem()
