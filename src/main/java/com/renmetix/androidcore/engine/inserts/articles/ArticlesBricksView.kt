/*
 * Shows a vertical list of article items in a RecyclerView whose adapter comes from ArgumentBinder
 * with BricksAdapterConfigurer. Setting articles hands the list to that adapter, and reading it
 * returns the adapter's current items. Setting style applies the scrollbar flag and a
 * GridSpacingDecoration built from the style's spacing and edge padding. Unless the style omits
 * edge padding, the setter also applies the view's own padding.
 */
package com.renmetix.androidcore.engine.inserts.articles

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvato.LorvaTo
import binding.ArgumentBinder
import app.articles.ArticlesBricksLayout
import app.articles.BricksAdapterConfigurer
import app.decoration.GridSpacingDecoration
import app.style.StyleKey
import app.ui.dp
import com.renmetix.tzorg.R

internal class ArticlesBricksView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet, 0) {
    private val adapter = ArgumentBinder.create<LorvaTo>(BricksAdapterConfigurer.INSTANCE)

    init {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        layoutManager = LinearLayoutManager(context, 1, false)
        setAdapter(adapter)
    }

    var articles: List<LorvaTo>?
        get() = adapter.currentItems
        set(articles) = adapter.submitList(articles)

    var style: ArticlesBricksLayout? = null
        set(style) {
            field = style
            // A null style is stored but changes nothing, so the previous scrollbar setting,
            // decoration and padding stay in place.
            if (style != null) {
                isVerticalScrollBarEnabled = style.showsScrollIndicator()
                setItemDecoration(
                    GridSpacingDecoration(
                        dp(style.spacing),
                        dp(style.edgePadding),
                        style,
                        0,
                    )
                )
                // Top and bottom fall back to edgePadding when their own property is absent: a
                // null TOP_EDGE_PADDING with edgePadding 8 gives a top padding of dp(8).
                if (!style.omitEdgePadding()) {
                    setPadding(
                        dp(style.leftEdgePadding),
                        dp(style.getFloatProperty(StyleKey.TOP_EDGE_PADDING) ?: style.edgePadding),
                        dp(style.rightEdgePadding),
                        dp(style.getFloatProperty(StyleKey.BOTTOM_EDGE_PADDING) ?: style.edgePadding)
                    )
                }
            }
        }

    companion object {
        /** The view type of a brick row: the adapter's layout chooser hands on the layout id. */
        @JvmField
        val VIEW_TYPE: Int = R.layout.cell_bricks_item_normal
    }

    private fun setItemDecoration(itemDecoration: ItemDecoration) {
        for (i in 0 until itemDecorationCount)
            removeItemDecorationAt(i)
        addItemDecoration(itemDecoration)
    }
}
