/*
 * Supplies the SQL text for a shared statement pool, chosen once by the queryId passed at
 * construction. Ids 0 to 28 each map to a fixed DELETE or UPDATE, and any other id gets the
 * generation bump. The pool inherited from SharedStatementPool asks createQuery for this text.
 * Callers such as UpdateCallable then acquire a statement, bind the ? placeholders in order, run
 * it and release it.
 */
package app.article2;

import app.sharedsql.SharedStatementPool;
import app.transaction.SqliteDatabase;

public final class SqlStatementProvider extends SharedStatementPool {

    /**
     * Fixed for the life of the instance, so a given provider always yields the same statement.
     * For example, id 2 needs two bound values: channelId first, then channelCategory.
     */
    public final int queryId;

    /**
     * The delegate goes to the pool unchanged. queryId is not checked here, so an id outside 0 to
     * 28 is accepted and falls through to the final statement.
     */
    public SqlStatementProvider(SqliteDatabase delegate, int queryId) {
        super(delegate);
        this.queryId = queryId;
    }

    @Override // app.sharedsql.SharedStatementPool
    public final String createQuery() {
        switch(this.queryId) {
            case 0:
                // Has no placeholders, so callers bind nothing before running it.
                return "DELETE FROM article WHERE sort IS NULL";
            case 1:
                return "DELETE FROM article WHERE id=? AND channelCategory=\"bookmarks_channel\"";
            case 2:
                return "DELETE FROM article WHERE channelId=? AND channelCategory=?";
            case 3:
                return "DELETE FROM channel WHERE category=\"filtered_channel\"";
            case 4:
                return "DELETE FROM channel WHERE category=\"search_channel\"";
            case 5:
                return "DELETE FROM channeltag WHERE channelId=?";
            case 6:
                // Takes four values: articleId, channelId, then two ids matched against id and
                // parent_id. When the same id is bound at both the third and fourth placeholders,
                // one run removes a comment together with the rows whose parent_id points at it.
                return "DELETE FROM comment WHERE articleId=? AND channelId=? AND (id=? OR parent_id=?)";
            case 7:
                return "DELETE FROM comment WHERE pending=1 AND articleId=? AND channelId=? AND channelCategory=?";
            case 8:
                return "DELETE FROM message WHERE status=0";
            case 9:
                return "DELETE FROM message WHERE workUUID=?";
            case 10:
                return "DELETE FROM ProfileCollection WHERE type=\"conversation_members\" AND id NOT IN (SELECT profileCollectionId FROM conversation)";
            case 11:
                return "DELETE FROM collectionprofiles WHERE collectionProfiles.collectionId=?";
            case 12:
                return "DELETE FROM profile WHERE uid NOT IN (SELECT profileId FROM collectionProfiles)";
            case 13:
                return "DELETE FROM searchresult WHERE engine=?";
            case 14:
                return "DELETE FROM searchresult";
            case 15:
                return "DELETE FROM tag WHERE articleId=? AND channelId=?";
            case 16:
                return "DELETE FROM tag WHERE articleId=?";
            case 17:
                return "DELETE FROM channelsource WHERE channelId=? AND channelCategory=?";
            case 18:
                return "DELETE FROM collectionProfiles WHERE collectionId=?";
            case 19:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 20:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 21:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 22:
                return "DELETE FROM WorkProgress";
            case 23:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 24:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 25:
                // Sets the override to the largest long value (Long.MAX_VALUE), but only when the
                // stored generation equals the second bound value. With any other generation, no
                // row changes.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 26:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 27:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 28:
                // Removes workspec rows in states 2, 3 or 5 only when no dependency lists them as
                // prerequisite_id for a work_spec_id outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
        }
        // Reached for any queryId not listed above, such as 29 or -1. Each run adds one to
        // generation for the single bound id.
        return "UPDATE workspec SET generation=generation+1 WHERE id=?";
    }
}
