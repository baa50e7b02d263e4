/*
 * Value holder for a menu-style alert: an optional title, a required array of option strings and
 * optional cancel text, with Kotlin data-class style equals, hashCode and toString.
 */
package app.alerts;

import app.transaction.DataClassSupport;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AlertMenuParams {
    public final String title;
    public final String[] options;
    public final String cancel;

    public AlertMenuParams(String title, String cancel, String[] options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.title = title;
        this.options = options;
        this.cancel = cancel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertMenuParams)) {
            return false;
        }
        AlertMenuParams alertMenuParams = (AlertMenuParams) obj;
        if (!Intrinsics.areEqual(this.title, alertMenuParams.title)) {
            return false;
        }
        // areEqual calls equals on the array, which for Java arrays is identity. Two params
        // holding distinct arrays with the same strings therefore compare unequal.
        if (!Intrinsics.areEqual(this.options, alertMenuParams.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancel, alertMenuParams.cancel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Options are hashed by content. For example, title "a" (97), an empty options array (1)
        // and no cancel give (1 + 97 * 31) * 31 + 0 = 93248.
        int hashCode = (Arrays.hashCode(this.options) + (this.title.hashCode() * 31)) * 31;
        String cancel = this.cancel;
        return hashCode + (cancel == null ? 0 : cancel.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AlertMenuParams(title=");
        sb.append(this.title);
        sb.append(", options=");
        sb.append(Arrays.toString(this.options));
        sb.append(", cancel=");
        return DataClassSupport.appendClosing(sb, this.cancel, ')');
    }
}
