package app.article2;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * The profile collection upsert that ProfileCollectionDao holds: Room's upsertion adapter over the
 * collection's insertion (ChannelDeleter 10) and update (AgendaFragment2 15) statements, so a
 * collection is added, or the stored one with its id is rewritten. The DAO's kind (14, 15) is kept.
 */
public final class ChannelClearer {
    public final int kind;
    public final EntityUpsertionAdapter<Object> adapter;

    public ChannelClearer(RoomDatabase database, int kind) {
        this.kind = kind;
        this.adapter = new EntityUpsertionAdapter<>(new ChannelDeleter(database, 10), new AgendaFragment2(database, 15));
    }

    public void upsert(Object entity) {
        adapter.upsert(entity);
    }
}
