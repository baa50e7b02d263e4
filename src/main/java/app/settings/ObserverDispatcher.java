/*
 * Routes LiveData changes to one of several callbacks. OfflineModeTable builds kind 0 with itself
 * as owner and its RootContext as target; that kind turns a list of WorkInfo into the state of the
 * table's download progress row. Kinds 1 to 3 throw as soon as a change arrives. Any other kind
 * forwards the value from a TrackedLiveData to a wrapped Observer, and does so only while that
 * live data's valueSet flag is up.
 */
package app.settings;

import app.search2.RootContext;
import app.media4.TrackedLiveData;
import app.table.items.ProgressBarItem;
import i18n.StringKey;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer class serves several unrelated callbacks. kind picks the branch and sets how owner
 * and target are cast, so each kind must be built with owner and target of the matching types.
 * The activity's kinds (1 to 3), which no project file builds, are in ObserverDispatcherLibraryParts.
 */
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ObserverDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                Iterable listOfWorkInfo = (List) obj;
                OfflineModeTable table = (OfflineModeTable) owner;
                Intrinsics.checkNotNullParameter(table, "this$0");
                RootContext context = (RootContext) target;
                Intrinsics.checkNotNullParameter(listOfWorkInfo, "listOfWorkInfo");
                ArrayList running = new ArrayList<>();
                for (Object item : listOfWorkInfo) {
                    WorkInfo workInfo = (WorkInfo) item;
                    // Keeps only work that is RUNNING and carries the user-initiated download tag;
                    // work in any other state, or with other tags, is ignored.
                    if (workInfo.getState() == WorkInfo.State.RUNNING && workInfo.getTags().contains("ArticleImagesUserInitializedDownload")) {
                        running.add(item);
                    }
                }
                boolean empty = running.isEmpty();
                ProgressBarItem progressBarItem = table.progressSection;
                if (!empty) {
                    // When several jobs match, only the first one found drives the row's progress
                    // and text.
                    WorkInfo workInfo = (WorkInfo) CollectionsKt.first(running);
                    progressBarItem.enabledState.set(true);
                    // Progress keys that are missing read as 0. A job that has not reported
                    // anything yet shows progress 0 and text such as "<progress text> 0/0".
                    int downloadProgress = workInfo.getProgress().getInt("DOWNLOAD_PROGRESS", 0);
                    ObservableInt observableInt = progressBarItem.progress;
                    observableInt.set(downloadProgress);
                    String progressText = context.getSettingsManager().translateKey(StringKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT);
                    Data progress = workInfo.getProgress();
                    // Uses index and total from the progress data; for example, index 3 and total
                    // 10 give "<progress text> 3/10".
                    String text = progressText + " " + progress.getInt("index", 0) + "/" + progress.getInt("total", 0);
                    progressBarItem.title.set(text);
                } else {
                    // With no matching running work the row is disabled, but its last progress
                    // value and title stay as they were.
                    progressBarItem.enabledState.set(false);
                }
                return;
            }
            case 1:
            case 2:
            case 3:
                // Kinds 1 to 3 have no handler in this class and fail on the first change.
                throw new IllegalArgumentException("No project file builds ObserverDispatcher kind " + kind);
            default: {
                TrackedLiveData liveData = (TrackedLiveData) owner;
                Intrinsics.checkNotNullParameter(liveData, "this$0");
                Observer observer = (Observer) target;
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // compareAndSet clears the flag as it reads it. The wrapped observer gets the
                // value only if valueSet was true, so a second change with no new set in between
                // is not passed on.
                if (liveData.valueSet.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
                return;
            }
        }
    }
}
