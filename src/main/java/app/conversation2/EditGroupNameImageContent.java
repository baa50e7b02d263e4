/*
 * Composable bodies for the group name and image screen, picked by kind and called with a Composer
 * and a changed mask. Kind 0 draws the translated title, and kind 1 the back button wired to the
 * cancel action. Kind 2 draws the name and image editor, and any other kind wraps kind 2 in the
 * view model's state display. Each body skips itself when the mask and the composer allow it.
 */
package app.conversation2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.composables.IconButtons;
import app.composables.Texts;
import app.composition.ComposableContents;
import app.messaging.participants.ParticipantsViewModel;
import app.work.DbUtil;
import i18n.StringKey;
import app.main.AppHelpersKt;

import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditGroupNameImageContent extends Lambda implements Function2 {

    public final int kind;

    public final EditGroupConversationNameImageFragment fragment;

    public EditGroupNameImageContent(EditGroupConversationNameImageFragment fragment, int kind) {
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
                // The body runs unless the mask ANDed with 0xb equals 2 while the composer is
                // skipping; changed 2 with skipping on skips, and changed 0 always draws.
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // The Android Context comes from LocalContext, so the title is translated
                    // through the app components reachable from the current screen.
                    Object localContext = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    String title = AppHelpersKt.getComponents((Context) localContext).getTranslations().translate(StringKey.MESSAGING_EDIT_GROUP_CONVERSATION);
                    EditGroupConversationNameImageFragment fragment = this.fragment;
                    AddParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // Only the title text and the participants UI style are set; every other
                        // argument is left at its default.
                        Texts.text(title,
                                null, 0L, 0L, 0L,
                                null, null,
                                0L, 0, false, 0, 0,
                                null, viewModel.participantsState.uiState().style(), composer, 0, 0, 65534);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Clicking runs EditGroupNameImageActions kind 0, which pops back and rolls
                    // back unsaved edits.
                    IconButtons.IconButton(new EditGroupNameImageActions(fragment, 0),
                            null, false,
                            GroupImageComposables.backButtonLambda, composer, 24576, 14);

                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Delegates the actual editor layout to the fragment's static renderer.
                    EditGroupConversationNameImageFragment.renderNameImage(fragment, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    EditGroupConversationNameImageFragment fragment = this.fragment;
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // The state display's content is kind 2 of this class, passed through
                        // rememberContent under a fixed key.
                        DbUtil.showState(viewModel.getState(), false, ComposableContents.rememberContent(
                                -671066436, new EditGroupNameImageContent(fragment, 2), composer), composer, 392, 2);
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
