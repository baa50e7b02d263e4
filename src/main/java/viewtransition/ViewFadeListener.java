/*
 * Animator listener that swaps visibility between two views for a cross-fade. When showing, it
 * reveals showView at the start and hides hideView at alpha 0. Otherwise, at the end, it hides
 * showView and restores hideView at full alpha.
 */
package viewtransition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewFadeListener extends AnimatorListenerAdapter {
	public final boolean showing;
	public final View showView;
	public final View hideView;

	public ViewFadeListener(boolean showing, View showView, View hideView) {
		this.showing = showing;
		this.showView = showView;
		this.hideView = hideView;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		if (showing) {
			showView.setVisibility(View.VISIBLE);
			hideView.setAlpha(0f);
			hideView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		if (!showing) {
			showView.setVisibility(View.INVISIBLE);
			hideView.setAlpha(1f);
			hideView.setVisibility(View.VISIBLE);
		}
	}
}
