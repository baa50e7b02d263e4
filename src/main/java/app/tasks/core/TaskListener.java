package app.tasks.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Play services' OnCompleteListener under the name the code implements: onComplete hands the task on. */
public interface TaskListener extends OnCompleteListener {
    void onTaskComplete(PendingTask task);

    @Override
    default void onComplete(Task task) {
        onTaskComplete(new PendingTask(task));
    }
}
