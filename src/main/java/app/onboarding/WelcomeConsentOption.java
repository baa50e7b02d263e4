/*
 * Consent manager for a WelcomeStep, with no article. The category and the required flag are read
 * from the step's parameters, defaulting to "consent" and false, and the purpose is the step's
 * already resolved consentLabel. All other consent behaviour is ConsentManager's.
 */
package app.onboarding;

import app.article3.ConsentManager;
import app.json3.JsonMaps;

import java.util.Map;

public final class WelcomeConsentOption extends ConsentManager {
    public final WelcomeStep welcome;

    @Override
    public final String getConsentCategory() {
        String str;
        Map<String, ? extends Object> parameters = welcome.getParams();
        return (parameters == null || (str = (String) JsonMaps.valueAtPath("consentKey", parameters, true).getAs(String.class, true)) == null) ? "consent" : str;
    }

    @Override
    public final String getConsentPurpose() {
        return welcome.consentLabel;
    }

    @Override
    public final boolean requiresConsent() {
        Boolean requiresConsent;
        Map<String, ? extends Object> parameters = welcome.getParams();
        return (parameters == null || (requiresConsent = (Boolean) JsonMaps.valueAtPath("consentRequired", parameters, true).getAs(Boolean.class, true)) == null) ? false : requiresConsent.booleanValue();
    }

    public WelcomeConsentOption(WelcomeStep welcomeStep) {
        super(welcomeStep.context, null);
        this.welcome = welcomeStep;
        // Runs after welcome is set, since the overrides read it.
        initConsentState();
    }
}
