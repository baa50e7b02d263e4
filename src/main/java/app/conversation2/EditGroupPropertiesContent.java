/*
 * Composable bodies for the group properties screen, picked by kind. Kind 0 draws the back button,
 * kind 1 the header, and any other kind the view model's state display wrapping kind 1. Each body
 * applies the same changed-mask test and skips to the group end when nothing needs redrawing.
 */
package app.conversation2;

import androidx.compose.runtime.Composer;

import app.composables.IconButtons;
import app.composition.ComposableContents;
import app.messaging.participants.ParticipantsViewModel;
import app.work.DbUtil;

import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditGroupPropertiesContent extends Lambda implements Function2 {

    /**
     * Supplies the viewModel read by the default kind and is passed on to the actions and the
     * header renderer.
     */
    public final EditGroupConversationPropertiesFragment fragment;

    public final int kind;


    public EditGroupPropertiesContent(EditGroupConversationPropertiesFragment fragment, int kind) {
        super(2);

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Clicking runs EditGroupPropertiesActions kind 0, which only pops the back
                    // stack; the icon comes from ProfileComposables.backButtonLambda.
                    IconButtons.IconButton(new EditGroupPropertiesActions(fragment, 0),
                            null, false, ProfileComposables.backButtonLambda, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    EditGroupConversationPropertiesFragment.renderHeader(fragment, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    EditGroupConversationPropertiesFragment fragment = this.fragment;
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // The content shown inside the state display is a new kind 1 instance of
                        // this class, passed through rememberContent under a fixed key.
                        DbUtil.showState(viewModel.getState(), false, ComposableContents.rememberContent(-619797188, new EditGroupPropertiesContent(fragment, 1), composer), composer, 392, 2);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
