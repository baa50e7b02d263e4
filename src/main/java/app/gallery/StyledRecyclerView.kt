/*
 * A RecyclerView subclass that takes its layout manager, column count, spacing decoration, scroll
 * bars and background from a GridLayoutBase style. It creates one layout manager per layout type
 * lazily, starts with the one for defaultLayoutType, and re-applies the style while measuring.
 * Every non-null adapter is wrapped in RotatedAdapterWrapper, which reads barLayoutManager to
 * decide whether to swap item sizes. bindViewHolder sets span, tag, Compose content and binding
 * variables for each item.
 */
package app.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.decoration.GridLayoutBase
import app.decoration.GridSpacingDecoration
import app.style.LocalImageResource
import app.style.StyleKey
import app.ui.DpUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.renmetix.tzorg.R

abstract class StyledRecyclerView(context: Context, attrs: AttributeSet) :
  RecyclerView(context, attrs, 0) {

  open val defaultLayoutType: LayoutType
    get() = LayoutType.COLUMNS

  var style: GridLayoutBase? = null
  /**
   * Last measured width the style was applied for; starting at 0 means the first measure with a
   * nonzero width applies it.
   */
  private var width: Int = 0

  // REGION Layout Managers
  val columnsLayoutManager: StaggeredGridLayoutManager by lazy {
    LayoutManagerFactory.STAGGERED.invoke() as StaggeredGridLayoutManager
  }
  val barLayoutManager: GridLayoutManager by lazy {
    LayoutManagerFactory(context, 1).invoke() as GridLayoutManager
  }
  val gridLayoutManager: GridLayoutManager by lazy {
    LayoutManagerFactory(context, 2).invoke() as GridLayoutManager
  }

  val reversedLinearLayoutManager: LinearLayoutManager by lazy {
    LayoutManagerFactory(context, 3).invoke() as LinearLayoutManager
  }

  private val flexBoxLayoutManager: FlexboxLayoutManager by lazy {
    FlexLayoutFactory(context, 0).invoke() as FlexboxLayoutManager
  }
  // END_REGION

  init {

    // Any type not listed, COLUMNS included, starts with the staggered columns manager;
    // COMPACT_GRID shares the reversed linear one.
    val initialLayoutManager =
      when (defaultLayoutType) {
        LayoutType.ROWS -> gridLayoutManager
        LayoutType.COMPACT_GRID, LayoutType.REVERSED_LINEAR -> reversedLinearLayoutManager
        LayoutType.FLEX_BOX -> flexBoxLayoutManager
        else -> columnsLayoutManager
      }
    this.layoutManager = initialLayoutManager
    scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
    clipToPadding = false
  }

  private fun removeItemDecoration() {
    // Removing from the highest index down keeps the indices still to visit valid as entries are
    // removed.
    for (i in itemDecorationCount - 1 downTo 0) {
      removeItemDecorationAt(i)
    }
  }

  private fun setItemDecoration(decoration: ItemDecoration) {
    // Clearing first leaves this decoration as the only one, so repeated measures replace spacing
    // instead of stacking it.
    removeItemDecoration()
    addItemDecoration(decoration)
  }

  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    super.setMeasuredDimension(widthSpec, heightSpec)

    // The style is applied only when it is set and the width has changed; a new style at the same
    // width waits for the next width change.
    if (measuredWidth != width && style != null) {
      width = measuredWidth

      val styl = style!!

      val type = styl.layoutType
      when (type) {
        LayoutType.COLUMNS -> {
          if (layoutManager != columnsLayoutManager) layoutManager = columnsLayoutManager

          isVerticalScrollBarEnabled = styl.showsScrollIndicator()
          isHorizontalScrollBarEnabled = false

          // Columns are how many minimum-width columns fit between the edge paddings, at least 1,
          // capped by maximumNumberOfColumns. If the edges come to 96px, the measured width is
          // 1080px and the column minimum is 450px, then 984 / 450 = 2 by integer division, and a
          // cap of 3 keeps 2. A width of 0 or less gives 1.
          val spans =
            if (style == null || width <= 0) 1
            else {
              val stylParams = (style as GridLayoutBase)
              val edge =
                DpUtils.toPx(this, stylParams.leftEdgePadding) +
                  DpUtils.toPx(this, stylParams.rightEdgePadding)

              val width = (width - edge)

              val columnWidthPx = DpUtils.toPx(this, stylParams.minimumWidthForColumn)

              stylParams.maximumNumberOfColumns.coerceAtMost((1).coerceAtLeast(width / columnWidthPx))
            }

          columnsLayoutManager.spanCount = spans

          // When the style disables decoration, none is added or removed here.
          if (!styl.isDecorationDisabled) {
            val spacing = DpUtils.toPx(this, styl.spacing)
            val edgeSpacing = DpUtils.toPx(this, styl.edgePadding)
            val decoration =
              GridSpacingDecoration(
                spacing = spacing,
                edgeSpacing = edgeSpacing,
                style = styl,
                orientation = spans
              )

            setItemDecoration(decoration)
          }
        }

        LayoutType.ROWS -> {
          if (layoutManager != gridLayoutManager) layoutManager = gridLayoutManager
          isVerticalScrollBarEnabled = styl.showsScrollIndicator()
          isHorizontalScrollBarEnabled = false
          if (!styl.isDecorationDisabled) {
            val spacing = DpUtils.toPx(this, styl.spacing)
            val edgeSpacing = DpUtils.toPx(this, styl.edgePadding)

            val decoration =
              GridSpacingDecoration(
                spacing = spacing,
                edgeSpacing = edgeSpacing,
                style = styl,
                orientation = 0
              )

            setItemDecoration(decoration)
          }
        }

        LayoutType.COMPACT_GRID, LayoutType.REVERSED_LINEAR -> {
          if (layoutManager != reversedLinearLayoutManager)
            layoutManager = reversedLinearLayoutManager

          isVerticalScrollBarEnabled = styl.showsScrollIndicator()

          if (!styl.isDecorationDisabled) {
            val spacing = DpUtils.toPx(this, styl.spacing)
            val edgeSpacing = DpUtils.toPx(this, styl.edgePadding)

            val decoration =
              GridSpacingDecoration(
                spacing = spacing,
                edgeSpacing = edgeSpacing,
                style = styl,
                orientation = 0
              )

            setItemDecoration(decoration)
          }
        }

        LayoutType.FLEX_BOX -> {
          if (layoutManager != flexBoxLayoutManager) layoutManager = flexBoxLayoutManager
          isVerticalScrollBarEnabled = styl.showsScrollIndicator()

          if (!styl.isDecorationDisabled) {
            val spacing = DpUtils.toPx(this, styl.spacing)
            val edgeSpacing = DpUtils.toPx(this, styl.edgePadding)

            val decoration =
              GridSpacingDecoration(
                spacing = spacing,
                edgeSpacing = edgeSpacing,
                style = styl,
                orientation = 0
              )

            setItemDecoration(decoration)
          }
        }

        // These types leave the current layout manager, scroll bars and decorations unchanged;
        // only the background below applies.
        LayoutType.TABS,
        LayoutType.BAR_VERTICAL -> {
          type.toString()
        }

        LayoutType.BAR -> {
          if (layoutManager != barLayoutManager) layoutManager = barLayoutManager
          // The bar manager's span count comes from numberOfRows, and its spacing decoration is
          // set even when the style disables decoration.
          barLayoutManager.spanCount = styl.numberOfRows
          isVerticalScrollBarEnabled = false
          isHorizontalScrollBarEnabled = styl.showsScrollIndicator()

          val spacing = DpUtils.toPx(this, styl.spacing)
          val edgeSpacing = DpUtils.toPx(this, styl.edgePadding)

          val decoration =
            GridSpacingDecoration(
              spacing = spacing,
              edgeSpacing = edgeSpacing,
              style = styl,
              orientation = 0
            )

          setItemDecoration(decoration)
        }

        else -> {}
      }
      // Background is set after the switch, so it applies for every layout type, including those
      // not matched.
      setBackgroundColor(styl.getColorProperty(StyleKey.BACKGROUND_COLOR))

      val backgroundImage = styl.getStringProperty(StyleKey.BACKGROUND_IMAGE)
      // An image name is looked up in the app configuration for the current dark-mode setting,
      // falling back to a LocalImageResource of the same name; no BACKGROUND_IMAGE leaves this
      // null.
      val localImage =
        backgroundImage?.let {
          with(styl.context) {
            appConfig.getImageResource(it, router.isDarkMode) ?: LocalImageResource(it, null)
          }
        }

      if (localImage != null) {
        // If loading throws, the color background set above stays.
        try {
          background = localImage.loadDrawable(context)
        } catch (e: Throwable) {}
      }
    }

    // Runs last, so this measure pass already uses the layout manager and decoration chosen above.
    super.onMeasure(widthSpec, heightSpec)
  }

  fun bindViewHolder(binding: ViewDataBinding, data: ContentItem) {

    val view = binding.root
    val viewLayoutParams = view.layoutParams

    // Only items laid out by the staggered columns manager have these params. Visible items always
    // span all columns; hidden ones do only when spanCountFor gives more than 1 for the style's
    // column width.
    if (viewLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
      viewLayoutParams.isFullSpan =
        if (!data.isVisible) data
            .spanCountFor(style?.minimumWidthForColumn) > 1
        else true

      // The tag is cleared when not requested, so a recycled view does not keep it from its
      // previous item; with decoration disabled or no style it is left as is.
      if (style?.isDecorationDisabled == false && style != null) {
        if (data.getViewState().omitEdgePadding()) view.tag = "omitEdgePadding" else view.tag = null
      }

      // Assigning the params back makes the view take up the full-span change.
      view.layoutParams = viewLayoutParams
    }

    if (data.isSwipeable) {
      // A missing or non-Compose compose_view is skipped through the safe cast.
      val composeView =
        view.findViewById<View>(R.id.compose_view) as? ComposeView

      composeView?.setContent {
        data.ComposableContent()
      }
    }

    binding.setVariable(1, data)
    binding.setVariable(6, data.viewState)
  }

  override fun setAdapter(adapter: Adapter<ViewHolder>?) {
    // A null adapter is passed straight through; any other adapter is wrapped so that holder
    // creation can swap item sizes in the bar layout.
    if (adapter == null) super.setAdapter(null)
    else super.setAdapter(RotatedAdapterWrapper(adapter, this))
  }

  companion object {
    const val DEFAULT_COLUMNS = 0
  }
}
