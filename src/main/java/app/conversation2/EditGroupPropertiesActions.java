/*
 * Zero-argument actions for the group properties screen, picked by kind. Kind 0 pops back, and
 * kinds 1 and 3 navigate to the name and image editor and to the add-participants screen with
 * identical bundles. Kind 2 launches a save, and any other kind refreshes. Kinds 0, 1 and 3 do
 * nothing without a view; kind 2 and the default need none. A null viewModel throws an
 * uninitialized-property error wherever it is reached.
 */
package app.conversation2;

import android.os.Bundle;
import android.view.View;

import app.messaging.participants.ParticipantsViewModel;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineDispatchers;
import app.network.FlowBuildersKt;
import app.shared.util.MapConverter;
import androidx.navigation.NavController;
import androidx.navigation.NavController;
import app.profile.search.PeopleFinderViewModel;
import scopes.CloseableScope;
import app.search2.ProfileCollectionContext2;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditGroupPropertiesActions extends Lambda implements Function0 {

    /**
     * 0 back, 1 edit name and image, 2 save, 3 add participants, others refresh.
     */
    public final int kind;

    public final EditGroupConversationPropertiesFragment fragment;

    public EditGroupPropertiesActions(EditGroupConversationPropertiesFragment fragment, int kind) {
        super(0);

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Unit result = Unit.INSTANCE;
                // Nothing happens when the fragment has no view, as before its view is created or
                // after it is destroyed.
                View view = this.fragment.getView();
                if (view != null) {
                    androidx.navigation.Navigation.findNavController(view).popBackStack();
                }
                return result;
            }
            case 1: {
                Unit result = Unit.INSTANCE;
                EditGroupConversationPropertiesFragment fragment = this.fragment;
                View view = fragment.getView();
                if (view != null) {
                    PeopleFinderViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // A view outside a navigation host makes this lookup throw before any
                        // bundle is built.
                        NavController navHolder = androidx.navigation.Navigation.findNavController(view);
                        ProfileCollectionContext2 context = viewModel.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Bundle bundle = new Bundle();
                        Map manifest = viewModel.arguments;
                        // The destination gets the context's parcelable plus the view model's
                        // arguments converted by MapConverter; with no arguments the second part
                        // is null.
                        NavDestinationVariables navDestinationVariables = new NavDestinationVariables(
                                context.getParcelable(), (manifest != null) ? MapConverter.convert(manifest) : null);
                        // The same key is used by kind 3 and by LeaveGroupCoroutine.
                        bundle.putParcelable("navDestinationVariables", navDestinationVariables);
                        navHolder.navigate(R.id.to_editGroupConversationNameImageFragment, bundle);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return result;
            }

            case 2: {
                Unit result = Unit.INSTANCE;
                EditGroupConversationPropertiesFragment fragment = this.fragment;
                AddParticipantsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    CloseableScope viewModelScope = FlowBuildersKt.viewModelScope(viewModel);
                    CloseableScope scope = FlowBuildersKt.viewModelScope(viewModel);
                    // SaveCoroutine runs in the view model's scope with the IO dispatcher added;
                    // no view is needed, and unlike the name and image save no isSaving flag is
                    // set first.
                    CoroutineBuilders.launch(viewModelScope, scope.coroutineContext.plus(CoroutineDispatchers.io), new SaveCoroutine(viewModel, (Continuation) null), 2);
                    return result;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            case 3: {
                Unit result = Unit.INSTANCE;
                EditGroupConversationPropertiesFragment fragment = this.fragment;
                View view = fragment.getView();
                if (view != null) {
                    // Unlike kind 1, the controller is looked up before the viewModel check.
                    NavController navHolder = androidx.navigation.Navigation.findNavController(view);
                    PeopleFinderViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        ProfileCollectionContext2 context = viewModel.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Bundle bundle = new Bundle();
                        Map manifest = viewModel.arguments;
                        NavDestinationVariables navDestinationVariables = new NavDestinationVariables(
                                context.getParcelable(), (manifest != null) ? MapConverter.convert(manifest) : null);
                        bundle.putParcelable("navDestinationVariables", navDestinationVariables);
                        // Only the action id differs from kind 1.
                        navHolder.navigate(R.id.to_addGroupConversationParticipantsFragment, bundle);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return result;
            }

            default: {
                Unit result = Unit.INSTANCE;
                ParticipantsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Refreshes the view model's data without touching navigation.
                    viewModel.refreshData();
                    return result;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
