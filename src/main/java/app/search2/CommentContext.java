/*
 * Holds one comment and its optional author profile as a child context for comment rows. The
 * picture and the display name fall back when the profile or its name is missing. Mention entities
 * are parsed from the comment's meta JSON on each call to getEntities. The parcelable carries the
 * comment, the profile, the parent chain and the selected flag.
 */
package app.search2;

import app.json3.JsonMaps;
import app.lambda.SwitchLambda;
import app.shared.util.MapConverter;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import lazy.LazyValue;
import app.mentions.MetaEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CommentContext extends ChildContext {
    /**
     * Mutable, and getParcelable copies whatever value it holds at the time of the call.
     */
    public boolean selected;
    public final Comment comment;
    public final Profile profile;
    public final String picture;
    public final LazyValue entityList;
    /** The comment, under the name the comment row reads its author's uid by (CommentItemBinding). */
    public final Comment author;
    /** The author's name: the profile's full name, else the name the comment carries. */
    public final LazyValue displayName;

    public CommentContext(Comment comment, Profile profile, ChildContext parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.comment = comment;
        this.profile = profile;
        // Null when no profile is given.
        this.picture = profile != null ? profile.getPicture() : null;
        this.entityList = CursorColumns.lazy(new SwitchLambda(this, 6, parent));
        this.author = comment;
        // A profile whose full name is null still falls back to the author name stored on the
        // comment.
        this.displayName = CursorColumns.lazy(() -> profile != null && profile.getFullName() != null ? profile.getFullName() : comment.getAuthor());
    }

    @Override
    public final ContextParcelable getParcelable() {
        ChildContext parentContext = this.parent;
        return new CommentContextParcelable(this.comment, this.profile, parentContext != null ? parentContext.getParcelable() : null, false, this.selected);
    }

    public final List getEntities() {
        String str = this.comment.getMeta();
        Map map;
        // A null meta string and a null parse result both become an empty map instead of being
        // passed on.
        if (str == null || (map = MapConverter.parseMap(str)) == null) {
            map = kotlin.collections.MapsKt.emptyMap();
        }
        // Parsed anew on every call. Nothing is cached between calls.
        return JsonMaps.valueAtPath("entities", map, true).asList(MetaEntity.class);
    }
}
