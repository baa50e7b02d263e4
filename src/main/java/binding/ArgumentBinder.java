package binding;

import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListKt;
import androidx.paging.InitialPagedList;
import androidx.paging.PagedList;

import app.media4.DiffCallbackConfig;
import androidx.lifecycle.MediatorLiveData;
import app.media4.DiffItemCallback;
import app.media4.DiffListAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Helpers under one name. The authenticator rules of the biometric prompt: 15 is a strong
 * biometric, 255 a weak one and 32768 the device credential; the prompt takes only some of their
 * combinations, depending on the API level.
 */
public final class ArgumentBinder {
    private ArgumentBinder() {
    }

    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 32783:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /**
     * A list adapter of data-bound rows: the block sets the row binder, the layout key and the two
     * diff checks on a fresh DiffCallbackConfig, which the adapter then reads.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> DiffListAdapter<T> bindingRecyclerAdapter(Function1 configure) {
        DiffCallbackConfig config = new DiffCallbackConfig();
        configure.invoke(config);
        return new DiffListAdapter(config.keyFunction, config.defaultKey, new DiffItemCallback(config, 0));
    }

    /** bindingRecyclerAdapter under the names that some views call it by. */
    public static <T> DiffListAdapter<T> create(Function1 configure) {
        return bindingRecyclerAdapter(configure);
    }

    public static <T> DiffListAdapter<T> createListAdapter(Function1 configure) {
        return bindingRecyclerAdapter(configure);
    }

    /**
     * The factory's pages as a LiveData of paged lists (paging's toLiveData), loading further pages
     * through the boundary callback. The mask marks the arguments left at their defaults (2 the
     * initial key, 8 the fetch executor); this form passes neither, so they always are. As the
     * paging of the code's time gave them, the first list is the first loaded one: paging 3's
     * empty stand-in list before the load (InitialPagedList) is not handed on, as it equals an
     * empty result, so a distinct list (the birthdays') would drop a search's empty result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LiveData<PagedList> createPagingFlow(DataSource.Factory factory, PagedList.Config config,
            PagedList.BoundaryCallback boundaryCallback, int mask) {
        LiveData<PagedList> pages = LivePagedListKt.toLiveData(factory, config, null, boundaryCallback,
                ArchTaskExecutor.getIOThreadExecutor());
        MediatorLiveData<PagedList> flow = new MediatorLiveData<>();
        flow.addSource(pages, list -> { if (!(list instanceof InitialPagedList)) flow.setValue(list); });
        return flow;
    }

    /** createPagingFlow under the name the search page's results use (SearchCollectJob). */
    public static LiveData<PagedList> buildLiveData(DataSource.Factory factory, PagedList.Config config,
            PagedList.BoundaryCallback boundaryCallback, int mask) {
        return createPagingFlow(factory, config, boundaryCallback, mask);
    }

    public static <T> DiffListAdapter<T> createAdapter(Function1 configure) {
        return bindingRecyclerAdapter(configure);
    }
}
