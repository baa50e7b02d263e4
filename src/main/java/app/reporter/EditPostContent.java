/*
 * Supplies the composable pieces of the post editor's screen, each chosen by the number given at
 * construction and called with a Composer and a changed-flags integer. Numbers 0 and 5 delegate to
 * the fragment's renderForm and renderTopBar, and 1 passes the view model's title with the
 * typography's text style to B2_2.b. Number 2 passes the filled back arrow to D0_2.b, 3 pairs the
 * back-stack pop action with the number 2 content, 4 passes the SEND icon source to
 * ParcelHelper.ActionIcon, and any other number calls renderForm with 8. Cases that read the view
 * model throw when it is not set.
 */
package app.reporter;

import P.B0_2;
import P.B2_2;
import P.D0_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;

import com.renmetix.androidcore.content.reporter.EditPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.t_2;

import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;

import app.icons.ParcelHelper;

public final class EditPostContent extends Lambda implements Function2 {
    public final EditPostFragment fragment;
    /**
     * Selects the content: 0 through 5 each have their own case, and any other value takes the
     * default renderForm(8) call.
     */
    public final int id;

    public EditPostContent(EditPostFragment editPostFragment, int id) {
        // Arity 2 matches Function2: invoke receives the Composer and the changed flags.
        super(2);
        this.id = id;
        this.fragment = editPostFragment;
    }

    // The middle argument is not used.
    public EditPostContent(EditPostFragment editPostFragment, int ignored, int id) {
        super(2);
        this.id = id;
        this.fragment = editPostFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.ui.graphics.vector.ImageVector iconImageVector;
        switch (this.id) {
            case 0:
                // The changed flags are read and discarded; renderForm always receives
                // updateChangedFlags(9) instead, and no skip check is made here.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                this.fragment.renderForm(app.lambdas.ComposerKt.updateChangedFlags(9), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // When, of mask 11, only bit 2 is set and getSkipping() is true, only skipToGroupEnd() runs. The
                // viewModel check happens only when this case is not skipped.
                if ((changed & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ReporterEditViewModel it = this.fragment.viewModel;
                    if (it != null) {
                        StyleResolver styleResolver = it.mentionsLoader;
                        // The title is passed together with the text style taken from the
                        // mentionsLoader's typography.
                        TextStyle tokenStyle = styleResolver.getTypography().getTextStyle();
                        B2_2.b(it.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, tokenStyle, composer2, 0, 0, 65534);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if ((changed2 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    iconImageVector = ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
                    ReporterEditViewModel it3 = this.fragment.viewModel;
                    if (it3 != null) {
                        StyleResolver styleResolver2 = it3.mentionsLoader;
                        // The arrow is passed with the string "back button" and a colour that
                        // ColorKt.Color builds from the resolver's ICON_COLOR property.
                        D0_2.b(iconImageVector, "back button", null, ColorKt.Color(styleResolver2.getColorProperty(StyleKey.ICON_COLOR)), composer3, 48, 4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                int changed3 = ((Number) p2).intValue();
                if ((changed3 & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The first argument is EditPostActions number 1, which pops the back stack
                    // when the fragment has a view. The inner content is the number 2 lambda,
                    // wrapped by rememberComposableLambda so the same instance is kept across
                    // recompositions.
                    B0_2.a(new EditPostActions(this.fragment, 1), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2122776499, true, new EditPostContent(this.fragment, 2), composer4, 54), composer4, 24576, 14);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                int changed4 = ((Number) p2).intValue();
                if ((changed4 & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Unlike the back arrow, the send icon's colour also takes the current content
                    // alpha into account.
                    IconSource iconSource = IconSource.SEND;
                    ReporterEditViewModel it5 = this.fragment.viewModel;
                    if (it5 != null) {
                        StyleResolver styleResolver3 = it5.mentionsLoader;
                        long iconColor = ColorKt.Color(styleResolver3.getColorProperty(StyleKey.ICON_COLOR));
                        // The float read from androidx.compose.material.ContentAlphaKt.getLocalContentAlpha() is combined with the icon colour by t_2.b.
                        long copyAlpha = t_2.b(((Number) composer5.consume(androidx.compose.material.ContentAlphaKt.getLocalContentAlpha())).floatValue(), iconColor);
                        // The value 24 is given to c_2.l together with Modifier.Companion, and the
                        // icon receives the string "post" alongside the alpha-adjusted colour.
                        float size = 24;
                        ParcelHelper.ActionIcon(iconSource, "post", androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, size), copyAlpha, composer5, 438, 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Number) p2).intValue();
                // As in number 0, the incoming flags are ignored and renderTopBar always gets
                // updateChangedFlags(9).
                this.fragment.renderTopBar(app.lambdas.ComposerKt.updateChangedFlags(9), composer6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) p1;
                int changed5 = ((Number) p2).intValue();
                if ((changed5 & 11) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Unlike number 0, this path honours the skip check and passes the fixed value
                    // 8 to renderForm directly.
                    this.fragment.renderForm(8, composer7);
                }
                return Unit.INSTANCE;
        }
    }
}
