/*
 * Builds the debug settings table and reacts to its rows. The constructor creates the translated
 * action buttons, puts three more button factories behind Lazy holders, and assembles four
 * sections: build info, device info, user, and actions. It publishes these through sectionsSource.
 * onItemBound matches an item's label against MessageEntity constants. Button rows either open a
 * confirmation dialog handled by DebugDialogClickListener or start a coroutine task, usually after
 * disabling the row. Menu rows open a raw-text table screen for the remote config, the unsynced
 * analytics events or the user profile.
 */
package app.debug;


import app.search2.ChildContext;
import app.search2.RootContext;

import app.table.items.ButtonRowItem;
import app.table.items.KeyValueItem;
import app.table.items.MenuItem2;
import app.table.items.TextItem;

import utils.DrawableUtils;

import app.actions.UserProfile;

import app.media4.TextUtilsKt;

import app.transaction.ScreenFormatter;

import app.work.CursorColumns;

import app.main.AppComponent;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableSection;
import app.settings.ErrorMessageProvider;
import app.shared.util.MapConverter;
import app.navhelper.NavigationHelper;
import androidx.navigation.Navigation;
import app.settings2.NavigationItemType;
import app.version2.DialogHelper;
import app.alerts.AlertParams;
import i18n.Translator;
import i18n.StringKey;
import scopes.CloseableScope;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.settings.BasicTableParcelable;
import com.renmetix.androidcore.engine.preferences.AppPreferences;
import com.renmetix.tzorg.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class DebugMenuScreen extends SettingsTable {
    /**
     * Only the unsynced-events navigation is launched in this scope; every other task in this
     * class goes to GlobalScope and so is not tied to the host's lifetime.
     */
    public final CloseableScope host;

    /**
     * Held so DebugDialogClickListener can disable this same row once the reset is confirmed; it
     * is also placed first in the actions section.
     */
    public final ButtonRowItem resetCacheItem;

    /**
     * This field and the next two hold DebugItemFactory instances; onItemBound reads them with
     * getValue to disable the matching row.
     */
    public final Lazy clearWebViewItem;

    public final Lazy wipeDatabaseItem;

    public final Lazy wipePropertiesItem;

    /**
     * Held so that onItemBound can disable the same instance shown in the actions section when its
     * task starts.
     */
    public final ButtonRowItem resetDismissedFormsItem;

    public final ButtonRowItem resetWizardItem;

    public DebugMenuScreen(ChildContext _context, CloseableScope host) {
        // _context is dereferenced here, before the null check below can run, so callers must pass
        // a non-null context.
        super("Debug", _context.getRootContext());

        Intrinsics.checkNotNullParameter(_context, "_context");

        RootContext context = _context.getRootContext();

        this.host = host;

        // Captions are stored in warnings and come from the settings manager's translateKey, so
        // they follow the app language.
        ButtonRowItem resetWizardItem = new ButtonRowItem(MessageEntity.RESET_WIZARD, this, null, 4);
        String text = context.getSettingsManager().translateKey(StringKey.SETTINGS_WIZARD_RESET_BUTTON);

        resetWizardItem.warnings.set(text);

        this.resetWizardItem = resetWizardItem;

        ButtonRowItem resetDismissedFormsItem = new ButtonRowItem(MessageEntity.RESET_DISMISSED_FORMS, this, null, 4);

        String text2 = context.getSettingsManager().translateKey(StringKey.SETTINGS_RESET_DISMISSED_FORMS);

        resetDismissedFormsItem.warnings.set(text2);

        this.resetDismissedFormsItem = resetDismissedFormsItem;

        ButtonRowItem resetCacheItem = new ButtonRowItem(MessageEntity.IMAGE_RESET, this, null, 4);

        String text3 = context.getSettingsManager().translateKey(StringKey.DEBUG_RESET_CACHE_BUTTON);

        resetCacheItem.warnings.set(text3);

        this.resetCacheItem = resetCacheItem;

        // Types 2, 1 and 0 select wipe-properties, wipe-database and clear-WebView in
        // DebugItemFactory.
        this.wipePropertiesItem = CursorColumns.lazy(new DebugItemFactory(this, 2));
        this.wipeDatabaseItem =  CursorColumns.lazy(new DebugItemFactory(this, 1));
        this.clearWebViewItem =  CursorColumns.lazy(new DebugItemFactory(this, 0));

        ArrayList list = new ArrayList();

        ButtonRowItem buttonRowItem = this.resetCacheItem;
        // Version, core version, app id, build time and deploy type are literals fixed in this
        // class, not read from the installed package at runtime.
        String str = "1.4.0 (250129105)";
        DebugMenuScreen _this = this;
        int i = 49;

        KeyValueItem keyValueItem =
                new KeyValueItem(null, "App Version", str, _this, null, i);

        String data = "3.6.7";
        KeyValueItem keyValueItem2 =
                new KeyValueItem(null, "Core Version", data, this, null, i);

        String applicationId = "com.example.newsapp";
        KeyValueItem keyValueItem3 =
                new KeyValueItem(null, "App id", applicationId, this, null, i);

        // build time in epoch milliseconds
        String build_date = "1738148363841";

        // Long.parseLong turns the millisecond literal into a Date; a non-numeric literal would
        // throw NumberFormatException while the screen is being built.
        Date d = new Date(Long.parseLong(build_date));

        // The pattern follows the default locale, but the zone is pinned to UTC below, so the
        // build time shown is the same on every device.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        TimeZone timeZone = TimeZone.getTimeZone("UTC");

        dateFormat.setTimeZone(timeZone);

        String dataText = dateFormat.format(d);
        Intrinsics.checkNotNullExpressionValue(dataText, "format(...)");

        KeyValueItem keyValueItem4 =
                new KeyValueItem(null, "Build date", dataText, this, null, i);

        // The magazine id comes from the notification helper's preferences and is read once, when
        // the screen is built.
        String name = ((AppComponent)context.getRootContext().root.component).notificationHelper.getPreferencesOrDefault().getMagazineConfiguration().getMagazineId();

        KeyValueItem keyValueItem5 =
                new KeyValueItem(null, "Magazine", name, this, null, i);

        String build_type = "release";
        KeyValueItem keyValueItem6 =
                new KeyValueItem(null, "Deploy type", build_type, this, null, i);

        String configurationName = context.getAppConfig().configurationName;

        KeyValueItem keyValueItem7 =
                new KeyValueItem(null, "Configuration", configurationName, this, null, i);

        KeyValueItem[] arrKeyValueItem = {
                keyValueItem,
                keyValueItem2,
                keyValueItem3,
                keyValueItem4,
                keyValueItem5,
                keyValueItem6,
                keyValueItem7
        };

        List sectionContents = kotlin.collections.CollectionsKt.listOf(arrKeyValueItem);
        // All four sections use identical constructor arguments and differ only in their item
        // list.
        TableSection tableSection = new TableSection(sectionContents, null, null, null, this, 110);

        list.add(tableSection);

        ContentResolver contentResolver = ((AppComponent)context.root.component).context.getContentResolver();

        // The secure ANDROID_ID lookup can return null, which is shown as a single dash.
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        if (androidId == null) {
            androidId = "-";
        }

        KeyValueItem keyValueItem8 =
                new KeyValueItem(null, "Device id", androidId, this, null, i);

        AppPreferences appPreferences = ((AppComponent)context.root.component).notificationHelper.loadPreferences();
        // With no stored preferences num is null, and String.valueOf shows the row value as the
        // text null.
        Integer num = appPreferences != null ? Integer.valueOf(appPreferences.getNumberOfAppStarts()) : null;

        KeyValueItem keyValueItem9 =
                new KeyValueItem(null,  "App starts", String.valueOf(num), this, null, i);

        // Example: maker M, model X and release 14 give the value M X - Android 14.
        TextItem textItem = new TextItem("Device", Build.MANUFACTURER + " " + Build.MODEL + " - Android " + Build.VERSION.RELEASE, this);

        Resources system = Resources.getSystem();

        DisplayMetrics displayMetrics = system.getDisplayMetrics();

        StringBuilder sb = new StringBuilder();

        // Example: a 1080 by 2400 display builds 1080x2400 - here, and appendDensity then adds
        // densityDpi with the dpi suffix.
        sb.append(displayMetrics.widthPixels);
        sb.append('x');
        sb.append(displayMetrics.heightPixels);
        sb.append(" - ");

        String stringText = ScreenFormatter.appendDensity(sb, displayMetrics.densityDpi, "dpi");
        KeyValueItem keyValueItem10 =
                new KeyValueItem(null, "Screen", stringText, this, null, i);

        String displayName = Locale.getDefault().getDisplayName();

        KeyValueItem keyValueItem11 =
                new KeyValueItem(null, "Locale", displayName, this, null, i);

        KeyValueItem[] arrKeyValueItem2 = {
                keyValueItem8,
                keyValueItem9,
                textItem,
                keyValueItem10,
                keyValueItem11
        };

        sectionContents = kotlin.collections.CollectionsKt.listOf(arrKeyValueItem2);
        tableSection = new TableSection(sectionContents, null, null, null, this, 110);
        list.add(tableSection);

        // For a signed-out user both the user id and the user name rows are null; uid is reused
        // for the full name.
        UserProfile userProfile = context.getUserProfile();

        String uid = null;
        String uid2 = userProfile != null ? userProfile.getUid() : null;

        KeyValueItem keyValueItem12 = new KeyValueItem(null, "User id", uid2, this, null, i);

        UserProfile userProfile2 = context.getUserProfile();

        if (userProfile2 != null) {
            uid = userProfile2.getFullName();
        }

        KeyValueItem keyValueItem13 = new KeyValueItem(null, "User name", uid, this, null, i);

        KeyValueItem[] arrKeyValueItem3 = {keyValueItem12, keyValueItem13};

        sectionContents = kotlin.collections.CollectionsKt.listOf(arrKeyValueItem3);
        tableSection = new TableSection(sectionContents, null, null, null, this, 110);
        list.add(tableSection);

        // Order of the actions shown: reset cache, rebuild index, reset wizard, reset dismissed
        // forms, refresh.
        ButtonRowItem[] arrButtonRowItem = new ButtonRowItem[5];

        ButtonRowItem resetIndexItem = new ButtonRowItem(MessageEntity.REBUILD_INDEX, this, null, 4);

        String resetIndexText = context.getSettingsManager().translateKey(StringKey.DEBUG_REBUILD_INDEX_BUTTON);
        resetIndexItem.warnings.set(resetIndexText);

        ButtonRowItem resetItem = new ButtonRowItem(MessageEntity.REFRESH, this, null, 4);

        String refreshText = context.getSettingsManager().translateKey(StringKey.SETTINGS_WIZARD_REFRESH_BUTTON);
        resetItem.warnings.set(refreshText);

        arrButtonRowItem[0] = buttonRowItem;
        arrButtonRowItem[1] = resetIndexItem;
        arrButtonRowItem[2] = this.resetWizardItem;
        arrButtonRowItem[3] = this.resetDismissedFormsItem;
        arrButtonRowItem[4] = resetItem;

        sectionContents = kotlin.collections.CollectionsKt.listOf(arrButtonRowItem);
        tableSection = new TableSection(sectionContents, null, null, null, this, 110);
        list.add(tableSection);

        // toList copies the builder list, so later changes to list do not reach the published
        // sections.
        List<TableSection> sectionList = kotlin.collections.CollectionsKt.toList(list);

        DrawableUtils.setValue(this.sectionsSource, sectionList);
    }

    /**
     * Dispatches on item.label, compared by identity against MessageEntity constants.
     * ButtonRowItem labels run actions and MenuItem2 labels open a raw-text detail screen; any
     * other item type or label does nothing. selected is never read.
     */
    @Override
    public final void onItemBound(TableItem item, View onView, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");

        ButtonRowItem item3 = item instanceof ButtonRowItem ? (ButtonRowItem)item : null;
        ErrorMessageProvider id = item.label;

        RootContext context = this.context;

        if (item3 != null) {
            // The two destructive actions go through a confirmation dialog: listener type 0 resets
            // the image cache, and type 1 navigates after the rebuild-index prompt.
            if (id == MessageEntity.IMAGE_RESET) {
                DialogHelper dialogHelper = context.getScheduler();

                Translator translator = context.getSettingsManager();
                StringKey title_key = StringKey.DEBUG_RESET_CACHE_DIALOG_TITLE;
                StringKey message_key = StringKey.DEBUG_RESET_CACHE_DIALOG_MESSAGE;
                StringKey button_key = StringKey.DEBUG_RESET_CACHE_BUTTON;
                StringKey cancel_key = StringKey.CANCEL;

                String title = translator.translateKey(title_key);
                String message = translator.translateKey(message_key);
                String button = translator.translateKey(button_key);
                String cancel = translator.translateKey(cancel_key);

                AlertParams alertParams = new AlertParams(title, message, button, cancel, 16);

                DebugDialogClickListener listener = new DebugDialogClickListener(this, 0);

                DialogHelper.showDialog(dialogHelper, alertParams, listener);
            } else if (id == MessageEntity.REBUILD_INDEX) {
                DialogHelper dialogHelper = context.getScheduler();

                Translator translator2 = context.getSettingsManager();
                StringKey title_key2 = StringKey.DEBUG_REBUILD_INDEX_DIALOG_TITLE;
                StringKey message_key2 = StringKey.DEBUG_REBUILD_INDEX_DIALOG_MESSAGE;
                StringKey button_key2 = StringKey.DEBUG_REBUILD_INDEX_DIALOG_BUTTON;
                StringKey cancel_key2 = StringKey.CANCEL;

                String title2 = translator2.translateKey(title_key2);
                String message2 = translator2.translateKey(message_key2);
                String button2 = translator2.translateKey(button_key2);
                String cancel2 = translator2.translateKey(cancel_key2);

                AlertParams alertParams = new AlertParams(title2, message2, button2, cancel2, 16);

                DebugDialogClickListener listener2 = new DebugDialogClickListener(this, 1);

                DialogHelper.showDialog(dialogHelper, alertParams, listener2);
            } else if (id == MessageEntity.RESET_WIZARD) {
                ResetWizardTask resetWizardTask = new ResetWizardTask(this, null);

                this.resetWizardItem.enabledState.set(false);

                // The wizard reset runs on the IO dispatcher once its row has been disabled.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, resetWizardTask);
            } else if (id == MessageEntity.RESET_DISMISSED_FORMS) {
                ResetDismissedFormsTask resetDismissedFormsTask =
                        new ResetDismissedFormsTask(this, null);

                // Unlike the wizard reset, this launch names no dispatcher, so the task runs on
                // Dispatchers.Default; the row is disabled only after the launch call returns.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resetDismissedFormsTask);

                this.resetDismissedFormsItem.enabledState.set(false);
            } else if (id == MessageEntity.REFRESH) {
                RefreshTask refreshTask = new RefreshTask(this, null);

                // The refresh is started in the background, and the screen navigates up at once
                // without waiting for it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshTask);

                Navigation.findNavController(onView).navigateUp();
            } else if (id == MessageEntity.CLEAR_WEBVIEW) {
                ButtonRowItem buttonRowItem2 = (ButtonRowItem)this.clearWebViewItem.getValue();

                buttonRowItem2.enabledState.set(false);

                Context context2 = ((AppComponent)context.root.component).context;

                // A throwaway WebView is created only to clear the app's WebView cache, including
                // disk files because of the true argument, and its own history. Cookies are
                // cleared separately by ClearCookiesTask on the IO dispatcher.
                WebView webView = new WebView(context2);

                webView.clearCache(true);
                webView.clearHistory();

                ClearCookiesTask clearCookiesTask = new ClearCookiesTask(2, null);

                GlobalScope globalScope = GlobalScope.INSTANCE;

                BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, clearCookiesTask);
            } else if (id == MessageEntity.WIPE_DATABASE) {
                // Database wiping runs on the IO dispatcher once the row has been disabled.
                ButtonRowItem buttonRowItem3 = (ButtonRowItem)this.wipeDatabaseItem.getValue();

                buttonRowItem3.enabledState.set(false);

                WipeDatabaseTask wipeDatabaseTask = new WipeDatabaseTask(this, null);

                BuildersKt.launch(
                        GlobalScope.INSTANCE,
                        Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        wipeDatabaseTask
                );
            } else if (id == MessageEntity.WIPE_PROPERTIES) {
                ButtonRowItem buttonRowItem4 = (ButtonRowItem)this.wipePropertiesItem.getValue();

                buttonRowItem4.enabledState.set(false);

                AppComponent appComponent =
                        (AppComponent)context.getRootContext().root.component;

                // Unlike the other wipes, this one runs synchronously on the calling thread: the
                // settings store is overwritten, the session is cleared, and then the defaults are
                // saved again.
                appComponent.settingsStore.put("");

                AppComponent appComponent2 = (AppComponent)context.root.component;

                appComponent2.session.set(null);
                ((AppComponent)context.root.component)
                        .notificationHelper
                        .saveDefaults();
            }
        } else {
            // Non-button rows are handled only when they are MenuItem2; their warnings text
            // becomes the title of the screen that opens.
            MenuItem2 item2 = item instanceof MenuItem2 ? (MenuItem2)item : null;

            if (item2 != null) {
                MessageEntity ROW_REMOTE_CONFIG = MessageEntity.REMOTE_CONFIG;

                androidx.databinding.ObservableField item4 = item.warnings;

                if (id == ROW_REMOTE_CONFIG) {
                    Intrinsics.checkNotNullParameter((Object)context, "context");

                    Bundle bundle2 = new Bundle();

                    // The same two bundle entries, navDestinationVariables and
                    // BASIC_TABLE_PARCELABLE with VIEW_RAW_TEXT, are built here, in the profile
                    // branch and in NavigateToUnsyncedEventsTask.
                    bundle2.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));

                    NavigationItemType tableFormat4 = NavigationItemType.VIEW_RAW_TEXT;
                    String title4 = (String)item4.get();
                    // The raw config is serialised and pretty printed, placed as the only element
                    // of a fields list, and that map is serialised again; checkNotNull throws if
                    // the first toJson returns null.
                    String json2 = MapConverter.toJson(context.getAppConfig().rawConfig);
                    Intrinsics.checkNotNull(json2);
                    List contents2 = Collections.singletonList(TextUtilsKt.prettyPrint(json2));

                    Map<String, List> map2 = MapsKt.mapOf(new Pair("fields", contents2));
                    String json3 = MapConverter.toJson(map2);
                    bundle2.putParcelable(
                            "BASIC_TABLE_PARCELABLE",
                            new BasicTableParcelable(tableFormat4, title4, json3, false)
                    );

                    NavigationHelper.navigate(
                            Navigation.findNavController(onView),
                            R.id.to_basicTableFragment,
                            bundle2);
                } else if (id == MessageEntity.UNSYNCED_EVENTS) {
                    // The event list is loaded from the database, so the work runs on IO in the
                    // host scope, and the task itself decides whether to navigate.
                    BuildersKt.launch(
                            this.host,
                            Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new NavigateToUnsyncedEventsTask(this, item, onView, null)
                    );
                } else if (id == MessageEntity.PROFILE) {
                    UserProfile userProfile2 = context.getUserProfile();

                    Map map = null;

                    // Example payload: a signed-in profile yields a map of fields to a one-element
                    // list holding the pretty-printed profile JSON.
                    if (userProfile2 != null) {
                        List contents = Collections.singletonList(TextUtilsKt.prettyPrint(userProfile2.toJson()));

                        map = MapsKt.mapOf(new Pair("fields", contents));
                    }

                    Bundle bundle3 = new Bundle();

                    bundle3.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));

                    NavigationItemType tableFormat5 = NavigationItemType.VIEW_RAW_TEXT;
                    String title5 = (String)item4.get();
                    // Without a profile, map stays null and String.valueOf passes the text null as
                    // the table JSON.
                    String json4 = String.valueOf(map != null ? MapConverter.toJson(map) : null);

                    bundle3.putParcelable("BASIC_TABLE_PARCELABLE", new BasicTableParcelable(tableFormat5, title5, json4, false));

                    NavigationHelper.navigate(
                            Navigation.findNavController(onView),
                            R.id.to_basicTableFragment,
                            bundle3);
                }
            }
        }
    }
}
