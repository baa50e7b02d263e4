/*
 * Resolves a text-action label during composition: the selector given at construction picks one of
 * the platform's cut, copy, paste or select-all strings, read through the Context from
 * LocalContext.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClipboardLabelLambda extends Lambda implements Function2 {
    public final int $resId;

    /**
     * $resId holds a selector from 1 to 4, not a resource id; invoke maps it to the
     * android.R.string entry itself.
     */
    public ClipboardLabelLambda(int i) {
        super(2);
        this.$resId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String string;
        Composer Label = (Composer) obj;
        ((Number) obj2).intValue();
        Label.startReplaceGroup(-1451087197);
        int i = this.$resId;
        // Selector 0 ends in a NullPointerException from throw null; values above 4 do the same in
        // the default branch.
        if (i == 0) {
            throw null;
        }
        // The configuration value is discarded, but reading it makes this call depend on
        // LocalConfiguration, so a change there re-runs it and re-reads the string.
        Label.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = Label.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = context.getResources();
        switch (i) {
            case 1:
                string = resources.getString(android.R.string.cut);
                break;
            case 2:
                string = resources.getString(android.R.string.copy);
                break;
            case 3:
                string = resources.getString(android.R.string.paste);
                break;
            case 4:
                string = resources.getString(android.R.string.selectAll);
                break;
            default:
                throw null;
        }
        Label.endReplaceGroup();
        return string;
    }
}
