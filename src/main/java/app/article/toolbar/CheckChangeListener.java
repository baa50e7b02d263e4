/*
 * Check-change callback shared by two uses, picked by the variant number. Variant 0 swaps an
 * IconToggleView's left drawable between its checked and unchecked images. Any other variant
 * forwards the event to a Chip's internal listener when one is set.
 */
package app.article.toolbar;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    /**
     * Must be an IconToggleView for variant 0 and a Chip for any other variant, or the cast in
     * onCheckedChanged throws ClassCastException.
     */
    public final CompoundButton button;

    public CheckChangeListener(CompoundButton compoundButton, int i) {
        this.variant = i;
        this.button = compoundButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.variant) {
            case 0:
                {
                    IconToggleView iconToggleView = (IconToggleView) this.button;
                    Intrinsics.checkNotNullParameter(iconToggleView, "this$0");
                    if (z) {
                        // Only the left slot gets a drawable; the top, right and bottom slots are
                        // cleared.
                        iconToggleView.setCompoundDrawablesWithIntrinsicBounds(iconToggleView.checkedDrawable, null, null, null);
                    } else {
                        iconToggleView.setCompoundDrawablesWithIntrinsicBounds(iconToggleView.uncheckedDrawable, null, null, null);
                    }
                    return;
                }
            default:
                {
                    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.button).onCheckedChangeListenerInternal;
                    if (onCheckedChangeListener != null) {
                        // A null internal listener makes the event a no-op.
                        onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    }
                    return;
                }
        }
    }
}
