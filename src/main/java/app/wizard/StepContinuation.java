/*
 * Continuation frame that re-enters WizardController.runLocked with itself each time it is
 * resumed.
 */
package app.wizard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StepContinuation extends ContinuationImpl {
    public final WizardController flow;
    public Function1 block;
    public WizardController stepRef;
    public Object result;
    public int label;

    public StepContinuation(WizardController wizardController, ContinuationImpl frame) {
        super(frame);
        this.flow = wizardController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ((StepContinuation) this).result = result;
        ((StepContinuation) this).label |= Integer.MIN_VALUE;
        return WizardController.runLocked(this.flow, null, this);
    }
}
