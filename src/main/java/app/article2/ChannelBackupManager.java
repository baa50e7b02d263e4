package app.article2;

import app.converter.ProfileCollectionType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of ProfileCollectionDao.replaceType: gives the stored collection of the
 * type, inserting an empty one first when there is none, so that two callers at once get one row.
 * Variant 1 is the only one the DAO builds.
 */
public final class ChannelBackupManager implements Function1<Object, Object> {
    public final int variant;
    public final ProfileCollectionDao repository;
    public final ProfileCollectionType type;

    public ChannelBackupManager(ProfileCollectionDao repository, int variant, ProfileCollectionType type) {
        this.variant = variant;
        this.repository = repository;
        this.type = type;
    }

    @Override
    public Object invoke(Object continuation) {
        return ProfileCollectionDao.getOrCreateCollection(repository, type, (Continuation) continuation);
    }
}
