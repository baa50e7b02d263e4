package app.database;

/**
 * The Room DAO of the channel-source links (table ChannelSource), as CoreDatabase_Impl builds it:
 * store is the database, context the insertion adapter, holder and extra the two delete
 * statements that EntityWriteCallable and DatabaseCallTask run.
 */
public final class ChannelSourceLinkDao {
    public Object store;

    public Object context;

    public Object holder;

    public Object extra;

    /** kind is the variant number the database passes; 0 is this DAO. */
    public ChannelSourceLinkDao(int kind) {
    }
}
