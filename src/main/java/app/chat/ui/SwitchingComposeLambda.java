package app.chat.ui;

import androidx.compose.runtime.Composer;

import P.B2_2;


import androidx.compose.runtime.MutableState;

import com.renmetix.androidcore.content.forms.quiz.QuizFragment;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.StandardGridView;

import app.gallery.ContentItem;
import grid.GridViewBase;
import groupedit.EditGroupComposables;
import groupedit.EditGroupConversationViewModel;
import app.conversation2.EditGroupPropertiesActions;
import app.mediaviewer.MediaPageItem;
import app.mediaviewer.MediaViewerViewModel;
import quiz.QuizViewModel;
import quizitems.QuizItem;


/**
 * A single three-argument callback whose behaviour depends on kind; captured holds the one value
 * that kind needs, and each case casts it to its own type.
 */
public final class SwitchingComposeLambda extends Bb.n_2 implements Ab.o_2 {
    public final int kind;
    public final Object captured;

    /**
     * The captured object must have the type that the chosen kind casts to, or h fails with a
     * ClassCastException. Any kind other than 0 to 19 goes to the default branch.
     */
    public SwitchingComposeLambda(Object captured, int kind) {
        super(3);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object h(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 4: {
                S1.q_2 binding = (S1.q_2) object;
                QuizItem item = (QuizItem) object2;
                QuizItem previousItem = (QuizItem) object3;
                Bb.l_2.g(binding, "binding");
                Bb.l_2.g(item, "item");
                QuizFragment quizFragment = (QuizFragment) this.captured;
                // Binding slots 1, 6 and 2 take the item, the view model's itemVariable and the
                // view model itself. The same layout is used for the media viewer in kind 9.
                binding.y(1, item);
                QuizViewModel quizViewModel = quizFragment.quizViewModel;
                // The view model must be set before items are bound. A null viewModel ends the
                // binding with an exception.
                if (quizViewModel != null) {
                    binding.y(6, quizViewModel.itemVariable);
                    QuizViewModel quizViewModel2 = quizFragment.quizViewModel;
                    if (quizViewModel2 != null) {
                        binding.y(2, quizViewModel2);
                        return nb.A_2.a;
                    }
                    Bb.l_2.o("viewModel");
                    throw null;
                }
                Bb.l_2.o("viewModel");
                throw null;
            }
            case 7: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(-1914520728);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                Object rememberedSize = composer.rememberedValue();
                // The size state starts at zero and is kept across calls, so kind 7 and its
                // position and callback objects share one instance.
                if (rememberedSize == Composer.Companion.getEmpty()) {
                    rememberedSize = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(g1.j.box(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedSize);
                }
                androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) rememberedSize;
                O.U_2 handleState = (O.U_2) this.captured;
                boolean stateChanged = composer.changedInstance(handleState);
                Object rememberedPosition = composer.rememberedValue();
                if (stateChanged || rememberedPosition == Composer.Companion.getEmpty()) {
                    // The position object and the size callback both hold sizeState. They are
                    // rebuilt on different keys: the handle state here and the density below.
                    rememberedPosition = new O.Y_2(handleState, 0, sizeState);
                    composer.updateRememberedValue(rememberedPosition);
                }
                Ab.a_2 positionProvider = (Ab.a_2) rememberedPosition;
                boolean densityChanged = composer.changed(density);
                Object rememberedCallback = composer.rememberedValue();
                if (densityChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new O.a0_2(density, sizeState, 1);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Ab.k sizeCallback = (Ab.k) rememberedCallback;
                z.n_2 animationSpec = O.O_2.a;
                androidx.compose.ui.Modifier result = androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new A.g0_2(positionProvider, 4, sizeCallback));
                composer.endReplaceGroup();
                return result;
            }
            case 9: {
                S1.q_2 binding = (S1.q_2) object;
                MediaPageItem item = (MediaPageItem) object2;
                MediaPageItem previousItem = (MediaPageItem) object3;
                Bb.l_2.g(binding, "binding");
                Bb.l_2.g(item, "item");
                MediaViewerFragment mediaViewerFragment = (MediaViewerFragment) this.captured;
                binding.y(1, item);
                // As with the quiz binding, a null viewModel at bind time ends in an exception
                // rather than leaving the slots unset.
                MediaViewerViewModel mediaViewerViewModel = mediaViewerFragment.viewModel;
                if (mediaViewerViewModel == null) {
                    Bb.l_2.o("viewModel");
                    throw null;
                }
                binding.y(6, mediaViewerViewModel.itemVariable);
                MediaViewerViewModel mediaViewerViewModel2 = mediaViewerFragment.viewModel;
                if (mediaViewerViewModel2 == null) {
                    Bb.l_2.o("viewModel");
                    throw null;
                }
                binding.y(2, mediaViewerViewModel2);
                return nb.A_2.a;
            }
            case 10: {
                S1.q_2 binding = (S1.q_2) object;
                ContentItem item = (ContentItem) object2;
                ContentItem previousItem = (ContentItem) object3;
                Bb.l_2.g(binding, "binding");
                Bb.l_2.g(item, "item");
                ((PagedGridView) this.captured).bindItem(binding, item);
                return nb.A_2.a;
            }
            case 11: {
                S1.q_2 binding = (S1.q_2) object;
                ContentItem item = (ContentItem) object2;
                ContentItem previousItem = (ContentItem) object3;
                Bb.l_2.g(binding, "binding");
                Bb.l_2.g(item, "item");
                int spanCount = GridViewBase.SPAN_COUNT;
                ((StandardGridView) this.captured).bindItem(binding, item);
                return nb.A_2.a;
            }
            case 12: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                Bb.l_2.g(rowScope, "$this$MediumTopAppBar");
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditGroupConversationPropertiesFragment editGroupFragment = (EditGroupConversationPropertiesFragment) this.captured;
                    EditGroupConversationViewModel editGroupViewModel = editGroupFragment.viewModel;
                    if (editGroupViewModel == null) {
                        Bb.l_2.o("viewModel");
                        throw null;
                    }
                    // The action is emitted only while showAction is set. Otherwise the bar's
                    // actions are left empty.
                    if (editGroupViewModel.showAction) {
                        P.B0_2.a(new EditGroupPropertiesActions(editGroupFragment, 1), null, false,
                                EditGroupComposables.actionIcon, composer, 24576, 14);
                    }
                }
                return nb.A_2.a;
            }
            case 15: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                Bb.l_2.g(rowScope, "$this$DropdownMenuItem");
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The captured String is the only text shown. Every other argument is left at
                    // its default through the mask.
                    B2_2.b((String) this.captured, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return nb.A_2.a;
            }
            default: {
                z.c0_2 transitionScope = (z.c0_2) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(438406499);
                composer.endReplaceGroup();
                // Any unlisted kind returns the captured object cast to z.k0_2, so it must hold
                // one.
                return (z.k0_2) this.captured;
            }
        }
    }
}
