/*
 * Shows articles as a horizontal carousel that snaps page by page, with a page indicator drawn as
 * an item decoration and an AutoScroller that advances it. The style setter decides whether the
 * indicator decoration is present and applies the style to it. The auto-scroll runnable is posted
 * 7500 ms after the view attaches, after each touch and after focus is lost. Detaching from the
 * window and gaining focus cancel it.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import lorvato.LorvaTo
import binding.ArgumentBinder
import app.carousel.CarouselIndicatorDecoration
import app.carousel.CarouselLambda
import app.carousel.CarouselStyle
import scroll.AutoScroller
import app.style.StyleKey

internal class ArticlesCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet, 0) {
    private val adapter = ArgumentBinder.create<LorvaTo>(CarouselLambda.bindCell)
    private val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val pageIndicator = CarouselIndicatorDecoration(resources)
    private val autoScroll = AutoScroller(this, 16)

    init {
        setLayoutManager(layoutManager)
        setAdapter(adapter)
        // PagerSnapHelper settles each fling or drag on a single cell, so the carousel moves one
        // page at a time.
        PagerSnapHelper().attachToRecyclerView(this)
        addItemDecoration(pageIndicator)
    }

    var articles: List<LorvaTo>
        get() = adapter.currentItems
        set(articles) = adapter.submitList(articles)

    var style: CarouselStyle? = null
        set(style) {
            field = style
            if (style != null) {
                val hidePageControl = style.getBooleanProperty(StyleKey.HIDE_PAGE_CONTROL) ?: false
                if (hidePageControl) {
                    removeItemDecoration(pageIndicator)
                } else {
                    // An earlier style that hid the page control may have removed the decoration,
                    // so it is added back only when absent and is never drawn twice.
                    val hasPageIndicator =
                        (0 until itemDecorationCount)
                            .any { i ->
                                getItemDecorationAt(i) == pageIndicator
                            }
                    if (!hasPageIndicator) {
                        addItemDecoration(pageIndicator)
                    }

                    pageIndicator.applyStyle(style)
                }
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(autoScroll, 7500L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(autoScroll)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Cancelling first keeps at most one pending run, and gaining focus leaves it cancelled so
        // the carousel stays still while focused.
        removeCallbacks(autoScroll)
        if (!gainFocus) {
            postDelayed(autoScroll, 7500L)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Each touch restarts the wait, so the carousel moves on its own only 7500 ms after the
        // latest touch.
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, 7500L)
        return super.onTouchEvent(motionEvent)
    }

    companion object {
        /** The zero that LorvaToBinder reads before binding a carousel cell. */
        const val ZERO_VALUE = 0
    }
}
