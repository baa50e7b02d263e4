package f3;

import android.content.Context;

import androidx.work.WorkManager;

import app.network.ObservableList;

import java.util.UUID;

/**
 * androidx WorkManager under its shrunk name: the article screen follows each download's work
 * through observeWork, the work's states (WorkManager.getWorkInfoByIdLiveData) as a value that
 * follows them.
 */
public final class WorkManagerUtil {
    private final WorkManager workManager;

    private WorkManagerUtil(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManagerUtil getInstance(Context context) {
        return new WorkManagerUtil(WorkManager.getInstance(context));
    }

    public ObservableList observeWork(UUID id) {
        ObservableList states = new ObservableList();
        states.addSource(workManager.getWorkInfoByIdLiveData(id), states::setValue);
        return states;
    }
}
