/*
 * Composable bodies for the new-group properties screen, selected by caseId. Case 0 draws a
 * centered box that shows the attached group image, clipped, or a profile-picture icon when no
 * image is attached. Case 1 renders the fragment's avatar section. Any other case wraps case 1 as
 * a remembered composable lambda and passes it to DbUtil.render together with the view model's
 * host state. Every case reads the composer and changed flags from its two arguments and skips
 * when Compose reports nothing changed.
 */
package app.messaging.participants;

import android.net.Uri;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.icons.ParcelHelper;
import app.ui.DpUtils;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import app.measure.ConversationObservable;
import app.measure.Scales;
import app.screens.DbUtil;
import app.shapes.Shapes;
import app.style.IconSource;

import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;

/**
 * One Function2 class serves several composable lambdas; the instance's caseId chooses the body
 * and the fragment supplies the view model.
 */
public final class GroupImageContent extends LambdaBase implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; 0 and 1 select those cases, and every other value takes the default
     * branch.
     */
    public final int caseId;

    public final NewGroupConversationPropertiesFragment fragment;

    public GroupImageContent(NewGroupConversationPropertiesFragment fragment, int caseId) {
        super(2);
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * The arguments are the Composer and the changed-flags Int, in that order, and every branch
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object args) {
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) args).intValue();
                // Skips only when the flags say the inputs are unchanged and the composer allows
                // skipping: changed = 2 gives 2 & 11 = 2 and skips, while changed = 3 gives 3 and
                // recomposes.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    // viewModel is assigned elsewhere on the fragment; if it is still unset,
                    // composition stops with an uninitialized-property exception that names it.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Observing attachedImage as state makes this box recompose whenever an image
                    // is attached or cleared.
                    State k0 = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getParticipantsPanel().attachedImage, composer, 8);
                    androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    // Content is centered, with propagateMinConstraints off.
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
                    // Emit the box layout node.
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The layout node is created only on first insertion and reused on
                    // recomposition; the updates that follow bring its measure policy, composition
                    // locals, key hash and modifier up to date.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxMeasurePolicy);
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    kotlin.jvm.functions.Function2 offsetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insertion or when the remembered value differs
                    // from the current hash, so an unchanged hash causes no node write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerKt.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, offsetModifier);
                    }
                    ComposerKt.update(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The two branches use distinct replace-group keys, so switching between image
                    // and icon replaces the group's content instead of reusing it.
                    if (k0.getValue() != null) {
                        composer.startReplaceGroup(1358979706);
                        Uri uri = (Uri) k0.getValue();
                        ConversationObservable scale = Scales.imageScale;
                        Modifier imageModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.c_2.l(baseModifier, 56), Shapes.clipShape);
                        DpUtils.image(uri, "group image", imageModifier, null, scale, null, null, composer, 24632, 2024);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1358979960);
                        ParcelHelper.icon(IconSource.PROFILE_PICTURE, "set group image", null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    }
                    // Closes the node opened by startReusableNode; whichever branch ran must
                    // finish its group first.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            // Case 1 is the content lambda that the default case hands to DbUtil.render.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) args).intValue();
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    NewGroupConversationPropertiesFragment.renderAvatarSection(fragment, composer, 8);
                    return Unit.INSTANCE;
                }
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) args).intValue();
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NewGroupConversationPropertiesFragment fragment = this.fragment;
                    ParticipantsViewModel viewModel2 = fragment.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The lambda is remembered under a fixed key, so recompositions reuse one
                    // remembered lambda for the case-1 content.
                    DbUtil.render(viewModel2.getHostState(), false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1874389206, true, new GroupImageContent(fragment, 1), composer, 54), composer, 392, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
