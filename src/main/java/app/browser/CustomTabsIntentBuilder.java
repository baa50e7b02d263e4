package app.browser;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import app.component.TaskCallback;

/**
 * Builds the intent that opens a page in a Custom Tab of the bound browser session, through
 * androidx.browser's CustomTabsIntent.Builder.
 */
public final class CustomTabsIntentBuilder {
    public final CustomTabsIntent.Builder builder;

    public CustomTabsIntentBuilder(CustomTabsSession session) {
        this.builder = new CustomTabsIntent.Builder(session);
    }

    /** The launch intent and its start options (the caller sets the data URI). */
    public TaskCallback build() {
        CustomTabsIntent tabsIntent = builder.build();
        return new TaskCallback(tabsIntent.intent, tabsIntent.startAnimationBundle);
    }
}
