/*
 * Builds one 56 dp bubble that holds both a text view and an icon view and shows just one of them
 * per indicator; the scroller's pressed listener toggles the bubble's visibility, and its
 * selection callback moves and fills it.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import kotlin.Unit;

/**
 * Stand-in for the indicator-fastscroll library (not served by the registry): the thumb beside a
 * FastScrollerView. While a finger is on the scroller it shows the touched indicator (its text or
 * icon) in a round bubble level with that indicator; otherwise it is hidden.
 */
public class FastScrollerThumbView extends FrameLayout implements FastScrollerView.ItemIndicatorSelectedCallback {
    private final FrameLayout bubble;
    private final TextView textView;
    private final ImageView iconView;
    private final GradientDrawable bubbleBackground = new GradientDrawable();

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int bubbleSize = dp(56);
        int iconSize = dp(24);
        bubbleBackground.setShape(GradientDrawable.OVAL);
        bubbleBackground.setColor(0xFF3F51B5);
        bubble = new FrameLayout(context);
        bubble.setBackground(bubbleBackground);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(bubbleSize, bubbleSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        bubble.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iconView = new ImageView(context);
        bubble.addView(iconView, new LayoutParams(iconSize, iconSize, Gravity.CENTER));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Follows fastScroller: shown while it is pressed, showing the indicator it selects. */
    public void setupWithFastScroller(FastScrollerView fastScroller) {
        fastScroller.getItemIndicatorSelectedCallbacks().add(this);
        fastScroller.setOnPressedChangedListener(pressed -> {
            setActivated(pressed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        bubble.setVisibility(activated ? VISIBLE : INVISIBLE);
    }

    /**
     * The library moves the thumb with a spring animation, but this stub jumps the bubble straight
     * to its new place.
     */
    @Override
    public void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition) {
        // The thumb shares the scroller's top, so the scroller's y places the bubble here.
        bubble.setTranslationY(indicatorCenterY - bubble.getLayoutParams().height / 2f);
        if (indicator instanceof FastScrollItemIndicator.Icon) {
            textView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(((FastScrollItemIndicator.Icon) indicator).iconRes);
        } else {
            iconView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setText(((FastScrollItemIndicator.Text) indicator).text);
        }
    }

    public void setThumbColor(ColorStateList thumbColor) {
        bubbleBackground.setColor(thumbColor);
    }

    public void setIconSize(int iconSize) {
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();
        params.width = iconSize;
        params.height = iconSize;
        iconView.setLayoutParams(params);
    }

    public void setIconColor(int iconColor) {
        iconView.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        if (textAppearanceRes != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearanceRes);
        }
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }
}
