/*
 * One-argument function that passes an ArrayMap to one of three loaders, chosen by kind, and
 * returns Unit. Kind 0 always throws.
 */
package app.article2;

import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public LambdaAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Kind 0, the channel DAO's loadChannels transaction that no project file builds,
                // is in LambdaAdapterLibraryParts.
                throw new IllegalStateException("LambdaAdapter kind 0");
            case 1:
                ((CommentDao) this.target).loadProfiles((androidx.collection.ArrayMap) input);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((AppServices) this.target).queryProfilesByUid((androidx.collection.ArrayMap) input);
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, including negative ones, ends up here.
            default:
                ((TimelineSyncRepository) this.target).fetchProfileRelation((androidx.collection.ArrayMap) input);
                return kotlin.Unit.INSTANCE;
        }
    }
}
