/*
 * A quiz page offering accept and reject choices, with the opt-in layout as its fixed layout. Each
 * button label is read as a String from params under "acceptButton" or "rejectButton", and a null
 * result falls back to the localized yes or no text from the context's settings manager.
 */
package app.quiz;

import app.json3.JsonMaps;
import app.search2.ChildContext;

import com.renmetix.tzorg.R;

import i18n.StringKey;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuizOptInPage extends QuizPage {
    public final String acceptLabel;
    public final int layoutId;
    public final String rejectLabel;

    public QuizOptInPage(final int pageIndex, final ItemType quiz,
        final String title, final String subtitle, final Map params,
        final ChildContext context)
    {
        super(pageIndex, quiz, title, subtitle, params, context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Example: params with acceptButton "Join" give the label "Join"; when the lookup yields
        // null, the StringKey.YES text is used instead.
        final String str = (String) JsonMaps.valueAtPath("acceptButton",
            params, true).getAs(String.class, true);
        this.acceptLabel = str != null ? str :
            context.getSettingsManager().getString(StringKey.YES);

        final String str2 = (String) JsonMaps.valueAtPath("rejectButton",
            params, true).getAs(String.class, true);
        this.rejectLabel = str2 != null ? str2 :
            context.getSettingsManager().getString(StringKey.NO);
        this.layoutId = R.layout.quiz_optin_page;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }
}
