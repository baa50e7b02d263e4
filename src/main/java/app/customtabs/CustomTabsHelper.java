package app.customtabs;

import android.content.Context;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;

import app.browser.CustomTabsIntentBuilder;

import com.renmetix.tzorg.R;

/** Gives a Custom Tab the app's look: its toolbar in the app's primary colour, with the page title. */
public final class CustomTabsHelper {
    private CustomTabsHelper() {
    }

    public static void configure(CustomTabsIntentBuilder builder, Context context) {
        int toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary);
        builder.builder.setDefaultColorSchemeParams(
                new CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build());
        builder.builder.setShowTitle(true);
    }
}
