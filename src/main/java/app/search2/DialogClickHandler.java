/*
 * One DialogInterface.OnClickListener shared by many dialogs: kind decides how the untyped target
 * is cast and what the click does. Branches post an event to a LiveData, navigate, open settings,
 * or launch a coroutine tied to the target. Only the default branch reads which button was
 * pressed. A target of the wrong type throws ClassCastException at the cast, and kind 7 always
 * throws IllegalStateException.
 */
package app.search2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.article2.ChannelSourceDao;
import app.channellist.ChannelListViewModel;
import app.conversations.PermissionRequester;
import app.conversations.ConversationListViewModel;
import app.channellist.SaveChannelsCoroutine;
import app.forms.DismissFormCoroutine;
import app.forms.DismissableForm;
import utils.DrawableUtils;
import app.auth.BiometricAwaitJob;
import app.auth.LocalAuthViewModel;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.main.MainViewModel;
import app.media4.ResultCallback;
import app.main.SetLoadingState;
import app.options.FirstOptionCoroutine;
import agenda.AgendaViewModel;
import app.options.SecondOptionCoroutine;
import app.analytics.AppPreferencesRepository;
import app.settings.WizardHost;
import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.engine.preferences.AppPreferences;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    /**
     * Branch selector; any value above 9, or any negative value, falls to the options branch at
     * the end.
     */
    public final int kind;
    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        switch (kind) {
            case 0: {
                LorvaTo cell = (LorvaTo)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cell, "this$0");
                Boolean b = Boolean.TRUE;
                // The deleting flag is set at once on the click, before DeleteItemCoroutine is
                // launched. That work runs in GlobalScope, so it is not cancelled with any scope
                // of the cell.
                cell.deleting.set(b);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteItemCoroutine(cell, null));
                return;
            }
            case 1: {
                // The target is cast to ProfileContext2, but only its ChildContext members are
                // used. A ContactIntentAction of kind 0 is put into the network client's events
                // LiveData through DrawableUtils.setValue.
                ChildContext node = (ProfileContext2)target;
                ChannelSourceDao store = node.getNetworkClient();
                ContactIntentAction action = new ContactIntentAction(node, 0);
                DrawableUtils.setValue((androidx.lifecycle.MutableLiveData)store.events, action);
                return;
            }
            case 2: {
                WizardHost host = (WizardHost)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                MainViewModel viewModel2 = host.context.getMainViewModel();
                // The PIN is forgotten before the app lock restarts, so the lock screen asks for a
                // new one.
                viewModel2.getDialogState().dismiss();
                CoroutineScope scopeH_2 = app.network.g0_2.j(viewModel2);
                CoroutineScope scope2 = app.network.g0_2.j(viewModel2);
                // Every click creates a fresh SupervisorJob() for the launch context.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                // The context carries its own parentless SupervisorJob, which becomes the parent
                // of the launched SetLoadingState. Cancelling the view model's scope therefore
                // does not cancel it.
                BuildersKt.launch(scopeH_2, scope2.getCoroutineContext().plus(job), CoroutineStart.DEFAULT, new SetLoadingState(viewModel2, null));
                return;
            }
            case 3: {
                // The target here is a View; its nav controller pops one destination off the back
                // stack.
                androidx.navigation.Navigation.findNavController((View)target).popBackStack();
                return;
            }
            case 4: {
                ChannelListViewModel listViewModel = (ChannelListViewModel)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                // The confirmation is hidden by posting false before the save starts.
                // SaveChannelsCoroutine then runs on Dispatchers.IO with the list view model's
                // scope context.
                DrawableUtils.setValue(listViewModel.showConfirmation, Boolean.FALSE);
                CoroutineScope scopeH_ = app.network.g0_2.j(listViewModel);
                CoroutineScope scope = app.network.g0_2.j(listViewModel);
                CoroutineDispatcher io = Dispatchers.getIO();
                BuildersKt.launch(scopeH_, scope.getCoroutineContext().plus(io), CoroutineStart.DEFAULT, new SaveChannelsCoroutine(listViewModel, null));
                return;
            }
            case 5: {
                ConversationListViewModel channelListViewModel = (ConversationListViewModel)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelListViewModel, "this$0");
                // Posts a PermissionRequester built with 0 to the host's network client events,
                // the same channel that kind 1 uses.
                ChannelSourceDao store = channelListViewModel.host.getNetworkClient();
                PermissionRequester requester = new PermissionRequester(0);
                DrawableUtils.setValue((androidx.lifecycle.MutableLiveData)store.events, requester);
                return;
            }
            case 6: {
                DismissableForm form = (DismissableForm)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "this$0");
                // Dismissal runs in GlobalScope, so no scope of the form can cancel it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissFormCoroutine(form, null));
                return;
            }
            case 7:
                // Nothing builds kind 7 (the main view model shows its notification rationale with its
                // own listener); its compiled body stands in DialogClickHandlerLibraryParts.
                throw new IllegalStateException("DialogClickHandler kind 7");
            case 8: {
                LocalAuthenticationFragment fragment =
                        (LocalAuthenticationFragment)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;
                // From API 30 on, the biometric enrollment screen opens with the view model's
                // allowed authenticator flags. Older versions open the general security settings
                // screen instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                    LocalAuthViewModel localAuthViewModel = fragment.viewModel;
                    // A null viewModel never reaches startForResult: either Intrinsics.throwUninitializedPropertyAccessException throws, or
                    // throw null raises NullPointerException.
                    if (localAuthViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", localAuthViewModel.allowedAuthenticators);
                }
                else {
                    intent = new Intent("android.settings.SECURITY_SETTINGS");
                }
                fragment.startForResult(11, intent);
                return;
            }
            case 9: {
                LocalAuthViewModel viewModel8 =
                        (LocalAuthViewModel)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel8, "this$0");
                // The receiver scope comes from the router obtained through the repository. The
                // context is this view model's context plus a fresh parentless Job, so
                // BiometricAwaitJob is a child of neither scope's job.
                CoroutineScope scopeH_4 = ViewModelKt.getViewModelScope(viewModel8.repository.getRouter());
                CoroutineScope scope4 = ViewModelKt.getViewModelScope(viewModel8);
                CompletableJob job = JobKt.Job(null);
                BuildersKt.launch(scopeH_4, scope4.getCoroutineContext().plus(job), CoroutineStart.DEFAULT, new BiometricAwaitJob(viewModel8));
                return;
            }
            default: {
                AgendaViewModel optionsViewModel = (AgendaViewModel)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsViewModel, "this$0");
                // Button 0 starts FirstOptionCoroutine and button 1 starts SecondOptionCoroutine,
                // both on Dispatchers.IO. Any other value, such as a negative DialogInterface
                // button constant, does nothing.
                if (whichButton != 0) {
                    if (whichButton == 1) {
                        CoroutineScope scopeH_5 = app.network.g0_2.j(optionsViewModel);
                        CoroutineScope scope5 = app.network.g0_2.j(optionsViewModel);
                        CoroutineDispatcher io = Dispatchers.getIO();
                        BuildersKt.launch(scopeH_5, scope5.getCoroutineContext().plus(io), CoroutineStart.DEFAULT, new SecondOptionCoroutine(optionsViewModel, null));
                    }
                }
                else {
                    CoroutineScope scopeH_52 = app.network.g0_2.j(optionsViewModel);
                    CoroutineScope scope52 = app.network.g0_2.j(optionsViewModel);
                    CoroutineDispatcher io = Dispatchers.getIO();
                    BuildersKt.launch(scopeH_52, scope52.getCoroutineContext().plus(io), CoroutineStart.DEFAULT, new FirstOptionCoroutine(optionsViewModel, null));
                }
                return;
            }
        }
    }

    /**
     * The target is kept as Object; its type is checked only when onClick casts it for the stored
     * kind.
     */
    public DialogClickHandler(Object object, int i) {
        this.kind = i;
        this.target = object;
    }
}
