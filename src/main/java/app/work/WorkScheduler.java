package app.work;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

/** WorkManager, under the name the main view model's service factory reaches it by. */
public final class WorkScheduler {
    public final WorkManager workManager;

    public WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /** The work queued under [tag] (the downloads' WORK_DOWNLOADS), followed as it runs. */
    public LiveData<List<WorkInfo>> enqueueWork(String tag) {
        return workManager.getWorkInfosByTagLiveData(tag);
    }
}
