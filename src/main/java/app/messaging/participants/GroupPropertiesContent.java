/*
 * Composable bodies for the group properties screen, selected by caseId. Case 1 lays out a
 * full-width row. The row holds a button whose click opens the attach menu through ViewClearAction
 * case 0 and whose content is GroupImageContent case 0. After the button comes a text field bound
 * to the view model's observed group name. Case 0 and the default pass the stored modifier to the
 * fragment's renderParticipantList and renderDetailsSection, with changed flags from
 * updateChangedFlags(71).
 */
package app.messaging.participants;

import kotlin.Unit;
import app.behavior.UrlParser;
import app.lambda.DecoratedLambda;
import app.composables.ActionButtons;
import app.composables.CollectionRepository;
import app.composables.CommentDataHost;
import app.composables.ObserveKt;
import app.composables.ProfileDaoHolder;
import app.composables.TextFieldStyle;
import app.composables.TextInputs;
import app.conversation.DispatchLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import app.lambdas.LocalKey;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Function2 over (Composer, changed flags); the stored fragment and modifier feed whichever case
 * runs.
 */
public final class GroupPropertiesContent extends LambdaBase implements kotlin.jvm.functions.Function2 {
    public final int caseId;

    public final NewGroupConversationPropertiesFragment fragment;

    /**
     * Passed on to the fragment's render methods in cases 0 and default, or widened to full width
     * as the row's modifier in case 1.
     */
    public final Modifier modifier;

    /**
     * General constructor: caseId picks the branch, with 0 and 1 matched by value and anything
     * else sent to the default.
     */
    public GroupPropertiesContent(NewGroupConversationPropertiesFragment fragment, Modifier modifier, int changedFlags, int caseId) {
        super(2);
        this.caseId = caseId;
        this.fragment = fragment;
        this.modifier = modifier;
    }

    /**
     * Shortcut constructor that always builds the case-1 row.
     */
    public GroupPropertiesContent(Modifier q2Var, NewGroupConversationPropertiesFragment newGroupConversationPropertiesFragment) {
        super(2);
        this.caseId = 1;
        this.modifier = q2Var;
        this.fragment = newGroupConversationPropertiesFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object args) {
        // Unit is returned from every branch.
        Object object = Unit.INSTANCE;
        NewGroupConversationPropertiesFragment fragment = this.fragment;
        Modifier modifier2 = this.modifier;
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) args).intValue();
                // Flags for the call come from updateChangedFlags(71) rather than from the
                // argument, and this branch has no skip check of its own.
                int fc = ComposerKt.updateChangedFlags(71);
                fragment.renderParticipantList(modifier2, composer, fc);
                return object;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) args).intValue();
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return object;
                } else {
                    // The row spans the full width of whatever modifier the constructor received.
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifier2, 1.0f);
                    androidx.compose.ui.Alignment.Vertical start = androidx.compose.ui.Alignment.Companion.getTop();
                    // Children are placed from the start edge and aligned to the top.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), start, composer, 48);
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // Emit the row layout node.
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The row node is created on first insertion and reused afterwards; the
                    // measure policy, locals, key hash and modifier are then brought up to date.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    kotlin.jvm.functions.Function2 offsetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerKt.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, offsetModifier);
                    }
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The value from UrlParser.obtain is passed to the button as its insets
                    // argument.
                    CollectionRepository insets = UrlParser.obtain(0, composer, 6, 14);
                    LocalKey colorKey = ObserveKt.colorsKey;
                    // Button color is the barColor of the colors provided through the colorsKey
                    // composition local.
                    long color = ((CommentDataHost) composer.consume(colorKey)).barColor();
                    // A click runs ViewClearAction case 0, which opens the attach menu only when
                    // the fragment has a view; the button's content is GroupImageContent case 0,
                    // either the attached image or the placeholder icon.
                    ActionButtons.button(new ViewClearAction(fragment, 0), null, null, color, 0L, insets, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(953354690, true, new GroupImageContent(fragment, 0), composer, 54), composer, 0x00C00000, 46);
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Observing groupName as state recomposes the row when the name changes,
                    // including when ViewClearAction's default case sets it to null.
                    State k0 = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.groupName, composer, 8);
                    String value = (String) k0.getValue();
                    // A null name, whether unset or cleared, is shown as an empty field instead of
                    // being passed on as null.
                    String name = value == null ? "" : value;
                    Modifier horizontalMargin = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.Modifier.Companion, 16, 0.0f, 0.0f, 0.0f, 14);
                    TextFieldStyle textFieldDefaults = TextFieldStyle.instance;
                    // Field colors take fieldColor from the same composition-local colors used for
                    // the button.
                    ProfileDaoHolder colors = TextFieldStyle.colors(0L, ((CommentDataHost) composer.consume(colorKey)).fieldColor(), composer, 2097147);
                    // Text changes go to DispatchLambda with the fragment; the remembered
                    // DecoratedLambda receives the same observed name state and the fragment.
                    TextInputs.textField(name, new DispatchLambda(fragment, 8), horizontalMargin, false, false, null, LayoutType.label, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-172399701, true, new DecoratedLambda(k0, 24, fragment), composer, 54), null, null, null, 0, 0, null, colors, composer, 817889664, 523640);
                    // Closes the row node opened by startReusableNode above.
                    composer.endNode();
                    return object;
                }
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) args).intValue();
                int fc = ComposerKt.updateChangedFlags(71);
                fragment.renderDetailsSection(modifier2, composer, fc);
                return object;
            }
        }
    }
}
