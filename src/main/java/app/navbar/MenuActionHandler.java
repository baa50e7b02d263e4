/*
 * Handles toolbar menu actions, chosen by an integer kind fixed at construction, on the child
 * context every branch works with. Most kinds take the clicked view and then either call the
 * context's router directly or launch a coroutine on GlobalScope to do the work later. Those kinds
 * return Unit. Kind 2 returns Boolean.TRUE instead. The default branch takes an availability
 * status and returns its translated label, so callers of that kind read the result, while the
 * other kinds are used for their side effects.
 */
package app.navbar;

import android.view.View;
import android.widget.PopupMenu;
import app.alerts.AlertParams;
import app.navigation.ActionRouter;
import app.navigation.NavigateToDestination;
import app.profiles2.AvailabilityStatus;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.DialogClickHandler;
import app.search2.ProfileContext2;
import app.version2.DialogHelper;
import i18n.StringKey;
import i18n.Translator;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MenuActionHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    /**
     * Shared by all kinds. Branches call createRouter on it each time they run rather than keeping
     * a router.
     */
    public final ChildContext context;

    public MenuActionHandler(int kind, ChildContext childContext) {
        super(1);
        this.kind = kind;
        this.context = childContext;
    }

    public MenuActionHandler(ChildContext childContext, Map map, int kind) {
        super(1);
        this.kind = kind;
        this.context = childContext;
    }

    @Override
    public final Object invoke(Object arg) {
        // Holds the ProfileContext2 cast for kind 6 and the translated label for the default
        // branch. It stays null when neither applies.
        Object obj = null;
        switch (this.kind) {
            case 0:
                View it = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "view");
                PopupMenu popup = new PopupMenu(it.getContext(), it);
                ChildContext childContext = this.context;
                // Only a channel context gets a menu: the loader coroutine receives the new popup
                // and the anchor. For any other context the popup is built but nothing further
                // happens.
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext != null) {
                    // The launch returns at once. The loader runs on GlobalScope, so it is not
                    // tied to the lifecycle of the screen that owns the view.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SourcePopupMenuLoader(channelContext, popup, childContext, it, null));
                    break;
                }
                break;
            case 1:
                View view = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewTransitionLauncher(this.context, view, null));
                break;
            case 2:
                View it2 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "view");
                this.context.createRouter().openDebugFragment(it2, this.context);
                // This is the only view kind that returns Boolean.TRUE rather than Unit.
                return Boolean.TRUE;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg, "<anonymous parameter 0>");
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Unlike the other launches, this one passes Dispatchers.getMain() as its context.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HostStepRunner(this.context, null));
                break;
            case 4:
                View it3 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                this.context.createRouter().openProfileCard(it3, this.context);
                break;
            case 5:
                View view2 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "view");
                // The router is created here, on the calling thread, and handed to the coroutine
                // together with the context and the view.
                ActionRouter router = this.context.createRouter();
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToDestination(router, this.context, view2, null));
                break;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg, "view");
                ChildContext childContext2 = this.context;
                // Only a profile context shows the add-contact dialog. Any other context leaves
                // obj null, and the click does nothing.
                if (childContext2 instanceof ProfileContext2) {
                    obj = childContext2;
                }
                ProfileContext2 profileContext2 = (ProfileContext2) obj;
                if (profileContext2 != null) {
                    DialogHelper a = profileContext2.getScheduler();
                    Translator strings = profileContext2.getSettingsManager();
                    StringKey title = StringKey.CONTACTS_ADD_CONTACT_TITLE;
                    StringKey message = StringKey.CONTACTS_ADD_CONTACT_MESSAGE;
                    StringKey saveLabel = StringKey.CONTACTS_ADD_CONTACT_CONFIRM;
                    StringKey cancelLabel = StringKey.CANCEL;
                    String translateKey = strings.translateKey(title);
                    String translateKey2 = strings.translateKey(message);
                    String translateKey3 = strings.translateKey(saveLabel);
                    String translateKey4 = strings.translateKey(cancelLabel);
                    // Title, message, confirm and cancel labels are translated on each click
                    // through the profile's Translator. The DialogClickHandler of kind 1 on the
                    // profile context receives the answer.
                    DialogHelper.showDialog(a, new AlertParams(translateKey, translateKey2, translateKey3, translateKey4, 16), new DialogClickHandler(profileContext2, 1));
                    break;
                }
                break;
            case 7:
                View it4 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                this.context.createRouter();
                this.context.createRouter().openSearch(this.context, it4, null);
                break;
            case 8:
                View it5 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                this.context.createRouter().openProfileWall(it5, this.context);
                break;
            case 9:
                View it6 = (View) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewRenderLauncher(this.context, it6, null));
                break;
            default:
                // A null status returns null. Ordinal 0 returns the translated available label and
                // ordinal 1 the away label. Any status past ordinal 1 throws
                // NoWhenBranchMatchedException, so a new status value needs a branch here.
                AvailabilityStatus status = (AvailabilityStatus) arg;
                if (status != null) {
                    Translator settings = this.context.getSettingsManager();
                    int ordinal = status.ordinal();
                    if (ordinal == 0) {
                        obj = settings.translateKey(StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_AVAILABLE);
                    } else if (ordinal == 1) {
                        obj = settings.translateKey(StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_AWAY);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return obj;
        }
        return kotlin.Unit.INSTANCE;
    }
}
