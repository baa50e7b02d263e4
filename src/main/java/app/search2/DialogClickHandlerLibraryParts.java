/*
 * Handles a click on a notification-permission dialog for a MainViewModel. The positive button
 * posts a permission handler and then a permission request onto the app component's event live
 * data. Any other button records the choice in the app preferences instead. Each instance pairs a
 * target with a kind, and only kind 7 is handled.
 */
package app.search2;

import android.content.Context;
import android.content.DialogInterface;
import app.conversations.PermissionRequester;
import utils.DrawableUtils;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.main.MainPermissionHandler;
import app.main.MainViewModel;
import app.analytics.AppPreferencesRepository;
import com.renmetix.androidcore.engine.preferences.AppPreferences;

/**
 * DialogClickHandler's kind 7, moved out verbatim: a notification-permission dialog's listener that
 * no call builds (MainViewModel.requestNotificationPermission shows its rationale with its own
 * listener).
 */
public final class DialogClickHandlerLibraryParts implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * For kind 7 the target must be a MainViewModel; it is only cast when a click arrives, so a
     * wrong type fails then, not here.
     */
    public DialogClickHandlerLibraryParts(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        switch (kind) {
            case 7: {
                MainViewModel table = (MainViewModel)target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(table, "this$0");
                // -1 is DialogInterface.BUTTON_POSITIVE, so the negative and neutral buttons both
                // take the else branch.
                if (whichButton == -1) {
                    Context context = table.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "<get-applicationContext>(...)");
                    AppComponent component = AppHelpersKt.getAppComponent(context);
                    MainPermissionHandler callback = new MainPermissionHandler(table);
                    // The handler is posted before the request below, so it is already in place
                    // when the request goes out.
                    DrawableUtils.setValue((androidx.lifecycle.MutableLiveData)component.events.callbacks, callback);

                    Context context2 = table.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "<get-applicationContext>(...)");
                    AppComponent component2 = AppHelpersKt.getAppComponent(context2);
                    PermissionRequester requester = new PermissionRequester(5);
                    DrawableUtils.setValue((androidx.lifecycle.MutableLiveData)component2.events.requests, requester);
                }
                else {
                    // Writes back a copy of the current preferences with one flag turned on,
                    // through the preferences repository.
                    AppPreferencesRepository manager = table.settingsManager;
                    manager.update(AppPreferences.copy(manager.current(), null, 0, false, false, null, false, false, null, true, 511));
                }
                return;
            }
            default:
                // Any kind other than 7 fails with an exception that names the kind.
                throw new IllegalStateException("DialogClickHandlerLibraryParts kind " + kind);
        }
    }
}
