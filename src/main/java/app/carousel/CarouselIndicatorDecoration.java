/*
 * Draws a page indicator along the bottom of a horizontal RecyclerView carousel. onDraw first
 * draws one inactive mark per adapter item, either a line or a dot. It then draws the active mark
 * in the theme color on the first visible item's slot, sliding it toward the next slot as that
 * item scrolls away. applyStyle copies colors, the page control type, spacing and stroke width
 * from a CarouselStyle into the fields and shared Paint that onDraw reads on every frame. All
 * sizes are dp values scaled by the display density.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;
import app.style.StyleKey;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

public final class CarouselIndicatorDecoration extends ItemDecoration {

    /**
     * The marks are drawn half of this distance above the parent's bottom edge.
     */
    public final float bottomOffset;
    public final Resources resources;
    public final Paint paint;
    public final AccelerateDecelerateInterpolator interpolator;

    public int inactiveColor;
    public int themeColor;
    public PageControlType pageControlType;

    /**
     * In LINES mode onDraw recomputes this on every frame from the parent's width.
     */
    public float dotSize;
    public float strokeWidth;
    public float dotSpacing;

    public CarouselIndicatorDecoration(final Resources resources) {
        this.resources = resources;
        this.themeColor = -1;
        this.inactiveColor = 1728053247;
        this.pageControlType = PageControlType.LINES;
        // Starting sizes; applyStyle later replaces dotSpacing and strokeWidth but leaves dotSize
        // and bottomOffset as set here.
        this.bottomOffset = dpToPx(36);
        this.strokeWidth = dpToPx(2);
        this.dotSize = dpToPx(8);
        this.dotSpacing = dpToPx(3);
        this.interpolator = new AccelerateDecelerateInterpolator();
        final Paint newPaint = new Paint();
        // Round caps give the lines rounded ends; applyStyle switches the style to FILL_AND_STROKE
        // when dots are used.
        newPaint.setStrokeCap(Paint.Cap.ROUND);
        newPaint.setStrokeWidth(this.strokeWidth);
        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setAntiAlias(true);
        this.paint = newPaint;
    }

    @Override
    public final void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        final RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        final int itemCount = adapter.getItemCount();
        // With zero or one item nothing is drawn.
        if (itemCount > 1) {
            final float totalLength = (itemCount - 1) * this.dotSpacing;
            if (this.pageControlType == PageControlType.LINES) {
                // Line length is chosen so that all lines plus their gaps fill the width minus
                // 32dp. Example at density 1: width 360, 4 items and spacing 8 give totalLength 24
                // and a line length of (360 - 24 - 32) / 4 = 76, so the indicator spans 328 and
                // starts at 16.
                this.dotSize = (parent.getWidth() - totalLength - this.dpToPx(32)) / itemCount;
            }
            final float indicatorWidth = this.dotSize * itemCount + totalLength;
            float left = (parent.getWidth() - indicatorWidth) / 2.0f;
            final float top = parent.getHeight() - this.bottomOffset / 2.0f;
            final Paint paint = this.paint;
            paint.setColor(this.inactiveColor);
            final float step = this.dotSize + this.dotSpacing;
            // This pass draws every slot in the inactive color; the active mark is painted over it
            // afterwards.
            for (int i = 0; i < itemCount; ++i) {
                if (this.pageControlType == PageControlType.LINES) {
                    c.drawLine(left, top, left + this.dotSize, top, paint);
                }
                else {
                    c.drawCircle(left, top, this.dotSize / 2, paint);
                }
                left += step;
            }
            final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            // The cast requires a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // RecyclerView.NO_POSITION (-1) means no item is laid out yet, so only the inactive
            // marks are shown.
            if (firstVisibleItemPosition == -1) {
                return;
            }
            final View viewByPosition = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            Intrinsics.checkNotNull(viewByPosition);
            final float noOffset = 0.0f;
            // Scroll fraction of the first visible item, eased by the interpolator. It is 0 when
            // the item's left edge is at 0 and grows as the item moves left. Example: width 300
            // and left -150 give 0.5, which the accelerate-decelerate curve also maps to 0.5.
            final float interpolation = this.interpolator.getInterpolation(-viewByPosition.getLeft() / (float)viewByPosition.getWidth());
            boolean isRtl;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (this.resources.getConfiguration().getLayoutDirection() == 1) {
                isRtl = true;
            }
            else {
                isRtl = false;
            }
            int activeIndex = firstVisibleItemPosition;
            if (isRtl) {
                // In RTL the active slot is counted from the other end: 5 items with position 1
                // give index 3, and a negative result is clamped to 0.
                final int mirroredIndex = itemCount - 1 - firstVisibleItemPosition;
                activeIndex = firstVisibleItemPosition;
                if ((activeIndex = mirroredIndex) < 0) {
                    activeIndex = 0;
                }
            }
            paint.setColor(this.themeColor);
            final float activeStep = this.dotSize + this.dotSpacing;
            // At rest the active mark sits exactly on its slot.
            if (interpolation == noOffset) {
                left = activeStep * activeIndex + ((parent.getWidth() - indicatorWidth) / 2.0f);
                if (this.pageControlType == PageControlType.LINES) {
                    c.drawLine(left, top, left + this.dotSize, top, paint);
                }
                else {
                    c.drawCircle(left, top, this.dotSize / 2, paint);
                }
            }
            else {
                left = ((parent.getWidth() - indicatorWidth) / 2.0f) + activeIndex * activeStep;
                // While scrolling, the start of the active mark moves by dotSize times the scroll
                // fraction. In LINES mode this shrinks the active line from one side; in dot mode
                // it moves the dot.
                final float progressLength = this.dotSize * interpolation;
                float startX;
                if (isRtl) {
                    // In RTL the mark moves left instead of right.
                    startX = left - progressLength;
                }
                else {
                    startX = left + progressLength;
                }
                if (this.pageControlType == PageControlType.LINES) {
                    c.drawLine(startX, top, left + this.dotSize, top, paint);
                }
                else {
                    c.drawCircle(startX, top, this.dotSize / 2, paint);
                }
                // In LINES mode the next slot's line grows from its left edge by the same length,
                // so the highlight seems to pass from one line to the next. The last slot has no
                // next line to grow.
                if (this.pageControlType == PageControlType.LINES && activeIndex < itemCount - 1) {
                    left += activeStep;
                    c.drawLine(left, top, left + progressLength, top, paint);
                }
            }
        }
    }

    /**
     * For example, 8dp at density 2.0 gives 16px.
     */
    public final float dpToPx(final int n) {
        return this.resources.getDisplayMetrics().density * n;
    }

    public final void applyStyle(final CarouselStyle carouselStyle) {
        Intrinsics.checkNotNullParameter(carouselStyle, "carouselStyle");
        this.themeColor = carouselStyle.getColorProperty(StyleKey.THEME_COLOR);
        final Number indicatorColor = carouselStyle.getPageIndicatorColor();
        // Only a style that supplies an indicator color replaces the inactive color; null keeps
        // the current one.
        if (indicatorColor != null) {
            this.inactiveColor = indicatorColor.intValue();
        }
        final PageControlType pageControlType = carouselStyle.getPageControlType();
        this.pageControlType = pageControlType;
        final PageControlType lines = PageControlType.LINES;
        int strokeDp;
        // Lines get a 3dp stroke and dots a 2dp stroke. Spacing becomes 8dp in both cases, wider
        // than the constructor's 3dp.
        if (pageControlType == lines) {
            strokeDp = 3;
        }
        else {
            strokeDp = 2;
        }
        this.dotSpacing = this.dpToPx(8);
        final float dpToPx = this.dpToPx(strokeDp);
        this.strokeWidth = dpToPx;
        final Paint paint = this.paint;
        paint.setStrokeWidth(dpToPx);
        Paint.Style style;
        // Dots are filled, while lines are drawn as plain strokes.
        if (this.pageControlType == lines) {
            style = Paint.Style.STROKE;
        }
        else {
            style = Paint.Style.FILL_AND_STROKE;
        }
        paint.setStyle(style);
    }
}
