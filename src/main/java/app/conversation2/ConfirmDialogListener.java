/*
 * Routes a dialog click to one of several actions chosen by kind, which also fixes how target and
 * argument are cast. Kind 1 picks a value from a map and hands it to a callback. Kind 3 confirms
 * or deletes a piece of background work on a fresh IO scope. Kind 0 launches a leave-group job in
 * the view model's scope, and every other kind opens a file URI. The listener keeps no mutable
 * state, so one instance can take repeated clicks.
 */
package app.conversation2;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import app.collections.CollectionHelpers;
import app.contexts.ContextUtils;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineDispatchers;
import app.fileaccess.FileActions;
import app.network.FlowBuildersKt;
import app.media4.MediaUtilsKt;
import app.messages.ConfirmWorkCoroutine;
import app.message.compose.DeleteWorkCoroutine;
import app.message.compose.MessageRow;
import scopes.CloseableScope;
import androidx.work.Data;

import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One click listener shared by five unrelated dialogs. kind decides how target and argument are
 * cast and whether which matters. Kind 2, which no project file builds, is in
 * ConfirmDialogListenerLibraryParts.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0, 1 or 3 falls to the file-opening
     * branch.
     */
    public final int kind;

    /**
     * Map for kind 1, MessageRow for kind 3, view model for kind 0, Uri otherwise.
     */
    public final Object target;

    public final Object argument;

    /**
     * Parameter order is target, kind, argument; a pair that does not match kind fails only at
     * click time, when onClick casts it.
     */
    public ConfirmDialogListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                Map map = (Map) target;
                Lambda callback = (Lambda) argument;
                // which is used as an index into the map's values in iteration order, so for a map
                // built as a=x, b=y a click on item 1 selects y; nothing is invoked when the
                // lookup yields null.
                String selected = (String) CollectionHelpers.getOrNull(which, CollectionHelpers.toList((Iterable) map.values()));
                if (selected != null) {
                    ((Function1) callback).invoke(selected);
                }
                return;
            }

            case 3: {
                MessageRow row = (MessageRow) target;
                Intrinsics.checkNotNullParameter(row, "this$0");
                Data worker = (Data) argument;
                // -1 is the positive button
                if (which == -1) {
                    // Each branch builds its scope from the IO dispatcher and a new job that
                    // nothing here keeps, so nothing in this class cancels the work when the
                    // dialog closes.
                    CoroutineDispatcher io = CoroutineDispatchers.io;
                    CompletableJob job = CoroutineBuilders.newJob();
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(ContextUtils.combine(io, job)), null, new ConfirmWorkCoroutine(worker, row, null), 3);
                } else {
                    // Every click other than the positive button takes this path, but work is
                    // deleted only when the row's work has a UUID; without one the click does
                    // nothing.
                    UUID uuid = row.work.getWorkUUID();

                    if (uuid != null) {
                        CoroutineDispatcher io = CoroutineDispatchers.io;
                        CompletableJob job = CoroutineBuilders.newJob();
                        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(ContextUtils.combine(io, job)), null, new DeleteWorkCoroutine(row, uuid, null), 3);
                    }
                }
                return;
            }


            case 0: {
                AddParticipantsViewModel viewModel = (AddParticipantsViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                View view = (View) argument;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The job runs in the view model's scope, with that scope's own context plus the
                // IO dispatcher.
                CloseableScope viewModelScope = FlowBuildersKt.viewModelScope(viewModel);
                CloseableScope scope = FlowBuildersKt.viewModelScope(viewModel);
                CoroutineDispatcher io = CoroutineDispatchers.io;
                CoroutineBuilders.launch(viewModelScope, scope.coroutineContext.plus(io),
                        new LeaveGroupJob(viewModel, view, null), 2);
                return;
            }


            default: {
                // Both casts throw ClassCastException if a listener built for another kind reaches
                // this branch.
                Uri uri = (Uri) target;
                Intrinsics.checkNotNullParameter(uri, "$fileUri");
                Context context = (Context) argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                FileActions.open(context, uri);
                return;
            }
        }
    }

    /**
     * Shortcut for kind 1; callback must be a kotlin Lambda subclass, since any other Function1
     * makes the cast throw ClassCastException here.
     */
    public ConfirmDialogListener(Map map, Function1 callback) {
        this.kind = 1;
        this.target = map;
        this.argument = (Lambda) callback;
    }
}
