/*
 * Keeps each distinct non-null indicator in a LinkedHashMap with the first adapter position that
 * gives it, and rebuilds one child view per entry in a posted update when setup, an adapter change
 * or a style setter asks for one; a touch maps the finger's y to a child, and only a change of
 * indicator scrolls the list and notifies the callbacks.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the indicator-fastscroll library (not served by the registry): a column of
 * indicators beside a RecyclerView. It shows, in adapter order, each distinct indicator that the
 * setup function gives for the adapter's items; touching one scrolls the list to the first item
 * that gives it (unless the default scroller is off) and tells the selected-indicator callbacks.
 */
public class FastScrollerView extends LinearLayout {

    /** Told the indicator under the finger, its centre in this view, and its first item. */
    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final LinkedHashMap<FastScrollItemIndicator, Integer> firstPositions = new LinkedHashMap<>();
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            postUpdateItemIndicators();
        }
    };
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> observedAdapter;
    private Function1<Integer, FastScrollItemIndicator> getItemIndicator;
    private Function1<Boolean, Unit> onPressedChanged;
    private FastScrollItemIndicator lastSelected;
    private boolean updatePosted;
    private boolean useDefaultScroller = true;
    private int iconSize;
    private ColorStateList iconColor;
    private int textAppearanceRes;
    private ColorStateList textColor;
    private float textPadding;

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    /** Shows the indicators that getItemIndicator gives for recyclerView's items (null: none). */
    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<Integer, FastScrollItemIndicator> getItemIndicator) {
        // The library's setup also takes an optional filter that decides which indicators to show;
        // this stub has none and shows every distinct one.
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        // The adapter may be set or swapped after setup: the next layout picks it up.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (recyclerView.getAdapter() != observedAdapter) {
                postUpdateItemIndicators();
            }
        });
        postUpdateItemIndicators();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    public boolean getUseDefaultScroller() {
        return useDefaultScroller;
    }

    /** With the default scroller off, only the callbacks scroll the list. */
    public void setUseDefaultScroller(boolean useDefaultScroller) {
        this.useDefaultScroller = useDefaultScroller;
    }

    /** Told true while a finger is on the column and false when it lifts. */
    public void setOnPressedChangedListener(Function1<Boolean, Unit> onPressedChanged) {
        this.onPressedChanged = onPressedChanged;
    }

    public void setUpdatePosted(boolean updatePosted) {
        this.updatePosted = updatePosted;
    }

    private void postUpdateItemIndicators() {
        if (!updatePosted) {
            updatePosted = true;
            post(() -> {
                if (recyclerView != null && recyclerView.isAttachedToWindow() && recyclerView.getAdapter() != null) {
                    updateItemIndicators();
                }
                updatePosted = false;
            });
        }
    }

    /** Rebuilds the column from the adapter's current items. */
    public void updateItemIndicators() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver);
            }
        }
        firstPositions.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
            if (indicator != null && !firstPositions.containsKey(indicator)) {
                firstPositions.put(indicator, position);
            }
        }
        removeAllViews();
        for (FastScrollItemIndicator indicator : firstPositions.keySet()) {
            addView(createIndicatorView(indicator));
        }
    }

    private View createIndicatorView(FastScrollItemIndicator indicator) {
        if (indicator instanceof FastScrollItemIndicator.Icon) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(((FastScrollItemIndicator.Icon) indicator).iconRes);
            imageView.setImageTintList(iconColor);
            imageView.setLayoutParams(new LayoutParams(iconSize, iconSize));
            imageView.setTag(indicator);
            return imageView;
        }
        TextView textView = new TextView(getContext());
        if (textAppearanceRes != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearanceRes);
        }
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        int padding = Math.round(textPadding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(((FastScrollItemIndicator.Text) indicator).text);
        textView.setTag(indicator);
        return textView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                if (onPressedChanged != null) {
                    onPressedChanged.invoke(true);
                }
            }
            selectIndicatorAt((int) event.getY());
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            lastSelected = null;
            if (onPressedChanged != null) {
                onPressedChanged.invoke(false);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void selectIndicatorAt(int y) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // Above the first or below the last indicator counts as that indicator.
        View touched = getChildAt(childCount - 1);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (y < child.getBottom()) {
                touched = child;
                break;
            }
        }
        FastScrollItemIndicator indicator = (FastScrollItemIndicator) touched.getTag();
        if (indicator.equals(lastSelected)) {
            return;
        }
        lastSelected = indicator;
        int itemPosition = firstPositions.get(indicator);
        if (useDefaultScroller) {
            recyclerView.scrollToPosition(itemPosition);
        }
        int centerY = (touched.getTop() + touched.getBottom()) / 2;
        for (ItemIndicatorSelectedCallback callback : new ArrayList<>(itemIndicatorSelectedCallbacks)) {
            callback.onItemIndicatorSelected(indicator, centerY, itemPosition);
        }
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        postUpdateItemIndicators();
    }

    public void setIconColor(ColorStateList iconColor) {
        this.iconColor = iconColor;
        postUpdateItemIndicators();
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
        postUpdateItemIndicators();
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        postUpdateItemIndicators();
    }

    public void setTextPadding(float textPadding) {
        this.textPadding = textPadding;
        postUpdateItemIndicators();
    }
}
