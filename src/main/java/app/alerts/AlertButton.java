/*
 * Immutable value for one button of an in-app alert, holding a label, an action and an optional
 * url. equals, hashCode and toString compare and print all three fields, and InAppAlertManager
 * builds these from parsed JSON only when both label and action are present.
 */
package app.alerts;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class AlertButton {
    public final String label;
    public final String action;
    public final String url;

    public AlertButton(String label, String action, String url) {
        this.label = label;
        this.action = action;
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertButton)) {
            return false;
        }
        AlertButton alertButton = (AlertButton) obj;
        return Intrinsics.areEqual(this.label, alertButton.label) && Intrinsics.areEqual(this.action, alertButton.action) && Intrinsics.areEqual(this.url, alertButton.url);
    }

    public final int hashCode() {
        // Only url is allowed to be null here, and a missing url adds 0 to the hash.
        int hash = DataClassSupport.hashStep(this.action, this.label.hashCode() * 31, 31);
        String url = this.url;
        return hash + (url == null ? 0 : url.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AlertButton(label=");
        sb.append(this.label);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", url=");
        return DataClassSupport.appendClosing(sb, this.url, ')');
    }
}
