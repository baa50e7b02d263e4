/*
 * Five zero-argument actions for the group name and image editor, picked by kind and all reading
 * the fragment's viewModel. Kind 0 leaves the screen and rolls the view model back to the stored
 * conversation. Kind 1 saves only when something changed, kind 2 opens the attach menu, kind 3
 * clears the name, and any other kind refreshes the data. Every branch returns Unit, and each one
 * that reaches a null viewModel throws an uninitialized-property error.
 */
package app.conversation2;

import utils.DrawableUtils;
import android.net.Uri;
import android.view.View;

import app.messaging.participants.ParticipantsViewModel;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineDispatchers;
import app.plugin.PluginHelper;
import app.network.FlowBuildersKt;
import app.network.ConstantState;
import app.network.LiveDataSource;
import app.attachments.AttachmentState;
import app.main.AppComponent;
import app.media4.MediaUtilsKt;
import androidx.navigation.NavController;
import scopes.CloseableScope;
import app.search2.ChildContext;
import app.search2.ConversationDetail;

import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

public final class EditGroupNameImageActions extends Lambda implements Function0 {

    /**
     * 0 cancel, 1 save, 2 attach menu, 3 clear name, anything else refresh.
     */
    public final int kind;

    public final EditGroupConversationNameImageFragment fragment;

    public EditGroupNameImageActions(EditGroupConversationNameImageFragment fragment, int kind) {
        super(0);

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                EditGroupConversationNameImageFragment fragment =
                        this.fragment;
                // Navigation back happens first and only when there is a view, but the rollback
                // below runs even without one.
                View view = fragment.getView();
                if (view != null) {
                    androidx.navigation.Navigation.findNavController(view).popBackStack();
                }
                AddParticipantsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // restore the original name and drop any picked attachments
                    LiveDataSource groupName = viewModel.groupName;
                    ConversationDetail conversation = viewModel.source;
                    // The name goes back to the conversation's tag, the same value kind 1 compares
                    // against to decide whether to save.
                    DrawableUtils.setValue(groupName, conversation.getTag());

                    AttachmentState imageState = viewModel.getAttachments();
                    ConstantState attachedImage = imageState.attachedImage;
                    Uri uri = ((Uri) attachedImage.getValue());
                    ChildContext node = imageState.context;
                    if (uri != null) {
                        // Each slot is cleared before its URI is handed to PluginHelper.launchUri,
                        // and that hand-off happens only when ownsFiles is set; an empty slot is
                        // skipped entirely.
                        DrawableUtils.setValue(attachedImage, null);
                        if (imageState.ownsFiles) {
                            PluginHelper.launchUri(((AppComponent) node.getRootContext().root.component).context, uri);
                        }
                    }
                    ConstantState attachedVideo = imageState.attachedVideo;
                    Uri uri2 = ((Uri) attachedVideo.getValue());
                    if (uri2 != null) {
                        DrawableUtils.setValue(attachedVideo, null);
                        if (imageState.ownsFiles) {
                            PluginHelper.launchUri(((AppComponent) node.getRootContext().root.component).context, uri2);
                        }
                    }

                    String path = conversation.getImageUrl();

                    if (path != null) {
                        // A null image URL leaves pendingImage as it was instead of clearing it.
                        DrawableUtils.setValue(viewModel.getAttachments().pendingImage, path);
                    }
                } else {
                    // This helper always throws, so the throw null after it is never reached; the
                    // same holds in every branch.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EditGroupConversationNameImageFragment fragment = this.fragment;
                // Without a view nothing happens at all, not even the viewModel check.
                View view = fragment.getView();

                Unit result = Unit.INSTANCE;
                if (view != null) {
                    AddParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        Object current = viewModel.groupName.getValue();
                        Object name = viewModel.source.getTag();
                        // Saves when the name differs from the tag or the attachments are dirty.
                        // For example, name "Team" against tag "Team" with dirty false just pops
                        // back, while "Team 2" sets isSaving and launches the save.
                        if (!Intrinsics.areEqual(current, name) || viewModel.getAttachments().dirty) {
                            // isSaving is set before the launch, so it is already true when the
                            // coroutine starts.
                            DrawableUtils.setValue(viewModel.isSaving, Boolean.TRUE);

                            CloseableScope viewModelScope = FlowBuildersKt.viewModelScope(viewModel);
                            CloseableScope scope = FlowBuildersKt.viewModelScope(viewModel);
                            CoroutineDispatcher io = CoroutineDispatchers.io;
                            // Runs SaveNameImageCoroutine in the view model's scope, with the IO
                            // dispatcher added to its context.
                            CoroutineBuilders.launch(viewModelScope, scope.coroutineContext.plus(io), new SaveNameImageCoroutine(viewModel, view, null), 2);

                        } else {
                            androidx.navigation.Navigation.findNavController(view).popBackStack();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return result;
            }
            case 2: {
                Unit result = Unit.INSTANCE;
                EditGroupConversationNameImageFragment fragment = this.fragment;
                View view = fragment.getView();
                if (view != null) {
                    ParticipantsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // The attach menu is anchored to the fragment's root view.
                        viewModel.getAttachments().showAttachMenu(view);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return result;
            }

            case 3: {
                Unit result = Unit.INSTANCE;
                ParticipantsViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    // Writes null straight through setValue rather than through the DrawableUtils
                    // helper used in kind 0.
                    viewModel.groupName.setValue(null);
                    return result;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            default: {
                Unit result = Unit.INSTANCE;
                ParticipantsViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Needs no view, unlike kinds 1 and 2.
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
