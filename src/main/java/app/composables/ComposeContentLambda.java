package app.composables;

import androidx.compose.runtime.Composer;

import android.content.Context;


import app.feed.ui.ChannelClickAction;
import app.feed.ui.ReadMoreWidget;
import app.main.AppHelpersKt;
import app.search2.ChannelContext;
import i18n.Translator;




import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds three captured values and a case number as a three-argument Kotlin lambda, and invoke
 * sends each call to the body chosen by that number.
 */
public final class ComposeContentLambda extends Lambda implements Function3 {
    /**
     * Only 7 has a body, so any other value makes every invoke throw IllegalArgumentException.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeContentLambda(Object arg1, Object arg2, Object arg3, int caseIndex) {
        super(3);
        this.caseIndex = caseIndex;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Fills a lazy list item: gets a translator from the context's components, translates the
     * widget's key and shows the text with a click action built from the context, widget and
     * channel context. It expects first to be a Context, second a ReadMoreWidget and third a
     * ChannelContext, or a cast fails.
     */
    private final Object drawAvatar(Object scope, Object composer, Object flags) {
        androidx.glance.appwidget.lazy.LazyItemScope itemScope = (androidx.glance.appwidget.lazy.LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        ((Number) flags).intValue();
        // A null item scope throws here before anything is shown.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        Context context = (Context) this.first;
        Translator translator = AppHelpersKt.getComponents(context).getSearchEngine();
        ReadMoreWidget readMoreWidget = (ReadMoreWidget) this.second;
        // The key comes from getScreen(), so the text follows whatever key the widget reports.
        String text = translator.translateKey(readMoreWidget.getScreen());
        ReadMoreText.show(text, new ChannelClickAction(context, readMoreWidget, (ChannelContext) third), composer2, 0);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseIndex
    @Override
    public final Object invoke(Object instance, Object receiver, Object index) {
        switch (caseIndex) {
            case 7:
                // Passes the item scope, composer and flags through in the same order.
                return drawAvatar(instance, receiver, index);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.caseIndex);
        }
    }
}
