/*
 * The abstract base for article cells. It keeps the article context and six Lazy fields, each
 * backed by an ArticleFieldSupplier, and its getters read those fields. getTitle2 builds the body
 * text from the article's intro and description, as the style allows. isSameItem compares magazine
 * content and source, while isContentSame compares article ids. Subclasses supply the layout and
 * view state, and some override the author, subtitle or title text.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;

import app.article.media.DimensionedMediaItem;

import app.gallery.ContentItem;

import app.media4.TextUtilsKt;

import app.search2.ChildContext;

import app.style.StyleKey;
import app.style.StyleResolver;

import app.work.CursorColumns;

import com.renmetix.androidcore.engine.database.entity.Article;
import holders.ItemHolder;

import java.util.Map;

import kotlin.Lazy;

public abstract class LorvaTo extends ContentItem implements ItemHolder, app.lorvato.BaseLorvaTo {
    public final app.search2.LorvaTo context;
    /** The same article context, under the name the cell bindings read. */
    public final app.search2.LorvaTo context3;
    /**
     * Each delegate's selector must match an ArticleFieldSupplier case: content state 2, title 5
     * (the default case), author 0, media URL 3, date text 1, source title 4.
     */
    public final Lazy contentState$delegate;
    public final Lazy title$delegate;
    public final Lazy authorName$delegate;
    public final Lazy mediaUrl$delegate;
    public final Lazy dateText$delegate;
    public final Lazy sourceTitle$delegate;

    public LorvaTo(app.search2.LorvaTo context, Map style, kotlin.jvm.functions.Function2 function2) {
        super(context, style, function2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.context3 = context;
        // Every supplier holds this cell and reads its article only when its value is requested,
        // not during construction.
        this.contentState$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 2));
        this.title$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 5));
        this.authorName$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 0));
        this.mediaUrl$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 3));
        this.dateText$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 1));
        this.sourceTitle$delegate = CursorColumns.lazy(new ArticleFieldSupplier(this, 4));
    }

    @Override
    public ChildContext getContext() {
        // This goes through getContext2, so a subclass that overrides getContext2 changes the
        // result here too.
        return getContext2();
    }

    /** The article context's app config, whose locale the flex cell's date texts use. */
    public final app.channel.AppConfig getSettings() {
        return context.getSettings();
    }

    @Override
    public final String getDescription() {
        // The description is the localized source title, not any article text.
        return getSourceTitle();
    }

    @Override
    public final String getFooter() {
        // The footer is the trimmed article title. A missing title gives null.
        return (String) this.title$delegate.getValue();
    }

    @Override
    public String getSubtitle() {
        return (String) this.dateText$delegate.getValue();
    }

    @Override
    public String getTitle2() {
        String trimmedIntro;
        String introLine;
        String descrLine = null;
        String intro = getArticle().getIntro();
        // The intro is trimmed, then its newlines become spaces, so it fits on one line.
        if (intro != null && (trimmedIntro = kotlin.text.StringsKt.trim(intro).toString()) != null) {
            introLine = kotlin.text.StringsKt.replace(trimmedIntro, '\n', ' ', false);
        } else {
            introLine = null;
        }
        StyleResolver viewState = getViewState();
        viewState.getClass();
        Boolean booleanProperty = viewState.getBooleanProperty(StyleKey.FORCE_INTRO_IF_EXISTS);
        // The description is added unless FORCE_INTRO_IF_EXISTS is true and the intro is
        // non-blank. A missing property counts as false. For example, with the property unset,
        // intro "A\nB" and description "C" give "A B C". With the property true, the same inputs
        // give "A B".
        if ((booleanProperty != null ? !booleanProperty.booleanValue() : true) || introLine == null || kotlin.text.StringsKt.isBlank(introLine)) {
            String descr = getArticle().getDescr();
            if (descr != null) {
                // The description is cut to its first 500 characters before trimming, which limits
                // the length of the joined text.
                String trimmedDescr = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.take(descr, 500)).toString();
                if (trimmedDescr != null) {
                    descrLine = kotlin.text.StringsKt.replace(trimmedDescr, '\n', ' ', false);
                }
            }
        }
        // The non-null parts are joined with single spaces. A limit of -1 means nothing is
        // truncated. When both parts are null the join gives "", and nullIfEmpty turns that into
        // null.
        return TextUtilsKt.nullIfEmpty(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{introLine, descrLine}), " ", "", "", -1, "...", null));
    }

    /**
     * Matches any LorvaTo subclass when the article's magazine content and the source are both
     * equal.
     */
    @Override
    public boolean isSameItem(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (!(other instanceof LorvaTo)) {
            return false;
        }
        // Both conditions must hold. The same content from another source, or the same source with
        // different content, is a different item.
        if (!getArticle().articleMagazineContentIsEqual(((LorvaTo) other).getArticle()) || !Intrinsics.areEqual(getContext2().articleDetail.getSource(), ((LorvaTo) other).getContext2().articleDetail.getSource())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isContentSame(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // This depends only on article ids, so two cells for one id count as the same content even
        // if their other fields differ.
        return (other instanceof LorvaTo) && getArticle().getId() == ((LorvaTo) other).getArticle().getId();
    }

    public final Article getArticle() {
        // The article is read from the context on every call and is not cached in this cell.
        return getContext2().articleDetail.getArticle();
    }

    /** The article, whose id CaptureDispatcher looks up in the store's id set. */
    @Override
    public final Article item() {
        return getArticle();
    }

    public String getAuthorName2() {
        // This can be overridden; BoxSocialCell replaces it, and getCaption follows the override.
        return (String) this.authorName$delegate.getValue();
    }

    public final DimensionedMediaItem getMediaItem() {
        return getArticle().getMediaItemForCell();
    }

    /** The article's date line, whatever a subclass shows as its subtitle. */
    public final String getDateText() {
        // This reads the delegate directly, so a subclass that overrides getSubtitle, such as
        // ComposeLorvaTo, does not change the meta text.
        return (String) this.dateText$delegate.getValue();
    }

    /** The cell's media under the name the card bindings read. */
    public final DimensionedMediaItem getMedia() {
        return getMediaItem();
    }

    public app.search2.LorvaTo getContext2() {
        return this.context;
    }

    public final String getSourceTitle() {
        return (String) this.sourceTitle$delegate.getValue();
    }

    /** The widget row's caption: the author name. */
    @Override
    public String getCaption() {
        return getAuthorName2();
    }

    /** The widget row's meta text: the date line. */
    @Override
    public final String getMetaText() {
        return getDateText();
    }
}
