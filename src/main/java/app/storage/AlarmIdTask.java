/*
 * A Callable with two jobs, chosen by kind. Kind 0 flushes a RequestHolder's marked snapshot to
 * its DAO's ArticleDataHost. Any other kind hands out the next alarm id from a WorkDatabase and
 * moves the stored counter forward.
 */
package app.storage;

import androidx.work.impl.WorkDatabase;

import app.article2.CommentDao;
import app.request.RequestHolder;
import app.service.ServiceConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class AlarmIdTask implements Callable {
    public final int kind;
    public final Object payload;

    public AlarmIdTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        Map map = null;
        switch (this.kind) {
            case 0:
                RequestHolder requestHolder = (RequestHolder) this.payload;
                ((AtomicReference) requestHolder.pending).set(null);
                synchronized (requestHolder) {
                    // Only a marked (changed) snapshot is copied, so an unchanged cache writes
                    // nothing.
                    if (((AtomicMarkableReference) requestHolder.cache).isMarked()) {
                        Snapshot snapshot = (Snapshot) ((AtomicMarkableReference) requestHolder.cache).getReference();
                        synchronized (snapshot) {
                            // The copy is taken under the snapshot's own lock, so the map is
                            // stored after both locks are released.
                            map = Collections.unmodifiableMap(new HashMap(snapshot.entries));
                        }
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) requestHolder.cache;
                        // The mark is cleared but the same snapshot is kept, so a later change can
                        // mark it again.
                        atomicMarkableReference.set((Snapshot) atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    CommentDao commentDao = (CommentDao) requestHolder.dao;
                    ((ArticleDataHost) commentDao.database).store((String) commentDao.provider, map, requestHolder.id);
                    return null;
                }
                return null;
            default:
                WorkDatabase workDatabase = (WorkDatabase) ((ServiceConfig) this.payload).database;
                Long storedId = workDatabase.t().i("next_alarm_manager_id");
                // A missing value counts as 0, so the first id handed out is 0.
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                // The counter wraps to 0 instead of overflowing. Example: 5 gives 5 and writes 6;
                // Integer.MAX_VALUE gives MAX_VALUE and writes 0.
                int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                workDatabase.t().j(new n3.c_2("next_alarm_manager_id", (long) nextId));
                return Integer.valueOf(currentId);
        }
    }
}
