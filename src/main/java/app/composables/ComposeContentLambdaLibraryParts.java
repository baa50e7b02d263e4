/*
 * Holds several composable bodies behind one Function3 and chooses among them by the caseIndex
 * fixed at construction. invoke receives a layout scope, the Composer and an int of flag bits,
 * then casts the three captured objects to the types its branch expects. Each branch either calls
 * skipToGroupEnd when the masked flags and getSkipping allow it, or emits its body. The bodies for
 * cases 8 and 9 sit in two private helpers that invoke hands off to, and any index without its own
 * case, 7 included, falls to the PIN keypad in default. Several bodies read a fragment's viewModel
 * field and throw while it is still null, so the fragment must have set it before the lambda is
 * invoked.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import app.auth.AuthActionLambda;
import app.auth.AuthState;
import app.auth.LocalAuthViewModel;
import app.channel.ActionDispatcher;
import app.chat.ui.ComposableContentLambda;
import app.chat.ui.SwitchingComposeLambda;
import app.conversation.ChannelContextLambda;
import app.conversation.ConversationViewModel;
import app.conversation2.EditGroupNameImageActions;
import app.conversation2.GroupImageComposables;
import app.feed.ui.ChannelClickAction;
import app.feed.ui.ReadMoreWidget;
import app.lambda.SizeChangedLambda;
import app.lambda.TopBarActionLambda;
import app.lambda2.SwitchedFunction0;
import app.lambda3.DigitLambda;
import app.main.AppHelpersKt;
import app.article.media.FileMediaItem;
import app.conversation3.ConversationScreen;
import app.reference.ActionReference;
import app.reporter.EditPostActions;
import app.reporter.EditPostComposables;
import app.reporter.ReporterEditViewModel;
import app.search2.ChannelContext;
import app.style.ContentLambda;
import app.profiles2.ProfileSource;
import app.style.StyleKey;
import app.widget.config.ConfigurationComposableCache;
import i18n.Translator;
import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;
import com.renmetix.androidcore.content.reporter.EditPostFragment;
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import P.B0_2;
import P.B2_2;
import P.C_2;
import P.D0_2;
import P.F_2;
import P.P_2;
import P.U0_2;
import P.d0_2;
import P.j2_2;
import P.y_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds of the recovered ComposeContentLambda that no call builds, moved here unchanged: old compiled
 * copies of composables that the Kotlin screens now hold (the conversation screen's attachments and
 * message bar, the local-authentication PIN keypad and the other screen bodies of kinds 0 to 6, 8,
 * 9 and the default). They reach Compose, Material and Glide internals under shrunk names. The one
 * kind a caller builds, 7 (ReadMoreWidget), stays in ComposeContentLambda. This file does not
 * compile and stays out of the build (README).
 */
public final class ComposeContentLambdaLibraryParts extends Lambda implements Function3 {
    /**
     * Chooses which body invoke runs and never changes after construction. Values 0 to 6, 8 and 9
     * have their own branches, and every other int, including 7 and negative numbers, reaches the
     * default keypad branch.
     */
    public final int caseIndex;
    /**
     * first, second and third hold captured objects whose meaning depends on caseIndex. Each
     * branch casts them to its own types, so a constructor call that pairs an index with the wrong
     * objects only fails, with a ClassCastException, when invoke runs that branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * caseIndex is the last constructor parameter, but it is stored first. Callers pass the three
     * captures in the order first, second, third and then the index.
     */
    public ComposeContentLambdaLibraryParts(Object arg1, Object arg2, Object arg3, int caseIndex) {
        // Arity 3 matches the three parameters of invoke, which is the only Function3 entry point
        // this class overrides.
        super(3);
        this.caseIndex = caseIndex;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    /**
     * Body for case 8. first must be a MutableState holding a ChannelContext or null, second a
     * Wc.e_2 and third an ArticlesListAppWidgetConfigurationActivity. It returns Unit.INSTANCE on
     * both the skip path and the drawing path.
     */
    private final Object drawTopBar(Object scope, Object composer, Object flags) {
        androidx.compose.foundation.layout.RowScope topBarScope = (androidx.compose.foundation.layout.RowScope) scope;
        Composer composer2 = (Composer) composer;
        // The flags arrive boxed and are unboxed through Number, so any Number subtype is
        // accepted. A null flags argument would throw a NullPointerException here.
        int flagBits = ((Number) flags).intValue();
        // Runs before the flag test, so a null scope throws even on a call that would otherwise
        // have skipped.
        Intrinsics.checkNotNullParameter(topBarScope, "$this$TopAppBar");
        // The bits under 0x51 must equal exactly 16 before getSkipping() is even asked. For example,
        // flagBits 16 gives 16 & 0x51 = 16, while flagBits 17 gives 17 and always draws.
        if ((flagBits & 0x51) == 16 && composer2.getSkipping()) {
            // On this path nothing else in the method runs, so the selection state is not read and
            // B0_2.a is not called.
            composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            int invalidWidgetId = ArticlesListAppWidgetConfigurationActivity.INVALID_WIDGET_ID;
            // The state is read twice, once for the alpha and once for enabled, and both reads use
            // the same null test. For example, a null selection gives alpha 0.5 with enabled
            // false, and any non-null ChannelContext gives 1.0 with enabled true.
            androidx.compose.runtime.State selectionState = (androidx.compose.runtime.MutableState) this.first;
            // The action is dimmed and disabled until something is selected
            androidx.compose.ui.Modifier alphaModifier = b6.b_2.m(modifierCompanion,
                    (ChannelContext) selectionState.getValue() != null ? 1.0F : 0.5F);
            boolean enabled = (ChannelContext) selectionState.getValue() != null;
            // The lambda gets the same selectionState object that was read above, together with
            // second and third, and 21 as its kind. The alpha modifier, the enabled flag and
            // ConfigurationComposableCache.articlesTheme go to B0_2.a beside it.
            B0_2.a(new TopBarActionLambda(selectionState, (Wc.e_2) second,
                    (ArticlesListAppWidgetConfigurationActivity) third, 21), alphaModifier, enabled,
                    ConfigurationComposableCache.articlesTheme, composer2, 24576, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for case 9. first is an Integer count or null, second an ImageVector or null, and third
     * a String. A count takes precedence over the icon. When both are null, the third branch opens
     * and closes an empty group, so every branch opens and closes exactly one replace group under
     * its own key.
     */
    private final Object drawBadgeButton(Object scope, Object composer, Object flags) {
        androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) scope;
        Composer composer2 = (Composer) composer;
        int flagBits = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
        if ((flagBits & 0x51) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Only null is tested, so a count of 0 is still drawn as the text "0". For example, 12
            // becomes "12" through String.valueOf and is passed to B2_2.b with the H5 style read
            // from LocalTypography.
            Integer badgeCount = (Integer) this.first;
            if (badgeCount != null) {
                composer2.startReplaceGroup(621229057);
                B2_2.b(String.valueOf(badgeCount), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((androidx.compose.material.Typography) composer2.consume(androidx.compose.material.TypographyKt.getLocalTypography())).getH5(), composer2, 0, 0, 65534);
                composer2.endReplaceGroup();
            } else if ((androidx.compose.ui.graphics.vector.ImageVector) second != null) {
                composer2.startReplaceGroup(621229170);
                // second is re-cast to ImageVector here, and third goes beside it as a String.
                // Neither is checked again, because the null test on second was already made in
                // the else-if above.
                D0_2.b((androidx.compose.ui.graphics.vector.ImageVector) second, (String) third, null, 0L, composer2, 0, 12);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(621229259);
                composer2.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseIndex
    @Override
    public final Object invoke(Object instance, Object receiver, Object index) {
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object thirdArg = this.third;
        Object firstArg = this.first;
        Object secondArg = this.second;
        switch (caseIndex) {
            case 0:
                {
                    // Case 0 lays out a row of three parts: an optional navigation icon from
                    // first, a title from second, and actions from third. Each of the three must
                    // be a ComposableLambda, and first may also be null.
                    androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    // When bits 0x6 are clear, 4 or 2 is added depending on provider.changed(rowScope).
                    // The result is then tested under 0x13. For example, flagBits 0 with f true
                    // becomes 4, and 4 & 0x13 = 0, so the body runs. flagBits 18 stays 18, so only
                    // getSkipping() decides.
                    if ((((6 & flagBits) == 0 ? flagBits | (provider.changed(rowScope) ? 4 : 2) : flagBits) & 0x13) == 18
                            && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // When first is null, only E.b_2.b with y_2.c is called, inside its own
                        // group. Otherwise the icon is placed in a new layout node, and each of
                        // the two branches uses a distinct group key.
                        androidx.compose.runtime.internal.ComposableLambda navigationIcon = (androidx.compose.runtime.internal.ComposableLambda) firstArg;
                        if (navigationIcon == null) {
                            provider.startReplaceableGroup(1108907693);
                            E.b_2.b(provider, y_2.c);
                            provider.endReplaceGroup();
                        } else {
                            provider.startReplaceableGroup(1108973289);
                            androidx.compose.ui.Modifier iconModifier = y_2.d;
                            // Start arrangement with the centre vertical alignment read above. The
                            // same verticalAlignment object is reused for the title row further
                            // down.
                            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, provider, 48);
                            int keyHash = provider.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap localMap = provider.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(provider, iconModifier);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            // createNode is called while the composer is inserting and useNode on
                            // recomposition. Either way the node stays open until the endNode call
                            // after the icon content, and the two calls must stay paired.
                            provider.startReusableNode();
                            if (provider.getInserting()) {
                                provider.createNode(factory);
                            } else {
                                provider.useNode();
                            }
                            // The measure policy, the resolved composition locals, the key hash
                            // and the modifier are written to the node in that order, and all four
                            // are written before the icon content is composed inside it.
                            app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), provider, measurePolicy);
                            app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), provider, localMap);
                            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // setKeyHash runs only when O is set or G() no longer equals the captured
                            // keyHash, so an unchanged key is not written again.
                            if (provider.getInserting() || !Intrinsics.areEqual(provider.rememberedValue(), keyHash)) {
                                app.lambdas.ComposerKt.setKeyHash(keyHash, provider, keyHash, setKeyHash);
                            }
                            app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), provider, materialized);
                            androidx.compose.runtime.ProvidableCompositionLocal contentAlpha = androidx.compose.material.ContentAlphaKt.getLocalContentAlpha();
                            long contentColor = s0.t_2.unbox(provider.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                            // The icon is composed under a provided LocalContentAlpha. When
                            // P.F_2.i of LocalColors is true the test is s0.o_2.x(contentColor) >
                            // 0.5, otherwise it is < 0.5, and a passing test gives 1.0 while a
                            // failing one gives 0.87.
                            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(contentAlpha.provides((P.F_2.i(provider.consume(androidx.compose.material.ColorsKt.getLocalColors())) ? s0.o_2.x(contentColor) > 0.5
                                    : s0.o_2.x(contentColor) < 0.5) ? 1.0F : 0.87F), (kotlin.jvm.functions.Function2) navigationIcon, provider, 8);
                            provider.endNode();
                            provider.endReplaceGroup();
                        }
                        // The title takes rowScope.weight(..., 1.0F, true), so the icon and the actions
                        // keep only the width left over.
                        androidx.compose.ui.Modifier titleModifier = rowScope.weight(androidx.compose.foundation.layout.c_2.c(), 1.0F, true);
                        // A second node is opened for the title with the same policy and the same
                        // setter sequence as the icon node. Its modifier is the weighted one, so
                        // the title row takes the remaining width.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, provider, 48);
                        int keyHash = provider.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = provider.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(provider, titleModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        provider.startReusableNode();
                        if (provider.getInserting()) {
                            provider.createNode(factory);
                        } else {
                            provider.useNode();
                        }
                        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), provider, measurePolicy);
                        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), provider, localMap);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (provider.getInserting() || !Intrinsics.areEqual(provider.rememberedValue(), keyHash)) {
                            app.lambdas.ComposerKt.setKeyHash(keyHash, provider, keyHash, setKeyHash);
                        }
                        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), provider, materialized);
                        // The H6 style from LocalTypography is provided around the title. The
                        // title lambda is wrapped in ContentLambda with kind 3 and remembered
                        // under a fixed key, so the same wrapper is kept across recompositions.
                        androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material.Typography) provider.consume(androidx.compose.material.TypographyKt.getLocalTypography())).getH6();
                        androidx.compose.runtime.internal.ComposableLambda title = (androidx.compose.runtime.internal.ComposableLambda) secondArg;
                        androidx.compose.material.TextKt.ProvideTextStyle(titleStyle, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1654084516, true, new ContentLambda(title, 3), provider, 54), provider, 48);
                        // The title node is closed before the actions are provided, so the actions
                        // are emitted after it at the outer row level and not inside it.
                        provider.endNode();
                        androidx.compose.runtime.ProvidableCompositionLocal contentAlpha = androidx.compose.material.ContentAlphaKt.getLocalContentAlpha();
                        long contentColor = s0.t_2.unbox(provider.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                        // This uses the same i() and getSkipping() test as the icon, but picks 0.74 or 0.6.
                        androidx.compose.runtime.ProvidedValue actionsAlpha = contentAlpha.provides((P.F_2.i(provider.consume(androidx.compose.material.ColorsKt.getLocalColors()))
                                ? s0.o_2.x(contentColor) > 0.5 : s0.o_2.x(contentColor) < 0.5) ? 0.74F : 0.6F);
                        androidx.compose.runtime.internal.ComposableLambda actions = (androidx.compose.runtime.internal.ComposableLambda) thirdArg;
                        // The actions lambda is wrapped in ContentLambda with kind 4 under its own
                        // fixed key and composed under the alpha chosen just above.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(actionsAlpha, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2129753671, true, new ContentLambda(actions, 4), provider, 54), provider,
                                56);
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.RowScope rowWithDivider = (androidx.compose.foundation.layout.RowScope) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    // Case 1 draws one attachment chip. first is the ConversationFragment, second
                    // the ConversationScreen and third the MediaItem.
                    Intrinsics.checkNotNullParameter(rowWithDivider, "$this$RowWithDivider");
                    if ((flagBits & 0x51) == 16 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        ConversationFragment conversationFragment = (ConversationFragment) firstArg;
                        ConversationViewModel conversationViewModel = conversationFragment.viewModel;
                        // throwUninitializedPropertyAccessException always throws. The throw null
                        // after it is never reached and only ends the branch for Java's flow
                        // rules, and the same pattern recurs at every viewModel read below.
                        if (conversationViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The dispatcher is bound to this view model's removeAttachment and
                        // carries the method name and its JVM signature. Arity 1 matches the
                        // single MediaItem argument, and case 2 builds the same binding with 16
                        // instead of 15 as the last value.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(1, conversationViewModel,
                                ConversationViewModel.class, "removeAttachment",
                                "removeAttachment(Lcom/renmetix/androidcore/engine/media/mediaItems/MediaItem;)V", 0, 15);
                        ConversationScreen conversationScreen = (ConversationScreen) secondArg;
                        // Both the media item and the label text come from the captures, and the
                        // fragment is passed explicitly to the static renderAttachment.
                        ConversationFragment.renderAttachment(conversationFragment, (MediaItem) thirdArg,
                                conversationScreen.removeLabel, actionDispatcher, provider, 262152, 18);
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.RowScope rowWithDivider = (androidx.compose.foundation.layout.RowScope) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    Intrinsics.checkNotNullParameter(rowWithDivider, "$this$RowWithDivider");
                    if ((flagBits & 0x51) == 16 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        // Case 2 is like case 1, but for a FileMediaItem in third, and it reads
                        // the view model straight off firstArg without keeping the fragment in a
                        // local.
                        ConversationViewModel conversationViewModel = ((ConversationFragment) firstArg).viewModel;
                        if (conversationViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ActionDispatcher actionDispatcher = new ActionDispatcher(1, conversationViewModel,
                                ConversationViewModel.class, "removeAttachment",
                                "removeAttachment(Lcom/renmetix/androidcore/engine/media/mediaItems/MediaItem;)V", 0, 16);
                        ConversationScreen conversationScreen = (ConversationScreen) secondArg;
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 12,
                                0.0F, 11);
                        long backgroundColor = P.F_2.h(provider.consume(androidx.compose.material.ColorsKt.getLocalColors()));
                        // The single radius 4 feeds both J.f_2.a shapes, so the background and the
                        // one-unit border share the same rounding. Changing one and not the other
                        // would make the border and the fill disagree at the corners.
                        float cornerRadius = 4;
                        // Rounded background with a separator-coloured border
                        androidx.compose.ui.Modifier attachmentModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.border(
                                androidx.compose.foundation.a_2.b(paddedModifier, backgroundColor,
                                        J.f_2.a(cornerRadius)),
                                1, ColorKt.Color(conversationScreen.getColorProperty(StyleKey.SEPARATOR_COLOR)),
                                J.f_2.a(cornerRadius)), 8, cornerRadius, 0, cornerRadius);
                        FileMediaItem fileMediaItem = (FileMediaItem) thirdArg;
                        ConversationFragment.renderFileAttachment((ConversationFragment) firstArg, fileMediaItem,
                                attachmentModifier, conversationScreen.removeLabel, actionDispatcher, provider, 262144);
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.compose.foundation.layout.RowScope rowWithDivider = (androidx.compose.foundation.layout.RowScope) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    Intrinsics.checkNotNullParameter(rowWithDivider, "$this$RowWithDivider");
                    // First the bits 0xe are filled from provider.changed(rowWithDivider) when empty,
                    // then the result is tested under 0x5b. This is a wider mask than the 0x51
                    // used by cases 1 and 2.
                    if ((((flagBits & 0xe) == 0 ? flagBits | (provider.changed(rowWithDivider) ? 4 : 2) : flagBits)
                            & 0x5b) == 18 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        ConversationFragment conversationFragment = (ConversationFragment) firstArg;
                        ConversationViewModel conversationViewModel = conversationFragment.viewModel;
                        if (conversationViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The view model field is read and null-checked again before each use.
                        // draftText, canSendMessage and hasAttachment each go through b6.b_2.I
                        // with the composer, and the returned state is read with getValue.
                        androidx.compose.runtime.State draftTextState = b6.b_2.I(conversationViewModel.draftText, provider);
                        ConversationViewModel conversationViewModel2 = conversationFragment.viewModel;
                        if (conversationViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        androidx.compose.runtime.State canSendState = b6.b_2.I(conversationViewModel2.canSendMessage, provider);
                        ConversationViewModel conversationViewModel3 = conversationFragment.viewModel;
                        if (conversationViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        androidx.compose.runtime.MutableState hasAttachmentState = b6.b_2.I(conversationViewModel3.hasAttachment, provider);
                        androidx.compose.ui.text.input.TextFieldValue draftValue = (androidx.compose.ui.text.input.TextFieldValue) draftTextState.getValue();
                        // A null draft is replaced by a fresh empty androidx.compose.ui.text.input.TextFieldValue, so the text field
                        // always has a value.
                        androidx.compose.ui.text.input.TextFieldValue textValue = draftValue == null ? Z0.y_2.create(6, 0L, "") : draftValue;
                        ConversationViewModel conversationViewModel4 = conversationFragment.viewModel;
                        if (conversationViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Every edit the text field reports goes through this dispatcher to
                        // onMessageTextFieldValueChange. The field shows textValue, which comes
                        // from draftText, so the field reflects whatever the view model stores
                        // back.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(1, conversationViewModel4,
                                ConversationViewModel.class, "onMessageTextFieldValueChange",
                                "onMessageTextFieldValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0,
                                17);
                        J.e_2 shape = J.f_2.a(4);
                        j2_2 textFieldDefaults = j2_2.a;
                        androidx.compose.runtime.CompositionLocal localColors = androidx.compose.material.ColorsKt.getLocalColors();
                        long backgroundColor = P.F_2.h(provider.consume(localColors));
                        d0_2 textFieldColors = j2_2.d(P.F_2.e(provider.consume(localColors)), backgroundColor, provider,
                                2097146);
                        // The row weight of 1 with fill true comes first, then the focus modifier
                        // built with secondArg, so the text field takes the width the send button
                        // leaves.
                        androidx.compose.ui.Modifier textFieldModifier = androidx.compose.ui.focus.a_2.a(
                                rowWithDivider.weight(modifierCompanion, 1.0F, true), (q0.n_2) secondArg);
                        ConversationScreen conversationScreen = (ConversationScreen) thirdArg;
                        // Two remembered lambdas go to U0_2.a: ChannelContextLambda with kind 0 on
                        // the screen, and ComposableContentLambda with kind 9, which captures
                        // hasAttachmentState, the fragment and the screen.
                        U0_2.a(textValue, actionDispatcher, textFieldModifier, false, null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1625155101, true, new ChannelContextLambda(conversationScreen, 0), provider, 54),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(733890337, true, new ComposableContentLambda(hasAttachmentState,
                                        conversationFragment, conversationScreen, 9), provider, 54),
                                null, null, null, 0, 0, shape, textFieldColors, provider, 817889280, 261496);
                        Boolean canSend = (Boolean) canSendState.getValue();
                        // A null canSendMessage value counts as false. For example, before the
                        // view model has published a value, the send button is passed enabled
                        // false.
                        boolean sendEnabled = canSend != null ? canSend.booleanValue() : false;
                        ConversationViewModel conversationViewModel5 = conversationFragment.viewModel;
                        if (conversationViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The send action is an arity-0 reference to onSendButtonClicked on the
                        // fifth fresh read of viewModel, with its own remembered label lambda
                        // using ChannelContextLambda kind 1.
                        B0_2.a(new ActionReference(0, conversationViewModel5, ConversationViewModel.class,
                                "onSendButtonClicked", "onSendButtonClicked()V", 0, 7), null, sendEnabled,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2125694266, true, new ChannelContextLambda(conversationScreen, 1), provider, 54),
                                provider, 24576, 10);
                    }
                    return unit;
                }
            case 4:
                {
                    E.U_2 flowRowScope = (E.U_2) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    // Case 4 lists group participants. first is a List of Profile, second the
                    // GroupConversationParticipantsFragment and third a ProfileSource.
                    Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    if ((flagBits & 0x51) == 16 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        // The list cast is unchecked, so a wrong element type only fails when an
                        // element is read. Profiles are drawn in list order, and an empty list
                        // draws nothing even on the non-skip path.
                        for (Profile profile : (List<Profile>) firstArg) {
                            GroupConversationParticipantsFragment groupParticipantsFragment =
                                    (GroupConversationParticipantsFragment) secondArg;
                            // A new SwitchedFunction0 is made per profile with kind 17, so each
                            // row's action captures its own profile and not the loop's last one.
                            SwitchedFunction0 trailingLambda = new SwitchedFunction0(groupParticipantsFragment, 17,
                                    profile);
                            groupParticipantsFragment.renderParticipant(profile, (ProfileSource) thirdArg,
                                    trailingLambda, provider, 32840);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    androidx.compose.foundation.layout.RowScope topBarScope = (androidx.compose.foundation.layout.RowScope) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    // Case 5 is a top bar action. first is a MutableState holding the name text,
                    // second a MutableState holding the busy flag, and third the
                    // EditGroupConversationNameImageFragment.
                    Intrinsics.checkNotNullParameter(topBarScope, "$this$TopAppBar");
                    if ((flagBits & 0x51) == 16 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        CharSequence name = (CharSequence) ((androidx.compose.runtime.MutableState) firstArg).getValue();
                        // The save action only shows once a name has been entered
                        if (name != null && !kotlin.text.StringsKt.isBlank(name)) {
                            // Only a value equal to Boolean.TRUE disables the action. Null or
                            // FALSE leave it enabled, which is why areEqual is used instead of
                            // unboxing.
                            boolean enabled = !Intrinsics.areEqual(((androidx.compose.runtime.MutableState) secondArg).getValue(), Boolean.TRUE);
                            EditGroupConversationNameImageFragment editFragment =
                                    (EditGroupConversationNameImageFragment) thirdArg;
                            B0_2.a(new EditGroupNameImageActions(editFragment, 1), null, enabled,
                                    GroupImageComposables.saveLambda, provider, 24576, 10);
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    V.P_2 exposedMenuBoxScope = (V.P_2) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    // Case 6 draws the tags field with a dropdown. first is the EditPostFragment,
                    // second a MutableState holding the expanded flag, and third a MutableState of
                    // menu items.
                    Intrinsics.checkNotNullParameter(exposedMenuBoxScope, "$this$ExposedDropdownMenuBox");
                    // This runs only when none of the bits 0xe are set, so provider.changed is not
                    // called otherwise.
                    if ((flagBits & 0xe) == 0) {
                        flagBits |= provider.changed(exposedMenuBoxScope) ? 4 : 2;
                    }
                    if ((flagBits & 0x5b) == 18 && provider.getSkipping()) {
                        provider.skipToGroupEnd();
                    } else {
                        EditPostFragment editPostFragment = (EditPostFragment) firstArg;
                        ReporterEditViewModel reporterEditViewModel = editPostFragment.viewModel;
                        if (reporterEditViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The tags state is obtained through b6.b_2.I and read once. The null
                        // fallback below uses the same Z0.y_2.create arguments as case 3.
                        androidx.compose.ui.text.input.TextFieldValue tagsValue = (androidx.compose.ui.text.input.TextFieldValue) b6.b_2.I(reporterEditViewModel.tags, provider).getValue();
                        // Null tags become an empty androidx.compose.ui.text.input.TextFieldValue, the same fallback as the message draft
                        // in case 3.
                        androidx.compose.ui.text.input.TextFieldValue textValue = tagsValue == null ? Z0.y_2.create(6, 0L, "") : tagsValue;
                        ReporterEditViewModel reporterEditViewModel2 = editPostFragment.viewModel;
                        if (reporterEditViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Edits to the field go to updateContent on the view model, re-read and
                        // null-checked just above.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(1, reporterEditViewModel2,
                                ReporterEditViewModel.class, "updateContent",
                                "updateContent(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 21);
                        // The field's modifier is c_2.a with NaN and 230, then fillMaxWidth(1.0F),
                        // then handed to V.P_2.b with the scope and the label "PrimaryEditable".
                        androidx.compose.ui.Modifier anchorModifier = V.P_2.b(exposedMenuBoxScope,
                                SizeKt.fillMaxWidth(androidx.compose.foundation.layout.c_2.a(
                                        modifierCompanion, Float.NaN, 230), 1.0F), "PrimaryEditable");
                        float cornerRadius = 4;
                        J.e_2 shape = J.f_2.a(cornerRadius);
                        j2_2 textFieldDefaults = j2_2.a;
                        androidx.compose.runtime.CompositionLocal localColors = androidx.compose.material.ColorsKt.getLocalColors();
                        long backgroundColor = P.F_2.h(provider.consume(localColors));
                        d0_2 textFieldColors = j2_2.d(P.F_2.e(provider.consume(localColors)), backgroundColor, provider,
                                2097146);
                        U0_2.a(textValue, actionDispatcher, anchorModifier, false, null,
                                EditPostComposables.contentLambda, null, null, null, null, 0, 0, shape,
                                textFieldColors, provider, 12582912, 262008);
                        // The value 200 fills both arguments of c_2.a, and then c_2.h adds 0 and
                        // 240 with 1 as the last argument.
                        float size = 200;
                        androidx.compose.ui.Modifier sizeModifier = androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.a(modifierCompanion, size, size), 0.0F, 240, 1);
                        // The scope's two MutableIntState fields i and j go to SizeChangedLambda
                        // with kind 4 and false, inside the menu's modifier chain.
                        MutableIntState widthState = exposedMenuBoxScope.i;
                        MutableIntState heightState = exposedMenuBoxScope.j;
                        androidx.compose.ui.Modifier menuModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.layout.a_2.b(
                                sizeModifier, new SizeChangedLambda(4, widthState, heightState, false)),
                                P.F_2.h(provider.consume(localColors)), J.f_2.a(cornerRadius));
                        Boolean expanded = (Boolean) ((androidx.compose.runtime.MutableState) secondArg).getValue();
                        // A null expanded value counts as false, so the menu is passed closed
                        // until the state holds TRUE.
                        boolean isExpanded = expanded != null ? expanded.booleanValue() : false;
                        EditPostActions editPostActions = new EditPostActions(editPostFragment, 0);
                        androidx.compose.runtime.MutableState menuItemsState = (androidx.compose.runtime.MutableState) thirdArg;
                        // Shift binds tighter than &, and & tighter than |, so the last flag value
                        // is 6 | ((flagBits << 3) & 0x70). For example, flagBits 18 gives 144 &
                        // 0x70 = 16, and 6 | 16 = 22.
                        exposedMenuBoxScope.a(isExpanded, editPostActions, menuModifier, null, false, null, 0L, 0.0F,
                                0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-120828564, true, new SwitchingComposeLambda(menuItemsState, 14), provider, 54),
                                provider, 24576, 6 | flagBits << 3 & 0x70, 1000);
                    }
                    return unit;
                }
            // Both helpers make their own 0x51 skip test and return Unit.INSTANCE themselves.
            case 8:
                return drawTopBar(instance, receiver, index);
            case 9:
                return drawBadgeButton(instance, receiver, index);
            default:
                {
                    // Default branch: the PIN keypad. first is the AuthState, second the
                    // LocalAuthenticationFragment and third the current PIN input as a String, and
                    // it is reached for 7 and every other index without a case.
                    E.U_2 flowRowScope = (E.U_2) instance;
                    Composer provider = (Composer) receiver;
                    int flagBits = ((Number) index).intValue();
                    Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // The skip test is inverted here. The keypad is drawn unless the masked bits
                    // equal 18 and getSkipping() is true; in that one case control falls through to skipToGroupEnd().
                    if ((((flagBits & 0xe) == 0 ? flagBits | (provider.changed(flowRowScope) ? 4 : 2) : flagBits)
                            & 0x5b) != 18 || !provider.getSkipping()) {
                        E.j0_2 buttonDefaults = C_2.a;
                        long baseColor = P.F_2.e(provider.consume(androidx.compose.material.ColorsKt.getLocalColors()));
                        androidx.compose.runtime.CompositionLocal localColors = androidx.compose.material.ColorsKt.getLocalColors();
                        long backgroundColor = P.F_2.h(provider.consume(localColors));
                        long contentColor = (5 & 2) != 0 ? P.F_2.f(provider.consume(localColors)) : baseColor;
                        long disabledSource = P.F_2.e(provider.consume(localColors));
                        long localContentColor = s0.t_2.unbox(provider.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                        if (P.F_2.i(provider.consume(localColors))) {
                            s0.o_2.x(localContentColor);
                        } else {
                            s0.o_2.x(localContentColor);
                        }
                        long disabledColor = s0.t_2.b(0.38F, disabledSource);
                        // backgroundColor fills both the first and the third slot, and
                        // disabledColor is s0.t_2.b of 0.38F and the P.F_2.e colour. The resulting
                        // P_2 is shared by all twelve keys.
                        P_2 buttonColors = new P_2(backgroundColor, contentColor, backgroundColor, disabledColor);
                        // One modifier serves every key: the flow row's b with weight 1 and true,
                        // then a_2.c with 1.45. The keypad has twelve keys, the nine digits plus
                        // the biometric, zero and backspace keys.
                        androidx.compose.ui.Modifier keyModifier = androidx.compose.foundation.layout.a_2.c(
                                flowRowScope.b(modifierCompanion, 1.0F, true), 1.45F);
                        // The replace group wraps only the digit loop. The biometric, zero and
                        // backspace keys after it are composed outside that group.
                        provider.startReplaceGroup(1596071574);
                        // Digit keys 1 to 9
                        int digit = 1;
                        LocalAuthenticationFragment authFragment;
                        AuthState authState;
                        // The loop reassigns authFragment and authState before checking the bound,
                        // so both are definitely assigned when the break leaves at digit 10. They
                        // are then used by the keys drawn after the loop, and the body runs for
                        // digits 1 to 9 in order.
                        while (true) {
                            authFragment = (LocalAuthenticationFragment) secondArg;
                            authState = (AuthState) firstArg;
                            if (digit >= 10) {
                                break;
                            }
                            // Digits are disabled only in LOCKED_PIN_INPUT, and any other state,
                            // AWAIT_PIN_INPUT included, leaves them enabled.
                            boolean digitEnabled = authState != AuthState.LOCKED_PIN_INPUT;
                            Integer digitValue = digit;
                            // The current digit is passed into DigitLambda by value with kind 3,
                            // so each key keeps its own number.
                            DigitLambda digitLambda = new DigitLambda(digit, 3, authFragment);
                            ((LocalAuthenticationFragment) secondArg).ShowDialog(keyModifier, digitValue, null, null,
                                    buttonColors, digitEnabled, digitLambda, provider, 16777216, 12);
                            digit++;
                        }
                        provider.endReplaceGroup();
                        // Fingerprint icon, built once and cached
                        androidx.compose.ui.graphics.vector.ImageVector fingerprintIcon = m6.l0_2.a;
                        if (fingerprintIcon == null) {
                            // The builder gets the name and four 24-unit sizes, so the path
                            // coordinates below lie in a 24 by 24 space.
                            y0.e_2 iconBuilder = new y0.e_2("Filled.Fingerprint", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int defaultFillType = y0.G_2.a;
                            long black = s0.t_2.b;
                            s0.SolidColor fill = new s0.SolidColor(black);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            path.moveTo(17.81F, 4.47F);
                            path.curveToRelative(-0.08F, 0.0F, -0.16F, -0.02F, -0.23F, -0.06F);
                            path.curveTo(15.66F, 3.42F, 14.0F, 3.0F, 12.01F, 3.0F);
                            path.curveToRelative(-1.98F, 0.0F, -3.86F, 0.47F, -5.57F, 1.41F);
                            path.curveToRelative(-0.24F, 0.13F, -0.54F, 0.04F, -0.68F, -0.2F);
                            path.curveToRelative(-0.13F, -0.24F, -0.04F, -0.55F, 0.2F, -0.68F);
                            path.curveTo(7.82F, 2.52F, 9.86F, 2.0F, 12.01F, 2.0F);
                            path.curveToRelative(2.13F, 0.0F, 3.99F, 0.47F, 6.03F, 1.52F);
                            path.curveToRelative(0.25F, 0.13F, 0.34F, 0.43F, 0.21F, 0.67F);
                            path.curveToRelative(-0.09F, 0.18F, -0.26F, 0.28F, -0.44F, 0.28F);
                            path.close();
                            path.moveTo(3.5F, 9.72F);
                            path.curveToRelative(-0.1F, 0.0F, -0.2F, -0.03F, -0.29F, -0.09F);
                            path.curveToRelative(-0.23F, -0.16F, -0.28F, -0.47F, -0.12F, -0.7F);
                            path.curveToRelative(0.99F, -1.4F, 2.25F, -2.5F, 3.75F, -3.27F);
                            path.curveTo(9.98F, 4.04F, 14.0F, 4.03F, 17.15F, 5.65F);
                            path.curveToRelative(1.5F, 0.77F, 2.76F, 1.86F, 3.75F, 3.25F);
                            path.curveToRelative(0.16F, 0.22F, 0.11F, 0.54F, -0.12F, 0.7F);
                            path.curveToRelative(-0.23F, 0.16F, -0.54F, 0.11F, -0.7F, -0.12F);
                            path.curveToRelative(-0.9F, -1.26F, -2.04F, -2.25F, -3.39F, -2.94F);
                            path.curveToRelative(-2.87F, -1.47F, -6.54F, -1.47F, -9.4F, 0.01F);
                            path.curveToRelative(-1.36F, 0.7F, -2.5F, 1.7F, -3.4F, 2.96F);
                            path.curveToRelative(-0.08F, 0.14F, -0.23F, 0.21F, -0.39F, 0.21F);
                            path.close();
                            path.moveTo(9.75F, 21.79F);
                            path.curveToRelative(-0.13F, 0.0F, -0.26F, -0.05F, -0.35F, -0.15F);
                            path.curveToRelative(-0.87F, -0.87F, -1.34F, -1.43F, -2.01F, -2.64F);
                            path.curveToRelative(-0.69F, -1.23F, -1.05F, -2.73F, -1.05F, -4.34F);
                            path.curveToRelative(0.0F, -2.97F, 2.54F, -5.39F, 5.66F, -5.39F);
                            path.reflectiveCurveToRelative(5.66F, 2.42F, 5.66F, 5.39F);
                            path.curveToRelative(0.0F, 0.28F, -0.22F, 0.5F, -0.5F, 0.5F);
                            path.reflectiveCurveToRelative(-0.5F, -0.22F, -0.5F, -0.5F);
                            path.curveToRelative(0.0F, -2.42F, -2.09F, -4.39F, -4.66F, -4.39F);
                            path.curveToRelative(-2.57F, 0.0F, -4.66F, 1.97F, -4.66F, 4.39F);
                            path.curveToRelative(0.0F, 1.44F, 0.32F, 2.77F, 0.93F, 3.85F);
                            path.curveToRelative(0.64F, 1.15F, 1.08F, 1.64F, 1.85F, 2.42F);
                            path.curveToRelative(0.19F, 0.2F, 0.19F, 0.51F, 0.0F, 0.71F);
                            path.curveToRelative(-0.11F, 0.1F, -0.24F, 0.15F, -0.37F, 0.15F);
                            path.close();
                            path.moveTo(16.92F, 19.94F);
                            path.curveToRelative(-1.19F, 0.0F, -2.24F, -0.3F, -3.1F, -0.89F);
                            path.curveToRelative(-1.49F, -1.01F, -2.38F, -2.65F, -2.38F, -4.39F);
                            path.curveToRelative(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                            path.reflectiveCurveToRelative(0.5F, 0.22F, 0.5F, 0.5F);
                            path.curveToRelative(0.0F, 1.41F, 0.72F, 2.74F, 1.94F, 3.56F);
                            path.curveToRelative(0.71F, 0.48F, 1.54F, 0.71F, 2.54F, 0.71F);
                            path.curveToRelative(0.24F, 0.0F, 0.64F, -0.03F, 1.04F, -0.1F);
                            path.curveToRelative(0.27F, -0.05F, 0.53F, 0.13F, 0.58F, 0.41F);
                            path.curveToRelative(0.05F, 0.27F, -0.13F, 0.53F, -0.41F, 0.58F);
                            path.curveToRelative(-0.57F, 0.11F, -1.07F, 0.12F, -1.21F, 0.12F);
                            path.close();
                            path.moveTo(14.91F, 22.0F);
                            path.curveToRelative(-0.04F, 0.0F, -0.09F, -0.01F, -0.13F, -0.02F);
                            path.curveToRelative(-1.59F, -0.44F, -2.63F, -1.03F, -3.72F, -2.1F);
                            path.curveToRelative(-1.4F, -1.39F, -2.17F, -3.24F, -2.17F, -5.22F);
                            path.curveToRelative(0.0F, -1.62F, 1.38F, -2.94F, 3.08F, -2.94F);
                            path.curveToRelative(1.7F, 0.0F, 3.08F, 1.32F, 3.08F, 2.94F);
                            path.curveToRelative(0.0F, 1.07F, 0.93F, 1.94F, 2.08F, 1.94F);
                            path.reflectiveCurveToRelative(2.08F, -0.87F, 2.08F, -1.94F);
                            path.curveToRelative(0.0F, -3.77F, -3.25F, -6.83F, -7.25F, -6.83F);
                            path.curveToRelative(-2.84F, 0.0F, -5.44F, 1.58F, -6.61F, 4.03F);
                            path.curveToRelative(-0.39F, 0.81F, -0.59F, 1.76F, -0.59F, 2.8F);
                            path.curveToRelative(0.0F, 0.78F, 0.07F, 2.01F, 0.67F, 3.61F);
                            path.curveToRelative(0.1F, 0.26F, -0.03F, 0.55F, -0.29F, 0.64F);
                            path.curveToRelative(-0.26F, 0.1F, -0.55F, -0.04F, -0.64F, -0.29F);
                            path.curveToRelative(-0.49F, -1.31F, -0.73F, -2.61F, -0.73F, -3.96F);
                            path.curveToRelative(0.0F, -1.2F, 0.23F, -2.29F, 0.68F, -3.24F);
                            path.curveToRelative(1.33F, -2.79F, 4.28F, -4.6F, 7.51F, -4.6F);
                            path.curveToRelative(4.55F, 0.0F, 8.25F, 3.51F, 8.25F, 7.83F);
                            path.curveToRelative(0.0F, 1.62F, -1.38F, 2.94F, -3.08F, 2.94F);
                            path.reflectiveCurveToRelative(-3.08F, -1.32F, -3.08F, -2.94F);
                            path.curveToRelative(0.0F, -1.07F, -0.93F, -1.94F, -2.08F, -1.94F);
                            path.reflectiveCurveToRelative(-2.08F, 0.87F, -2.08F, 1.94F);
                            path.curveToRelative(0.0F, 1.71F, 0.66F, 3.31F, 1.87F, 4.51F);
                            path.curveToRelative(0.95F, 0.94F, 1.86F, 1.46F, 3.27F, 1.85F);
                            path.curveToRelative(0.27F, 0.07F, 0.42F, 0.35F, 0.35F, 0.61F);
                            path.curveToRelative(-0.05F, 0.23F, -0.26F, 0.38F, -0.47F, 0.38F);
                            path.close();
                            // The path nodes are added with a solid fill of s0.t_2.b, then b()
                            // builds the ImageVector, which is cached before it is used.
                            y0.e_2.a(iconBuilder, path.getNodes(), fill);
                            fingerprintIcon = iconBuilder.b();
                            m6.l0_2.a = fingerprintIcon;
                        }
                        // Biometrics are offered only while waiting for the PIN and when the device can authenticate
                        boolean biometricsEnabled;
                        // The biometric key is enabled only in AWAIT_PIN_INPUT and only when the
                        // check on biometricPrompt with the view model's authenticators returns 0
                        // or 11. For example, a result of 12 disables it, and every other auth
                        // state disables it without calling the check.
                        if (authState == AuthState.AWAIT_PIN_INPUT) {
                            LocalAuthViewModel authViewModel = authFragment.viewModel;
                            if (authViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            int canAuthenticate = ((s.p_2) authViewModel.biometricPrompt.getValue())
                                    .a(authViewModel.authenticators);
                            if (canAuthenticate == 0 || canAuthenticate == 11) {
                                biometricsEnabled = true;
                            } else {
                                biometricsEnabled = false;
                            }
                        } else {
                            biometricsEnabled = false;
                        }
                        LocalAuthenticationFragment biometricFragment = (LocalAuthenticationFragment) secondArg;
                        // The biometric key passes no digit and carries the fingerprint icon with
                        // the text "unlock using biometrics". AuthActionLambda kinds 1, 2 and 3 go
                        // to the biometric, zero and backspace keys.
                        biometricFragment.ShowDialog(keyModifier, null, fingerprintIcon, "unlock using biometrics",
                                buttonColors, biometricsEnabled, new AuthActionLambda(biometricFragment, 1), provider,
                                16780288, 2);
                        // The zero key follows the same rule as the digits and is disabled only in
                        // LOCKED_PIN_INPUT.
                        boolean zeroEnabled = authState != AuthState.LOCKED_PIN_INPUT;
                        Integer zeroValue = 0;
                        AuthActionLambda zeroAction = new AuthActionLambda(authFragment, 2);
                        ((LocalAuthenticationFragment) secondArg).ShowDialog(keyModifier, zeroValue, null, null,
                                buttonColors, zeroEnabled, zeroAction, provider, 16777264, 12);
                        // Backspace icon, built once and cached
                        androidx.compose.ui.graphics.vector.ImageVector backspaceIcon = M5.r_2.b;
                        if (backspaceIcon == null) {
                            y0.e_2 iconBuilder = new y0.e_2("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, true, 96);
                            int defaultFillType = y0.G_2.a;
                            long black = s0.t_2.b;
                            s0.SolidColor fill = new s0.SolidColor(black);
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            path.moveTo(22.0F, 3.0F);
                            path.lineTo(7.0F, 3.0F);
                            path.curveToRelative(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                            path.lineTo(0.0F, 12.0F);
                            path.lineToRelative(5.41F, 8.11F);
                            path.curveToRelative(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                            path.horizontalLineToRelative(15.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(24.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            path.moveTo(19.0F, 15.59F);
                            path.lineTo(17.59F, 17.0F);
                            path.lineTo(14.0F, 13.41F);
                            path.lineTo(10.41F, 17.0F);
                            path.lineTo(9.0F, 15.59F);
                            path.lineTo(12.59F, 12.0F);
                            path.lineTo(9.0F, 8.41F);
                            path.lineTo(10.41F, 7.0F);
                            path.lineTo(14.0F, 10.59F);
                            path.lineTo(17.59F, 7.0F);
                            path.lineTo(19.0F, 8.41F);
                            path.lineTo(15.41F, 12.0F);
                            path.lineTo(19.0F, 15.59F);
                            path.close();
                            y0.e_2.a(iconBuilder, path.getNodes(), fill);
                            backspaceIcon = iconBuilder.b();
                            M5.r_2.b = backspaceIcon;
                        }
                        // The PIN input arrives as a plain String in third. For example, null, ""
                        // and "  " disable backspace, while "12" enables it.
                        String pinInput = (String) thirdArg;
                        // Backspace is enabled only when the PIN input is non-null and StringsKt.isBlank
                        // returns false for it.
                        boolean backspaceEnabled = !(pinInput == null || kotlin.text.StringsKt.isBlank(pinInput));
                        LocalAuthenticationFragment backspaceFragment = (LocalAuthenticationFragment) secondArg;
                        backspaceFragment.ShowDialog(keyModifier, null, backspaceIcon, "backspace", buttonColors,
                                backspaceEnabled, new AuthActionLambda(backspaceFragment, 3), provider, 16780288, 2);
                        // This returns from inside the drawing branch, so the skipToGroupEnd() below runs only
                        // on the skip path.
                        return unit;
                    }
                    // Reached only when the masked flags equal 18 and getSkipping is true, because
                    // the drawing branch returns before this line.
                    provider.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
