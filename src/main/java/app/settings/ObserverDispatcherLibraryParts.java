package app.settings;

import app.article2.ChannelSourceDao;
import app.main.ResolverSetter;
import app.main.UriResolverWrapper;
import app.media4.UriCallback;
import app.media4.ActivityResultHandler;
import app.media4.ResultCallback;
import app.attachments.FileChooserResultListener;
import com.renmetix.androidcore.CoreActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Branches of ObserverDispatcher that no project file builds (the project builds kinds 0 and 4),
 * moved here unchanged: the activity's observers of a pending URI callback (1), activity-result
 * handler (2) and result callback (3). CoreActivity observes these itself (app.main's
 * ActivityEvents), and they reach members that no file holds (ChannelSourceDao.dispatch,
 * ResolverSetter.result); this file does not compile and stays out of the build (README).
 */
public final class ObserverDispatcherLibraryParts implements Observer {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ObserverDispatcherLibraryParts(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 1: {
                UriCallback callback = (UriCallback) obj;
                ResolverSetter setter = (ResolverSetter) owner;
                ChannelSourceDao dao = (ChannelSourceDao) target;
                // A null value is ignored, so resetting the source to null does not dispatch
                // again.
                if (callback != null) {
                    dao.dispatch(new UriResolverWrapper(setter, callback));
                }
                return;
            }
            case 2: {
                ActivityResultHandler handler = (ActivityResultHandler) obj;
                ResolverSetter setter = (ResolverSetter) owner;
                ChannelSourceDao dao = (ChannelSourceDao) target;
                if (handler != null) {
                    dao.dispatch(new FileChooserResultListener(setter, 1, handler));
                }
                return;
            }
            case 3: {
                ResultCallback callback = (ResultCallback) obj;
                ResolverSetter setter = (ResolverSetter) owner;
                CoreActivity activity = (CoreActivity) target;
                // The source is cleared before the callback runs, so the result is handled once
                // and later observers see null.
                if (callback != null) {
                    ((MutableLiveData) setter.result).setValue(null);
                    callback.onResult(activity);
                }
                return;
            }
        }
    }
}
