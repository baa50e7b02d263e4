/*
 * Holds the navigation bar settings of a wizard step as a value. Nine constructor fields feed
 * equals, hashCode, toString and copy. Two aliases mirror the forward-navigation observables, and
 * four mutable fields track the pending forward confirmation, acceptance and submit button. The
 * flag-taking constructor fills omitted arguments with defaults before delegating, and copy builds
 * a new config from an old one and a bit mask. Equality ignores the mutable fields, so two configs
 * can be equal while their confirmation state differs.
 */
package app.navbar;

import app.conversation.DispatchLambda;
import app.lambda.ObjectRef;
import app.network.ConstantState;
import app.network.ObservableList;
import app.network.ObservableValue;
import kotlin.jvm.functions.Function1;
import util.HashUtil;

public final class WizardNavBarConfig {
    public final boolean hideUpNavigationIcon;
    public final ObservableValue showForwardNavigation;
    public final ObservableValue forwardNavigationIsFinal;
    public final Function1 forwardNavigationCallback;
    public final Function1 backwardNavigationCallback;
    public final String defaultTitle;
    public final boolean hideTitle;
    public final String configuredTitle;
    public final NavBarStyle style;
    /** showForwardNavigation and forwardNavigationIsFinal, under the names the table screen's bar binding reads them by. */
    public final ObservableValue showForward;
    public final ObservableValue showFinal;
    /**
     * The wizard's forward press (app.wizard.showNextStep): a pending confirmation, whose callback
     * the next press runs; the acceptance of the step shown; the submit button an invalid step shows.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> confirmVisible = new app.network.MutableObservableValue<>(Boolean.FALSE);
    /**
     * Starts null and no constructor sets it, so each new config, including one made by copy,
     * begins with no pending callback.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> confirmNavigationCallback;
    /**
     * Starts without an initial value, unlike the two flags around it, which start FALSE.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> accept = new app.network.MutableObservableValue<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> showSubmitButton = new app.network.MutableObservableValue<>(Boolean.FALSE);

    public WizardNavBarConfig(boolean hideUpNavigationIcon, ObservableValue showForwardNavigation, ObservableValue forwardNavigationIsFinal, Function1 forwardNavigationCallback, Function1 backwardNavigationCallback, String defaultTitle, boolean hideTitle, String configuredTitle, NavBarStyle style) {
        // Only these four are checked. The titles may be null, and style is stored unchecked,
        // though hashCode calls it directly and so needs it non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showForwardNavigation, "showForwardNavigation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardNavigationIsFinal, "forwardNavigationIsFinal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardNavigationCallback, "forwardNavigationCallback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backwardNavigationCallback, "backwardNavigationCallback");
        this.hideUpNavigationIcon = hideUpNavigationIcon;
        this.showForwardNavigation = showForwardNavigation;
        this.forwardNavigationIsFinal = forwardNavigationIsFinal;
        this.forwardNavigationCallback = forwardNavigationCallback;
        this.backwardNavigationCallback = backwardNavigationCallback;
        this.defaultTitle = defaultTitle;
        this.hideTitle = hideTitle;
        this.configuredTitle = configuredTitle;
        this.style = style;
        this.showForward = showForwardNavigation;
        this.showFinal = forwardNavigationIsFinal;
    }

    /**
     * The copy always keeps hideUpNavigationIcon, hideTitle and style from the original. For every
     * other field, a set bit in i keeps the original's value and a clear bit takes the argument.
     * With i = 34 (bits 2 and 32), the show-forward observable and default title come from the
     * original. The final flag, both callbacks and the configured title come from the arguments.
     */
    public static WizardNavBarConfig copy(WizardNavBarConfig wizardNavBarConfig, ObservableList observableList, ConstantState constantState, Function1 actionDispatcher, Function1 dispatchLambda, String title, String configured, int i) {
        boolean hideUpNavigationIcon = wizardNavBarConfig.hideUpNavigationIcon;
        ObservableValue showForwardNavigation = (i & 2) != 0 ? wizardNavBarConfig.showForwardNavigation : observableList;
        ObservableValue forwardNavigationIsFinal = (i & 4) != 0 ? wizardNavBarConfig.forwardNavigationIsFinal : constantState;
        Function1 forwardNavigationCallback = (i & 8) != 0 ? wizardNavBarConfig.forwardNavigationCallback : actionDispatcher;
        Function1 backwardNavigationCallback = (i & 16) != 0 ? wizardNavBarConfig.backwardNavigationCallback : dispatchLambda;
        String defaultTitle = (i & 32) != 0 ? wizardNavBarConfig.defaultTitle : title;
        boolean hideTitle = wizardNavBarConfig.hideTitle;
        String configuredTitle = (i & 128) != 0 ? wizardNavBarConfig.configuredTitle : configured;
        NavBarStyle navBarStyle = wizardNavBarConfig.style;
        // A null among the chosen values throws here before construction, and so does a null style
        // in the original.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showForwardNavigation, "showForwardNavigation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardNavigationIsFinal, "forwardNavigationIsFinal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forwardNavigationCallback, "forwardNavigationCallback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backwardNavigationCallback, "backwardNavigationCallback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBarStyle, "style");
        // The new config gets fresh mutable fields, so confirmVisible is back to FALSE and no
        // confirmation callback carries over.
        return new WizardNavBarConfig(hideUpNavigationIcon, showForwardNavigation, forwardNavigationIsFinal, forwardNavigationCallback, backwardNavigationCallback, defaultTitle, hideTitle, configuredTitle, navBarStyle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WizardNavBarConfig)) {
            return false;
        }
        WizardNavBarConfig other = (WizardNavBarConfig) obj;
        boolean otherHideUpNavigationIcon = other.hideUpNavigationIcon;
        if (this.hideUpNavigationIcon != otherHideUpNavigationIcon) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.showForwardNavigation, other.showForwardNavigation)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.forwardNavigationIsFinal, other.forwardNavigationIsFinal) || !kotlin.jvm.internal.Intrinsics.areEqual(this.forwardNavigationCallback, other.forwardNavigationCallback) || !kotlin.jvm.internal.Intrinsics.areEqual(this.backwardNavigationCallback, other.backwardNavigationCallback) || !kotlin.jvm.internal.Intrinsics.areEqual(this.defaultTitle, other.defaultTitle)) {
            return false;
        }
        if (this.hideTitle != other.hideTitle) {
            return false;
        }
        // Equality covers exactly the nine constructor fields. Titles compare by value, and two
        // null titles are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.configuredTitle, other.configuredTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.style, other.style);
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields as equals, each step multiplying by 31, starting from
        // hideUpNavigationIcon. A null title adds 0, and hideTitle goes in through HashUtil.
        int hashCode = (this.backwardNavigationCallback.hashCode() + ((this.forwardNavigationCallback.hashCode() + ((this.forwardNavigationIsFinal.hashCode() + ((this.showForwardNavigation.hashCode() + (Boolean.hashCode(this.hideUpNavigationIcon) * 31)) * 31)) * 31)) * 31)) * 31;
        String title = this.defaultTitle;
        int combined = HashUtil.hashWithBoolean((hashCode + (title == null ? 0 : title.hashCode())) * 31, 31, this.hideTitle);
        String configured = this.configuredTitle;
        int hashCode2 = (combined + (configured != null ? configured.hashCode() : 0)) * 31;
        return this.style.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "WizardNavBarConfig(hideUpNavigationIcon=" + this.hideUpNavigationIcon + ", showForwardNavigation=" + this.showForwardNavigation + ", forwardNavigationIsFinal=" + this.forwardNavigationIsFinal + ", forwardNavigationCallback=" + this.forwardNavigationCallback + ", backwardNavigationCallback=" + this.backwardNavigationCallback + ", defaultTitle=" + this.defaultTitle + ", hideTitle=" + this.hideTitle + ", configuredTitle=" + this.configuredTitle + ", style=" + this.style + ")";
    }

    public WizardNavBarConfig(boolean hideUpNavigationIcon, ObservableValue observableValue, ConstantState constantState, Function1 actionCallback, Function1 actionCallback2, String defaultTitle, boolean hideTitle, String configuredTitle, NavBarStyle navBarStyle, int i) {
        // Bits of i pick defaults. Bit 1 gives false for hideUp, bit 2 a constant TRUE for
        // show-forward and bit 4 a constant FALSE for final. Bits 8 and 16 give the default
        // callbacks from ObjectRef, bit 32 a null default title, bit 64 a hidden title and bit 128
        // a null configured title. style has no bit. For example, i = 6 gives a config that shows
        // forward navigation and is never final.
        this((i & 1) != 0 ? false : hideUpNavigationIcon, (i & 2) != 0 ? new ConstantState(Boolean.TRUE) : observableValue, (i & 4) != 0 ? new ConstantState(Boolean.FALSE) : constantState, (i & 8) != 0 ? ObjectRef.defaultForwardCallback : actionCallback, (i & 16) != 0 ? ObjectRef.defaultBackwardCallback : actionCallback2, (i & 32) != 0 ? null : defaultTitle, (i & 64) != 0 ? true : hideTitle, (i & 128) != 0 ? null : configuredTitle, navBarStyle);
    }
}
