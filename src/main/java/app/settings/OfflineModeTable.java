/*
 * Settings table for offline mode. It has two switches, one for offline mode and one for allowing
 * it over mobile data, then a progress row and a download button. The constructor starts both
 * switches from the stored AppPreferences. The changeObserver on the offline switch keeps the
 * mobile switch enabled only while offline mode is on, and workObserver watches image-download
 * work in WorkManager with observeForever. saveSettings writes back changed values, schedules
 * downloads while offline mode is on, and detaches both observers. That makes saveSettings the
 * step that ends the forever observation.
 */
package app.settings;

import app.search2.RootContext;
import app.main.AppComponent;
import storage.ConversationDaoHolder;
import app.channel.ActionDispatcher;
import app.table.items.SwitchItem;
import app.table.items.ProgressBarItem;
import app.table.items.ButtonRowItem;
import app.settings2.PreferenceOption;
import i18n.StringKey;
import app.analytics.AppPreferencesRepository;
import inbox.MediaHolder;
import app.component.AppUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.renmetix.androidcore.engine.preferences.AppPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class OfflineModeTable extends SettingsTable {
    public final SwitchItem offlineModeSwitch;
    public final SwitchItem mobileModeSwitch;
    public final ProgressBarItem progressSection;
    public final ObserverDispatcher workObserver;
    public final LifecycleObserver changeObserver;
    public final LiveData downloadWorkData;

    public OfflineModeTable(String str, RootContext rootContext) {
        // A null title falls back to the translated app-preferences heading.
        super(str == null ? rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_APP_PREFERENCES) : str, rootContext);
        SwitchItem[] switchItemArr = new SwitchItem[2];
        ConversationDaoHolder holder = rootContext.componentHolder;
        AppPreferences preferences = ((AppComponent) holder.component).notificationHelper.getPreferencesOrDefault();
        SettingKey switchKey = SettingKey.OFFLINE_MODE_SWITCH;
        String wifiText = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_WIFI_SWITCH_TEXT);
        PreferenceOption offlineOption = new PreferenceOption("offlineModeSwitch", wifiText, "offlineModeSwitch");
        // The offline switch starts from the stored airplane-mode flag, and the same value decides
        // below whether the mobile switch starts enabled.
        boolean offlineEnabled = preferences.getAirplaneModeEnabled();
        this.offlineModeSwitch = new SwitchItem(offlineOption, offlineEnabled, this, 34);
        switchItemArr[0] = this.offlineModeSwitch;
        AppComponent appComponent = (AppComponent) holder.component;
        AppPreferences mobilePreferences = appComponent.notificationHelper.getPreferencesOrDefault();
        String mobileText = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_MOBILE_SWITCH_TEXT);
        PreferenceOption mobileOption = new PreferenceOption("offlineModeMobileSwitch", mobileText, "offlineModeMobileSwitch");
        boolean overCellular = mobilePreferences.getAirplaneModeOverCellular();
        SwitchItem mobileSwitch = new SwitchItem(mobileOption, overCellular, this, 34);
        // The mobile-data switch can be used only while offline mode is on; after construction,
        // changeObserver keeps this in step.
        mobileSwitch.enabledState.set(offlineEnabled);
        this.mobileModeSwitch = mobileSwitch;
        switchItemArr[1] = this.mobileModeSwitch;
        ProgressBarItem progressBarItem = new ProgressBarItem(this);
        // The progress row starts disabled, and workObserver enables it once matching download
        // work is running.
        progressBarItem.enabledState.set(false);
        String progressText = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT);
        progressBarItem.title.set(progressText);
        this.progressSection = progressBarItem;
        // Kind 0 casts owner to OfflineModeTable and target to RootContext, so the argument order
        // matters.
        this.workObserver = new ObserverDispatcher(this, 0, rootContext);
        this.changeObserver = new LifecycleObserver(this, 0);
        WorkManager workManager = WorkManager.getInstance(appComponent.context);
        // Watches every job tagged ARTICLE_IMAGES_DOWNLOAD; the observer then narrows this to
        // running jobs that carry the user-initiated tag.
        this.downloadWorkData = workManager.getWorkInfosByTagLiveData("ARTICLE_IMAGES_DOWNLOAD");
        MutableLiveData source = this.sectionsSource;
        String sectionTitle = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_TITLE);
        String sectionIntro = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_INTRO);
        List switchItems = CollectionsKt.listOf(switchItemArr);
        // Mask 104 is 64+32+8. Bit 8 sets the tag to null, while bits 2 and 4 are clear, so the
        // title and intro are kept.
        TableSection switchSection = new TableSection(switchItems, sectionTitle, sectionIntro, null, this, 104);
        SettingKey buttonKey = SettingKey.DO_IT_NOW_BUTTON;
        ActionDispatcher clickAction = new ActionDispatcher(1, this, OfflineModeTable.class, "onButtonClick", "onButtonClick(Landroid/view/View;)V", 0, 2);
        TableItem downloadButton = new ButtonRowItem(buttonKey, this, clickAction);
        String buttonText = rootContext.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_DOWNLOAD_BUTTON_TEXT);
        // The button's label text goes into its warnings field.
        downloadButton.warnings.set(buttonText);
        // The progress row sits above the download button in the second section.
        List buttonItems = CollectionsKt.listOf(new TableItem[]{this.progressSection, downloadButton});
        TableSection[] tableSections = new TableSection[2];
        // Mask 110 is 64+32+8+4+2, which sets title, subtitle and tag to null, so this section has
        // hasTitle and hasSubtitle false.
        TableSection buttonSection = new TableSection(buttonItems, null, null, null, this, 110);
        tableSections[0] = switchSection;
        tableSections[1] = buttonSection;
        AppUtils.setSections(source, CollectionsKt.listOf(tableSections));
        // The switch's on/off value lives in visibleState, so this callback runs on every toggle
        // of the offline switch.
        this.offlineModeSwitch.visibleState.addOnPropertyChangedCallback(this.changeObserver);
        // observeForever has no lifecycle owner, so this observer stays registered until the
        // coroutine started in saveSettings removes it.
        this.downloadWorkData.observeForever(this.workObserver);
    }

    @Override
    public final Object saveSettings(Continuation continuation) {
        TableItem offlineItem = this.offlineModeSwitch;
        boolean offlineModified = offlineItem.modified;
        TableItem mobileItem = this.mobileModeSwitch;
        ObservableBoolean offlineValue = offlineItem.visibleState;
        // Writes preferences only when at least one switch was touched; otherwise it goes straight
        // to detaching the observers.
        if (offlineModified || mobileItem.modified) {
            boolean offlineEnabled = offlineValue.get();
            RootContext rootContext = this.context;
            boolean savedOffline = ((AppComponent) rootContext.componentHolder.component).notificationHelper.getPreferencesOrDefault().getAirplaneModeEnabled();
            ConversationDaoHolder holder = rootContext.componentHolder;
            // Each value is saved only if it differs from the stored one, so a switch flipped on
            // and back off again causes no write.
            if (offlineEnabled != savedOffline) {
                AppPreferencesRepository notificationHelper = ((AppComponent) holder.component).notificationHelper;
                AppPreferences preferences = notificationHelper.getPreferencesOrDefault();
                notificationHelper.savePreferences(AppPreferences.copy(preferences, null, 0, false, false, null, offlineEnabled, false, null, false, 959));
            }
            boolean mobileEnabled = mobileItem.visibleState.get();
            if (mobileEnabled != ((AppComponent) holder.component).notificationHelper.getPreferencesOrDefault().getAirplaneModeOverCellular()) {
                AppPreferencesRepository notificationHelper2 = ((AppComponent) holder.component).notificationHelper;
                // Reads preferences again instead of reusing the earlier object, so this copy
                // starts from whatever getPreferencesOrDefault returns after the airplane-mode
                // save above.
                notificationHelper2.savePreferences(AppPreferences.copy(notificationHelper2.getPreferencesOrDefault(), null, 0, false, false, null, false, mobileEnabled, null, false, 895));
            }
            if (offlineEnabled) {
                // Runs on every save in which a switch was touched while offline mode is on, even
                // if no value changed. It passes 2 when mobile data is allowed and 3 when it is
                // not.
                MediaHolder.schedule(((AppComponent) holder.component).context, mobileEnabled ? 2 : 3, false);
            }
        }
        // Removed whether or not anything was modified, so after saving the mobile switch no
        // longer follows the offline switch.
        offlineValue.removeOnPropertyChangedCallback(this.changeObserver);
        // LiveData observers must be removed on the main thread, so the removal runs inside
        // withContext on Dispatchers.Main. A suspension marker is handed straight back to the
        // caller.
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SaveSettingsCoroutine(this, null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
