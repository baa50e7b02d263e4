/*
 * One-shot pre-draw hook for an ExpandableBehavior and a floating action button. On the view's
 * next pre-draw it unregisters itself, and when the behavior's field a equals expandedState it
 * calls s with the target, the view, the button's w.b value and false.
 */
package viewtransition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableTarget;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final ExpandableTarget target;

    public ExpandPreDrawListener(ExpandableBehavior behavior, View view, int expandedState, ExpandableTarget target) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing itself first keeps this from running on later frames.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        if (behavior.a == expandedState) {
        	ExpandableTarget target = this.target;
            // target must be a FloatingActionButton, since it is cast to both View and
            // FloatingActionButton.
            behavior.s((View) target, view, ((FloatingActionButton) target).w.b, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
