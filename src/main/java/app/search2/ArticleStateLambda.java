/*
 * Each branch reads the cell's article detail, database or app config and builds a state holder,
 * feature object or live query from it. Nothing is stored on the instance, so every invoke call
 * builds a new object. Branches 0 to 2 wrap snapshot values of the article in constant states,
 * branches 4 and 5 build database queries whose live data re-runs when the listed tables change,
 * and branches 9 and 12 map state flows already held by the cell through a checksum mapper. The
 * cell is fixed at construction and shared by every branch.
 */
package app.search2;

import app.article.metadata.ArticleBookmarkFeature;
import app.article.metadata.ArticleMetadata;
import app.article.metadata.ArticleModeContent;
import app.article.metadata.CommentsContent;
import app.article.metadata.UploadConfig;
import app.article2.ArticleDao;
import app.article2.ArticleQueryCallable;
import app.article2.ProfileDaoHolder;
import app.article2.ProfileQueryCallable;
import app.article3.ArticleWebStyle;
import app.channel.AppConfig;
import app.channel.ContentKind;
import app.comments5.CommentRepository;
import app.main.AppComponent;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.network.ObservableValue;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Profile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import statements.RoomStatementFactory;

/**
 * Produces one lazily built value for an LorvaTo; classId picks which one, and any id above 14
 * falls to the default branch.
 */
public final class ArticleStateLambda extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke; it is set once and never changes.
     */
    public final int classId;
    public final LorvaTo cell;

    public ArticleStateLambda(LorvaTo lorvaTo, int i) {
        super(0);
        this.classId = i;
        this.cell = lorvaTo;
    }

    @Override
    public final Object invoke() {
        ObservableList profileState = null;
        LorvaTo lorvaTo = this.cell;
        switch (classId) {
            case 0: {
                // A snapshot taken at call time, wrapped as-is even when null; later changes to
                // the article do not reach this constant state.
                Boolean liked = lorvaTo.articleDetail.getArticle().getLiked();
                return new ConstantState(liked);
            }
            case 1: {
                Integer numberOfComments = lorvaTo.articleDetail.getArticle().getNumberOfComments();
                // A missing comment count becomes 0, so the state always holds a number.
                Integer count = numberOfComments != null ? numberOfComments.intValue() : 0;
                return new ConstantState(count);
            }
            case 2: {
                Integer numberOfLikes = lorvaTo.articleDetail.getArticle().getNumberOfLikes();
                // Same null-to-zero rule, applied to the like count.
                Integer count = numberOfLikes != null ? numberOfLikes.intValue() : 0;
                return new ConstantState(count);
            }
            case 3:
                return new ArticleWebStyle(lorvaTo, null);
            case 4: {
                ArticleDao articleDao = lorvaTo.getDatabase().articleDao();
                long id = lorvaTo.articleDetail.getArticle().getId();
                long channelId = lorvaTo.articleDetail.getArticle().getChannelId();
                String channelCategory = lorvaTo.articleDetail.getArticle().getChannelCategory();
                // Three bind arguments, filled in order below: article id, channel id, then
                // channel category; LIMIT 1 keeps at most one matching row.
                SqlQuery query = RoomStatementFactory.acquire(3,
                        "SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=? LIMIT 1");
                query.bindLong(1, id);
                query.bindLong(2, channelId);
                query.bindString(3, channelCategory);
                SqliteDatabase database = (CoreDatabase_Impl) articleDao.database;
                // Tables the live data watches; a write to the profile, tag or source tables also
                // re-runs the article query, not just a write to article.
                String[] tables = {"Profile", "Tag", "Source", "article"};
                ArticleQueryCallable callable = new ArticleQueryCallable(articleDao, query, 3);
                return database.getInvalidationTracker().createLiveData(tables, true, callable);
            }
            case 5: {
                Profile authorsProfile = lorvaTo.articleDetail.getAuthorsProfile();
                // Without an author profile no query is built, and the null initial value of
                // profileState is returned.
                if (authorsProfile != null) {
                    ProfileDaoHolder contactDao = lorvaTo.getDatabase().profileDao();
                    String uid = authorsProfile.getUid();
                    SqlQuery query = RoomStatementFactory.acquire(1, "SELECT * FROM profile WHERE uid=?");
                    query.bindString(1, uid);
                    SqliteDatabase database = (CoreDatabase_Impl) contactDao.database;
                    String[] tables = {"profile"};
                    ProfileQueryCallable task = new ProfileQueryCallable(contactDao, query, 4);
                    // The live data is converted to the app's observable type before being
                    // returned.
                    profileState = FlowBuildersKt.toObservable(database.getInvalidationTracker().createLiveData(tables, true, task));
                }
                return profileState;
            }
            case 6:
                return new ArticleBookmarkFeature(lorvaTo.getAppConfig(), lorvaTo);
            case 7:
                return new CommentsContent(lorvaTo.getAppConfig(), lorvaTo);
            case 8:
                return new CommentRepository(lorvaTo);
            case 9:
                return FlowBuildersKt.map((ObservableValue) lorvaTo.stateFlow.getValue(), new ChecksumMapper(lorvaTo, 0));
            case 10: {
                AppConfig appConfig = lorvaTo.getAppConfig();
                // Throws if the app config is null instead of passing null on to the content
                // object.
                Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
                return new ArticleModeContent(appConfig, lorvaTo, ContentKind.LIKE);
            }
            case 11:
                return new MiscSettingsItem(lorvaTo);
            case 12: {
                ObservableValue observableValue = (ObservableValue) lorvaTo.nullableStateFlow.getValue();
                // Unlike branch 9, the flow value here may be null, and then null is returned
                // through profileState, which is still null on this path.
                return observableValue != null ? FlowBuildersKt.map(observableValue, new ChecksumMapper(lorvaTo, 1)) : profileState;
            }
            case 13:
                return new UploadConfig(lorvaTo);
            case 14: {
                AppConfig appConfig = lorvaTo.getAppConfig();
                Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
                return new ArticleMetadata(appConfig, lorvaTo, ContentKind.SHARE);
            }
            default:
                // Any other id, negatives included, returns the search engine from the root
                // holder's component, which must be an AppComponent for the cast to succeed.
                return ((AppComponent) lorvaTo.getRootContext().root.component).getSearchEngine();
        }
    }
}
