/*
 * Handles a dialog button click for four unrelated actions chosen by kind, reading owner, extra
 * and item as different types in each branch. Kind 0 flags a survey question's first item with an
 * error and posts a nearby row index. Kind 1 applies a chosen language in a search options list
 * and saves it, kind 2 opens a post for editing, and any other kind cancels a work notification
 * and opens the file it produced. The casts in onClick hold only if the constructor got the
 * matching types for that kind. The dialog and the pressed button are not read.
 */
package app.survey;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.renmetix.androidcore.engine.preferences.AppPreferences;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.search2.ChannelContext;
import app.search2.RootContext;

import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableItemError;
import app.settings.TableSection;

import app.observable.ObservableFlag;
import androidx.work.WorkInfo;

import app.channels.search.SearchOptionsItem;

import app.analytics.AppPreferencesRepository;
import app.analytics.LocalNotificationHelper;

import app.main.AppComponent;

import app.navigation.ActionRouter;
import app.navigation.ArticleDetailViewModel;

import app.actions.UserProfile;

import app.settings2.PreferenceSaver;

import app.media4.MediaUtilsKt;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

/*
 ============
 Click Action
 ============
 */
public final class ClickAction implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick and so fixes the runtime types expected in owner, extra and
     * item.
     */
    public final int kind;
    public final Object item;
    public final Object extra;
    public final Object owner;

    public ClickAction(Object owner, Object extra, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.item = item;
    }

    /**
     * Fixes kind to 1: owner is the options list, item the chosen row, extra the selected language
     * string.
     */
    public ClickAction(SearchOptionsItem options, TableItem item, String selectedLanguage) {
        this.kind = 1;
        this.owner = options;
        this.item = item;
        this.extra = selectedLanguage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final TableSection rendered = ((SurveyQuestion) this.owner).getRenderedPage();
                final List items = rendered != null ? rendered.items : null;

                final TableItem itemTarget = items != null ? (TableItem) kotlin.collections.CollectionsKt.firstOrNull(items) : null;

                if (itemTarget != null) {
                    final androidx.databinding.ObservableField targetHints = itemTarget.error;
                    if (targetHints != null) {
                        // In this branch extra is the message text, set as the item's error.
                        targetHints.set(new TableItemError((String) this.extra));
                    }

                    final SettingsTable table = (SurveyScreen) this.item;
                    final List tableItems = table.getSectionItems();
                    // Position of the flagged item in the screen's list; no list gives 0, and an
                    // item not in the list gives -1.
                    final int index = tableItems != null ? tableItems.indexOf(itemTarget) : 0;

                    // Targets the row just above the item, clamped at 0: index 5 posts 4, index 0
                    // posts 0, and -1 fails the second test (-2 < 0) and also posts 0.
                    final int leader = index != 0 && index - 1 >= 0 ? index - 1 : 0;
                    table.events.setValue(Integer.valueOf(leader));
                }
                break;
            }
            case 1: {
                final SearchOptionsItem __this = (SearchOptionsItem) this.owner;
                Intrinsics.checkNotNullParameter(__this, "this$0");
                final TableItem $item = (TableItem) this.item;
                Intrinsics.checkNotNullParameter($item, "$item");
                final String selectedLanguage = (String) this.extra;
                Intrinsics.checkNotNullParameter(selectedLanguage, "$selectedLanguage");

                // Only the section holding the chosen row is touched; if none is found, the
                // selection step is skipped but the save below still runs.
                TableSection presensloot = __this.findSection($item);
                if (presensloot != null && presensloot.items != null) {
                    Iterator peppe = presensloot.items.iterator();

                    while (peppe.hasNext()) {
                        Object element = peppe.next();
                        final TableItem item = (TableItem) element;
                        // Radio behaviour: the chosen row is the only one in its section left with
                        // visibleState true.
                        item.visibleState.set(item.equals($item) ? true : false);
                    }
                }

                // The busy flag is set before saving starts; nothing in this branch clears it.
                utils.DrawableUtils.setValue(__this.busy, Boolean.TRUE);
                final RootContext context = __this.context;
                final AppPreferencesRepository notification = ((AppComponent) context.root.component).notificationHelper;
                // The stored preferences, or their defaults, are copied with selectedLanguage and
                // saved locally before any profile step.
                notification.savePreferences(AppPreferences.copy(notification.getPreferencesOrDefault(), null, 0, false, false, selectedLanguage, false, false, null, false, 991));

                final UserProfile currentItem = context.getCurrentValue();
                // Without a current profile only the local save happens; with one, PreferenceSaver
                // runs on the IO dispatcher in GlobalScope, which is not tied to the dialog's
                // lifetime.
                if (currentItem != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new PreferenceSaver(currentItem, __this, $item, selectedLanguage, null));
                }
                break;
            }
            case 2: {
                final ActionRouter $this = (ActionRouter) this.owner;
                Intrinsics.checkNotNullParameter($this, "this$0");
                final View $openEditPost = (View) this.extra;
                Intrinsics.checkNotNullParameter($openEditPost, "$onView");
                final ChannelContext $context = (ChannelContext) this.item;
                Intrinsics.checkNotNullParameter($context, "$context");

                $this.openEditPost($context, $openEditPost, null);
                break;
            }
            default: {
                final ArticleDetailViewModel $__this = (ArticleDetailViewModel) this.owner;
                Intrinsics.checkNotNullParameter($__this, "this$0");
                final UUID $uuid = (UUID) this.extra;
                Intrinsics.checkNotNullParameter($uuid, "$uuid");
                final WorkInfo workInfo = (WorkInfo) this.item;
                Intrinsics.checkNotNullParameter(workInfo, "$workInfo");

                final AppComponent components = $__this.appComponents;
                final LocalNotificationHelper notificationHelper = new LocalNotificationHelper(components.context);

                // The notification id is the UUID's hashCode, so only a notification posted under
                // that same derived id is cancelled.
                final int id = $uuid.hashCode();
                notificationHelper.getNotificationManager().cancel(id);

                // The work's output data carries the file location under the FILE_URI key; the
                // viewer opens only when parsing yields a Uri.
                final Uri output = Uri.parse(workInfo.getOutputData().getString("FILE_URI"));
                if (output != null) {
                    MediaUtilsKt.openFileInViewer(components.context, output);
                }
                break;
            }
        }
    }
}
