/*
 * Captures a style, an enabled flag, content and two flag ints, and on invoke hands them all, with
 * the composer, to DbUtil.renderStyled.
 */
package app.style;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import rendering.DbUtil;

/** Renders styled content with the captured style, enabled flag and content. */
public final class StyledContentLambda extends Lambda implements Function2 {
    public final StyleResolver style;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changedFlags;
    public final int scrollFlags;

    public StyledContentLambda(StyleResolver style, boolean enabled, androidx.compose.runtime.internal.ComposableLambda content, int i, int i2) {
        super(2);
        this.style = style;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = i;
        this.scrollFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's flags are unboxed but ignored. The stored changedFlags, with bit 0 set, go
        // through updateChangedFlags, so 6 becomes 7; scrollFlags pass on unchanged.
        DbUtil.renderStyled(this.style, this.enabled, this.content, composer, app.lambdas.ComposerKt.updateChangedFlags(this.changedFlags | 1), this.scrollFlags);
        return Unit.INSTANCE;
    }
}
