package app.database;

import androidx.room.RoomDatabase;

import app.article2.EntityAdapterProvider;

/**
 * The DAO of the ChannelProfileCollection table, a channel's link to its profile collection:
 * CoreDatabase_Impl sets its members, and DatabaseCallTask kind 20 stores a link through
 * insertAdapter (EntityAdapterProvider kind 16) in one transaction.
 */
public class ChannelSourceRepository {
    public RoomDatabase database;
    public EntityAdapterProvider insertAdapter;
}
