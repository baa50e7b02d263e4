/*
 * Holds four single-argument functions chosen by mode, each shared as a static instance. Mode 0
 * reports whether any WorkInfo in a list is RUNNING, and mode 1 whether more than one is. Mode 2
 * returns its Intent argument unchanged, and mode 3 returns its Boolean argument unchanged.
 * Example: with [RUNNING, ENQUEUED], mode 0 gives true and mode 1 gives false.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.content.Intent;

import androidx.work.WorkInfo;
import java.util.ArrayList;
import java.util.List;

public final class DownloadFilters extends Lambda implements Function1 {
    public static final DownloadFilters allDownloads = new DownloadFilters(1, 0);
    public static final DownloadFilters runningDownloads = new DownloadFilters(1, 1);
    public static final DownloadFilters intentResult = new DownloadFilters(1, 2);
    public static final DownloadFilters booleanResult = new DownloadFilters(1, 3);

    public final int mode;

    public DownloadFilters(int n, int mode) {
        super(n);

        this.mode = mode;
    }

    @Override
    public final Object invoke(Object args) {
        switch (this.mode) {
            case 0:
                List<?> items = (List<?>) args;
                // A null list throws instead of counting as having no running work.
                Intrinsics.checkNotNull(items);
                boolean hasRunning = false;

                if (!items.isEmpty()) {
                    for (Object item : items) {
                        if (((WorkInfo) item).getState() == WorkInfo.State.RUNNING) {
                            hasRunning = true;
                            // Stops at the first running job, since one is enough to answer.
                            break;
                        }
                    }
                }
                return hasRunning;

            case 1:
                Iterable<?> iterable = (List<?>) args;
                Intrinsics.checkNotNull(iterable);
                ArrayList<Object> filteredRunning = new ArrayList<>();

                for (Object element : iterable) {
                    if (((WorkInfo) element).getState() == WorkInfo.State.RUNNING) {
                        filteredRunning.add(element);
                    }
                }
                // All running jobs are collected before comparing, so the count is exact rather
                // than stopping at two.
                return filteredRunning.size() > 1;

            case 2:
                return (Intent) args;

            default:
                Boolean flag = (Boolean) args;
                // A null flag throws NullPointerException on unboxing, before anything is
                // returned.
                flag.booleanValue();
                return flag;
        }
    }
}
