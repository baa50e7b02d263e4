/*
 * Wizard step that shows the newsletter subscription layout, with PROFILE as its only item type.
 * execute delegates to a NewsletterSubscription built from the context's root context, so
 * finishing the step saves that subscription's settings.
 */
package app.onboarding;

import app.search2.RootContext;
import app.wizard.WizardStep;
import app.wizard.WizardStepType;

import com.renmetix.tzorg.R;

import java.util.List;
import java.util.Map;
import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NewsletterStep extends WizardStep {
    public final NewsletterSubscription subscription;
    public final int layoutId;
    public final List<WizardStepType> options;

    @Override
    public final List<WizardStepType> getItems() {
        return this.options;
    }

    @Override
    public final int getStepType() {
        return this.layoutId;
    }

    @Override // app.wizard.WizardStep
    public final Object execute(Continuation continuation) {
        Object saveSettings = this.subscription.saveSettings(continuation);
        // The suspension marker is handed back unchanged so the caller suspends; any finished
        // result is replaced by Unit.
        return saveSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? saveSettings : Unit.INSTANCE;
    }

    public NewsletterStep(RootContext context, Map<String, ? extends Object> parameters) {
        super(context, parameters);
        WizardStepType options;
        this.layoutId = R.layout.wizard_newsletter_subscription_step;
        this.subscription = new NewsletterSubscription(context.getRootContext());
        options = WizardStepType.PROFILE;
        // A one-element list that can't be changed afterwards.
        this.options = Collections.singletonList(options);
    }
}
