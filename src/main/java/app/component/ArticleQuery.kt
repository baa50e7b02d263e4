package app.component

import android.content.Context
import android.content.res.AssetManager

/**
 * The asset reader that CoreApplication makes (kind 18) over the app's assets and Android
 * context, and that AppComponent keeps as articleQuery.
 */
class ArticleQuery(@JvmField val assets: AssetManager, @JvmField val kind: Int, @JvmField val context: Context)
