/*
 * Supplies the three values a CommentCell builds on demand, chosen by kind. Kind 0 gives the
 * CommentsContent for the cell's parentComment, kind 1 a MentionSearchManager on GlobalScope, and
 * any other kind the reply count as a Room flow. The cell passes itself as owner, so invoke reads
 * its commentContext, comment and parentComment.
 */
package app.comments2;

import androidx.room.CoroutinesRoom;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.article.metadata.CommentsContent;
import app.article2.CommentDao;
import app.article2.CommentQueryCallable;
import app.conversation.DispatchLambda;
import statements.RoomStatementFactory;
import app.feed.MentionSearchManager;
import app.network.FlowBuildersKt;
import app.search2.LorvaTo;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Comment;

import java.util.TreeMap;
import kotlinx.coroutines.GlobalScope;

public final class CommentLazyValue extends Lambda implements Function0 {
    public final int kind;
    public final CommentCell owner;

    public CommentLazyValue(CommentCell owner, int lambdaKind) {
        super(0);
        this.kind = lambdaKind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CommentCell cell = this.owner;
        switch (this.kind) {
            // The default branch serves kind 2 and counts the rows whose parent_id is this
            // comment's id within the same channelId and channelCategory. For example, a comment
            // with id 42 counts the comment rows whose parent_id is 42.
            default:
                CommentDao commentDao = cell.commentContext
                    .getDatabase()
                    .commentDao();

                Comment comment = cell.comment;
                long parentId = comment.getId();
                long channelId = comment.getChannelId();
                String channelCategory = comment.getChannelCategory();
                commentDao.getClass();
                TreeMap treeMap = SqlQuery.queryPool;
                SqlQuery sqlQuery = RoomStatementFactory.acquire(3,
                    "SELECT COUNT() FROM comment WHERE parent_id=? AND channelId=? AND channelCategory=?");

                // Counts the replies to this comment
                sqlQuery.bindLong(1, parentId);
                sqlQuery.bindLong(2, channelId);
                sqlQuery.bindString(3, channelCategory);

                SqliteDatabase database = (CoreDatabase_Impl) commentDao.database;
                String[] tables = new String[]{ "comment" };
                final CommentQueryCallable commentQueryCallable = new CommentQueryCallable(
                    commentDao,
                    sqlQuery,
                    2
                );

                // Room's createFlow reruns the callable whenever the comment table changes, so the
                // count follows added or removed replies. Each count is mapped through
                // DispatchLambda for the owning cell, and mapLatest drops a mapping still running
                // when a newer count arrives.
                return FlowBuildersKt.mapLatest(
                    CoroutinesRoom.createFlow(database, false, tables, commentQueryCallable),
                    new DispatchLambda(cell, 20));

            case 1:
                return new MentionSearchManager(cell.commentContext, GlobalScope.INSTANCE);

            // This returns null rather than failing when the cell found no LorvaTo, so whatever
            // reads profileSummary must accept null.
            case 0:
                LorvaTo article = cell.parentComment;
                // Null when neither the parent context nor its parent is an LorvaTo.
                if (article == null) {
                    return null;
                }
                return new CommentsContent(
                    cell.commentContext.getAppConfig(),
                    article
                );
        }
    }
}
