/*
 * No-argument actions on the new-group fragment's view model. Case 0 opens the participants
 * panel's attach menu for the fragment's view, and every other caseId clears the group name by
 * setting it to null. Both return Unit and need viewModel to be set.
 */
package app.messaging.participants;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;

public final class ViewClearAction extends LambdaBase implements Function0 {
    public final int caseId;

    public final NewGroupConversationPropertiesFragment fragment;

    public ViewClearAction(NewGroupConversationPropertiesFragment fragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                View view = fragment.getView();
                // Without a view, before it is created or after it is destroyed, the action does
                // nothing and viewModel is not checked.
                if (view != null) {
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getParticipantsPanel().showAttachMenu(view);
                }
                return object;
            }
            default: {
                ParticipantsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The name text field shows null as an empty string, so this empties the field.
                viewModel.groupName.setValue(null);
                return object;
            }
        }
    }
}
