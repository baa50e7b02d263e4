/*
 * Handles three kinds of results for a ContentFragment, chosen by the kind given at construction,
 * and forwards each to the fragment's ArticleDetailViewModel. Kind 0 takes a link string and
 * starts a link lookup. Kind 1 takes a work id paired with its WorkInfo and, once the work has
 * finished, stops tracking it and shows a success or error dialog. Any other kind takes an Intent
 * and may lock the app. Each branch reads fragment.viewModel at call time, so the fragment must
 * have set it first.
 */
package app.navigation;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.WorkInfo;

import com.renmetix.androidcore.content.ContentFragment;

import app.main.AppComponent;
import app.main.MainViewModel;
import app.survey.ClickAction;
import app.version2.DialogHelper;
import app.alerts.AlertParams;
import app.channel.AppConfig;
import i18n.StringKey;
import i18n.Translator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

public final class FragmentResultCallback extends Lambda implements Function1 {
    public final ContentFragment fragment;
    /**
     * Picks the branch in invoke, which also fixes the type invoke casts its argument to; a
     * mismatched argument causes a ClassCastException.
     */
    public final int kind;

    public FragmentResultCallback(ContentFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UUID uuid;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null link is ignored, and the callback still returns Unit.
                if (str != null) {
                    ArticleDetailViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        // Reading the view model before the fragment assigns it throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.startLinkLookup();
                }
                return Unit.INSTANCE;
            case 1:
                Pair meta = (Pair) obj;
                UUID uuid3 = (UUID) meta.getFirst();
                WorkInfo workInfo = (WorkInfo) meta.getSecond();
                ArticleDetailViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(uuid3, "uuid");
                Intrinsics.checkNotNullParameter(workInfo, "workInfo");
                // The file name in either dialog comes from the worker's output data; when it is
                // missing, the %s in the translated message becomes temp.
                String string = workInfo.getOutputData().getString("DESTINATION_FILENAME");
                if (string == null) {
                    string = "temp";
                }
                WorkInfo.State state = workInfo.getState();
                // WorkInfo.State ordinals run ENQUEUED 0, RUNNING 1, SUCCEEDED 2, FAILED 3,
                // BLOCKED 4, CANCELLED 5, so 2 is finished work and 3 failed work.
                int iOrdinal = state.ordinal();
                MediatorLiveData observableList = viewModel2.tabsFlow;
                LinkedHashMap linkedHashMap = viewModel2.expandedTabs;
                AppComponent appComponents = viewModel2.appComponents;
                if (iOrdinal == 2) {
                    // The LiveData tracked for this id is detached from the tabsFlow mediator and
                    // dropped from expandedTabs, so the mediator stops forwarding its updates. An
                    // id missing from the map is skipped, and the dialog still appears.
                    LiveData observableValue = (LiveData) linkedHashMap.get(uuid3);
                    if (observableValue != null) {
                        observableList.removeSource(observableValue);
                        linkedHashMap.remove(uuid3);
                    }
                    DialogHelper dialogHelper = appComponents.dialogHelper;
                    Object objGetValue = appComponents.actionPayload.current;
                    // The app config must already be loaded, because checkNotNull throws when
                    // actionPayload.current is null.
                    Intrinsics.checkNotNull(objGetValue);
                    Translator themeConfig = ((AppConfig) objGetValue).getThemeConfig();
                    String strTranslateKey = themeConfig.translateKey(StringKey.OK);
                    // The dialog gets OK and Cancel texts, and a ClickAction built from the view
                    // model, id and WorkInfo is passed as its action.
                    DialogHelper.showDialog(dialogHelper, new AlertParams(themeConfig.translateKey(StringKey.DOWNLOADS_OPEN_TITLE), kotlin.text.StringsKt.replace(themeConfig.translateKey(StringKey.DOWNLOADS_OPEN_MESSAGE), "%s", string, false), strTranslateKey, themeConfig.translateKey(StringKey.CANCEL), 16), new ClickAction(viewModel2, uuid3, workInfo, 3));
                } else {
                    uuid = workInfo.getId();
                    // Queued, running, blocked or cancelled work leaves its source attached and
                    // shows no dialog.
                    if (iOrdinal != 3) {
                        Objects.toString(uuid);
                        state.name();
                    } else {
                        LiveData observableValue2 = (LiveData) linkedHashMap.get(uuid3);
                        if (observableValue2 != null) {
                            observableList.removeSource(observableValue2);
                            linkedHashMap.remove(uuid3);
                        }
                        // A missing ERROR_CODE reads as 0, so the error dialog is shown; only code
                        // 498 ends without a dialog, though its source is still removed.
                        if (workInfo.getOutputData().getInt("ERROR_CODE", 0) != 498) {
                            DialogHelper dialogHelper2 = appComponents.dialogHelper;
                            Object objGetValue2 = appComponents.actionPayload.current;
                            Intrinsics.checkNotNull(objGetValue2);
                            Translator themeConfig2 = ((AppConfig) objGetValue2).getThemeConfig();
                            String strTranslateKey2 = themeConfig2.translateKey(StringKey.OK);
                            // The error dialog passes null for the second button text and for the
                            // action.
                            DialogHelper.showDialog(dialogHelper2, new AlertParams(themeConfig2.translateKey(StringKey.DOWNLOADS_ERROR_TITLE), kotlin.text.StringsKt.replace(themeConfig2.translateKey(StringKey.DOWNLOADS_ERROR_MESSAGE), "%s", string, false), strTranslateKey2, null, 24), null);
                        } else {
                            Objects.toString(uuid);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other kind receives an Intent; only whether it is null matters, since its
                // contents are never read.
                Intent intent = (Intent) obj;
                if (intent != null) {
                    ContentFragment contentFragment = fragment;
                    ArticleDetailViewModel viewModel3 = contentFragment.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The app is locked only when the view model already holds a non-empty item
                    // list and deepLinkState has a non-null value; an empty or unset list leaves
                    // isAppLocked unchanged.
                    Collection listValue = (Collection) viewModel3.itemsLiveData.get();
                    if (listValue != null && !listValue.isEmpty()) {
                        ArticleDetailViewModel viewModel4 = contentFragment.viewModel;
                        if (viewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        AppComponent appComponents2 = viewModel4.appComponents;
                        Intent intent2 = (Intent) appComponents2.mainViewModel.deepLinkState.getValue();
                        MainViewModel mainViewModel = appComponents2.mainViewModel;
                        if (intent2 != null) {
                            mainViewModel.isAppLocked = true;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
