/*
 * Holds four three-argument composable bodies that share four Object slots whose meaning depends
 * on classId. classId 0 builds a composed modifier that attaches a B2.p_2 draw callback when the
 * window has focus and several checks pass, and otherwise returns Modifier.Companion. classId 1
 * fills a RowScope with a weighted text label followed by a P.B0_2.a call carrying a
 * ConversationTitle. classId 2 emits one M5.r_2.a item per Source in a state-held list, and any
 * other classId emits a P.B0_2.a action in a TopAppBar row only while a MutableState holds
 * Boolean.TRUE.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;
import android.view.View;

import app.chat.ui.SwitchingComposeLambda;
import app.conversation.ConversationTitle;
import app.lambda.SourceSelectLambda;
import app.locale.LocaleSettings;
import app.navbar.WizardNavBarConfig;
import app.reporter.EditPostCallbacks;
import app.theme.ThemeLambda;
import widget.ui.ViewActionLambda;

import com.renmetix.androidcore.engine.database.entity.Source;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolbarContentLambda extends Lambda implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * The four slots are cast per branch; the first, for example, holds an s0.S in classId 0, a
     * TextStyle in classId 1 and a MutableState in classId 2 and the default branch.
     */
    public final Object $this_renderChatContent;
    public final Object $this_drawRepositoryRefreshEffect;
    public final Object $this_drawWithContent$inlined;
    public final Object $totalSize$delegate;

    public ToolbarContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(3);
        this.classId = i;
        this.$this_renderChatContent = obj;
        this.$this_drawRepositoryRefreshEffect = obj2;
        this.$this_drawWithContent$inlined = obj3;
        this.$totalSize$delegate = obj4;
    }

    /**
     * Fixes classId 1 and casts function0 to Lambda, so a Function0 that is not a Lambda subclass
     * throws ClassCastException here.
     */
    public ToolbarContentLambda(androidx.compose.ui.text.TextStyle textStyle, String str, Function0 function0, String str2) {
        super(3);
        this.classId = 1;
        this.$this_renderChatContent = textStyle;
        this.$this_drawRepositoryRefreshEffect = str;
        this.$this_drawWithContent$inlined = (Lambda) function0;
        this.$totalSize$delegate = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                androidx.compose.ui.Modifier composed = (androidx.compose.ui.Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // The outer -84507373 group closes just before the return; each inner path opens
                // and closes one group, with 809534830 as the empty group on all three fallback
                // paths.
                composer.startReplaceableGroup(-84507373);
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Built only when the slot is empty, so the same M.m_2 is kept across
                // recompositions and feeds both remembered callbacks below.
                if (rememberedValue == empty) {
                    rememberedValue = new M.m_2();
                    composer.updateRememberedValue(rememberedValue);
                }
                M.m_2 profileState = (M.m_2) rememberedValue;
                s0.S inputEvent = (s0.S) this.$this_renderChatContent;
                // The three-way comparison only tests e against 16: e of 16 gives 0, so z is
                // false, while 15 or 17 give -1 or 1 and make z true.
                boolean z = (inputEvent.e > 16L ? 1 : (inputEvent.e == 16L ? 0 : -1)) != 0;
                androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                // An unfocused window opens and closes the empty group and returns
                // Modifier.Companion without touching the repository.
                if (!((androidx.compose.ui.platform.WindowInfo) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused()) {
                    composer.startReplaceableGroup(809534830);
                    composer.endReplaceGroup();
                } else {
                    CollectionRepository collectionRepository = (CollectionRepository) this.$this_drawRepositoryRefreshEffect;
                    // A repository whose isReady() is false takes the same empty group and the
                    // same Modifier.Companion result.
                    if (collectionRepository.isReady()) {
                        androidx.compose.ui.text.input.TextFieldValue layoutInfo = (androidx.compose.ui.text.input.TextFieldValue) this.$this_drawWithContent$inlined;
                        long j = layoutInfo.b;
                        // The refresh effect is attached only when the L0 check passes, the
                        // repository is ready, T0.F_2.b accepts the packed b value and z holds.
                        // Otherwise the plain androidx.compose.ui.Modifier.Companion modifier is returned.
                        if (T0.F_2.b(j) && z) {
                            composer.startReplaceableGroup(808320157);
                            // Boxes the packed long j so it can be passed to Y.d_2.f as an object.
                            T0.F_2 packedSize = new T0.F_2(j);
                            // changedInstance compares identity, and profileState is the
                            // remembered instance, so RepositoryRefreshAction is normally built
                            // once per call site.
                            boolean changed = composer.changedInstance(profileState);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed || rememberedValue2 == empty) {
                                rememberedValue2 = new RepositoryRefreshAction(profileState, null);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            Function2 function2 = (Function2) rememberedValue2;
                            // Y.d_2.f receives layoutInfo.a_3, the boxed value and the remembered
                            // action on every pass that reaches this branch.
                            Y.d_2.f(layoutInfo.a_3, packedSize, function2, composer);
                            boolean changed1 = composer.changedInstance(profileState);
                            androidx.compose.ui.text.input.OffsetMapping totalSize = (androidx.compose.ui.text.input.OffsetMapping) this.$totalSize$delegate;
                            // Uses single | rather than ||, so every changedInstance and changed call runs on each
                            // pass whatever the earlier results are.
                            boolean changed2 = changed1 | composer.changedInstance(totalSize) | composer.changed(layoutInfo) | composer.changedInstance(collectionRepository) | composer.changed(inputEvent);
                            Object rememberedValue3 = composer.rememberedValue();
                            if (changed2 || rememberedValue3 == empty) {
                                // The B2.p_2 captures five values and is rebuilt when any of them
                                // changes; changed(layoutInfo) and changed(inputEvent) compare by
                                // equality, the changedInstance calls by identity.
                                rememberedValue3 = new B2.p_2(profileState, totalSize, layoutInfo, collectionRepository, inputEvent, 1);
                                composer.updateRememberedValue(rememberedValue3);
                            }
                            // Only this path builds on composed; every other path returns
                            // Modifier.Companion.
                            modifier = androidx.compose.ui.draw.a_2.c(composed, (Function1) rememberedValue3);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(809534830);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceableGroup(809534830);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                return modifier;
            case 1:
                androidx.compose.foundation.layout.RowScope RowWithDivider = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null receiver throws from checkNotNullParameter before the composer is read.
                Intrinsics.checkNotNullParameter(RowWithDivider, "$this$RowWithDivider");
                // If any bit in mask 14 is set, intValue is used as is. Example: intValue 16 with
                // f returning false becomes 16 | 2 = 18, and 18 & 91 = 18, so when getSkipping() is true the
                // body is skipped through skipToGroupEnd().
                if ((((intValue & 14) == 0 ? intValue | (composer2.changed(RowWithDivider) ? 4 : 2) : intValue) & 91) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The replace group opens and closes around the style read alone, so it emits
                    // nothing.
                    composer2.startReplaceGroup(-1066566912);
                    androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.$this_renderChatContent;
                    composer2.endReplaceGroup();
                    // Weight 1 with fill true gives the label the width left after the P.B0_2.a
                    // element.
                    androidx.compose.ui.Modifier weighted = RowWithDivider.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true);
                    // The second slot supplies the label text and the style read above is passed
                    // as the style argument.
                    P.B2_2.b((String) this.$this_drawRepositoryRefreshEffect, weighted, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65532);
                    // ConversationTitle variant 3 over the fourth slot becomes the title, kept by
                    // rememberComposableLambda under key -1319497635.
                    androidx.compose.runtime.internal.ComposableLambda title = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1319497635, true, new ConversationTitle((String) this.$totalSize$delegate, 3), composer2, 54);
                    // The third slot, stored as a Lambda by the typed constructor, is cast back to
                    // Function0 and passed as the first argument.
                    P.B0_2.a((Function0) (Lambda) this.$this_drawWithContent$inlined, null, false, title, composer2, 24576, 14);
                }
                return Unit.INSTANCE;
            case 2:
                E.x_2 ExposedDropdownMenu = (E.x_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenu, "$this$ExposedDropdownMenu");
                // Skips when flags & 81 equals 16: flags 16 or 18 give 16 and skip on a skipping
                // composer, while flags 17 gives 17 and always composes.
                if ((intValue2 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Reading the first slot's MutableState during composition ties this body to
                    // that state, so a new list recomposes the items; an empty list emits none.
                    for (Source source : (List<Source>) ((androidx.compose.runtime.MutableState) this.$this_renderChatContent).getValue()) {
                        // LocaleSettings is looked up from the Context in the second slot once per
                        // item, and its language picks each localized title.
                        String localizedTitle = source.localizedTitle(LocaleSettings.of((Context) this.$this_drawRepositoryRefreshEffect).getLanguage());
                        androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // Each item's callback is SourceSelectLambda variant 17 over the
                        // EditPostCallbacks in slot three, the current source and the MutableState
                        // in slot four.
                        M5.r_2.a(new SourceSelectLambda((EditPostCallbacks) this.$this_drawWithContent$inlined, source, (androidx.compose.runtime.MutableState) this.$totalSize$delegate, 17), fillMaxWidth, false, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1549742520, true, new SwitchingComposeLambda(localizedTitle, 15), composer3, 54), composer3, 196656);
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.RowScope TopAppBar = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
                if ((intValue3 & 81) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else if (Intrinsics.areEqual(((androidx.compose.runtime.MutableState) this.$this_renderChatContent).getValue(), Boolean.TRUE)) {
                    WizardNavBarConfig wizardNavBarConfig = (WizardNavBarConfig) this.$this_drawRepositoryRefreshEffect;
                    // ViewActionLambda variant 1 pairs the WizardNavBarConfig in slot two with the
                    // View in slot three, and the content is ThemeLambda variant 8 over slot
                    // four's MutableState.
                    P.B0_2.a(new ViewActionLambda(wizardNavBarConfig, (View) this.$this_drawWithContent$inlined, 1), null, false,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1181043543, true, new ThemeLambda((androidx.compose.runtime.MutableState) this.$totalSize$delegate, 8, wizardNavBarConfig), composer4, 54), composer4, 24576, 14);
                }
                return Unit.INSTANCE;
        }
    }
}
