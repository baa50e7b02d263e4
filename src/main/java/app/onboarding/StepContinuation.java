/*
 * Carries the result and label for a ProfilePickerStep across a suspension. invokeSuspend stores
 * the resumed result, sets label's top bit and calls property.execute again with this same object.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ProfilePickerStep.execute.
public final class StepContinuation extends ContinuationImpl {
    public ProfilePickerStep step;
    public final ProfilePickerStep property;
    public Object result;
    public int label;

    public StepContinuation(ProfilePickerStep lambdaBase, ContinuationImpl continuation) {
        super(continuation);
        this.property = lambdaBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.property.execute(this);
    }
}
