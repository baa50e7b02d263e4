/*
 * Zero-argument action bound to a WizardNavBarConfig and a view: kind 0 passes the view to the
 * forward navigation callback, and every other kind passes it to the backward one.
 */
package widget.ui;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import android.view.View;

import app.navbar.WizardNavBarConfig;

import kotlin.Unit;

public final class ViewActionLambda extends LambdaBase implements Function0 {
    public final View anchorView;
    public final int anchorView$1;
    public final WizardNavBarConfig presenter;

    public ViewActionLambda(WizardNavBarConfig wizardNavBarConfig, View view, int i2) {
        super(0);
        this.anchorView$1 = i2;
        this.presenter = wizardNavBarConfig;
        this.anchorView = view;
    }

    @Override
    public final Object invoke() {
        switch (this.anchorView$1) {
            case 0:
                this.presenter.forwardNavigationCallback.invoke(this.anchorView);
                return Unit.INSTANCE;
            // Any nonzero kind lands here, not only 1.
            default:
                this.presenter.backwardNavigationCallback.invoke(this.anchorView);
                return Unit.INSTANCE;
        }
    }
}
