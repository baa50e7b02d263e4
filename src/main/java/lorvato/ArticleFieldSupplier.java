/*
 * Computes one display value for a LorvaTo cell on demand, with the field chosen by the selector
 * fixed at construction. LorvaTo creates one instance per field and wraps each in a Lazy delegate,
 * so every case reads the cell's article or context only when that field is first asked for.
 */
package lorvato;

import app.chat.ui2.CaptureDispatcher;

import app.config.AppUtils;

import app.main.AppComponent;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One supplier type for several lazy LorvaTo fields. The selector picks the field: 0 author, 1
 * date text, 2 content state, 3 media URL, 4 source title, and any other value the title. The
 * values used in LorvaTo's constructor must match these cases.
 */
public final class ArticleFieldSupplier extends Lambda<Object> implements Function0<Object> {
    public final int selector;
    public final LorvaTo cell;

    public ArticleFieldSupplier(LorvaTo lorvaTo, int selector) {
        super(0);
        this.selector = selector;
        this.cell = lorvaTo;
    }

    @Override
    public final Object invoke() {
        // LorvaTo passes 5 for the title, and 5 falls through to the default case.
        switch (this.selector) {
            case 0:
                String authorName = this.cell.getArticle().getAuthorName();
                if (authorName != null) {
                    // Trimming yields "" for a blank author, while a missing author stays null.
                    return kotlin.text.StringsKt.trim(authorName).toString();
                }
                return null;
            case 1:
                LorvaTo lorvaTo = this.cell;
                // A date strictly before now gets relative-time text. A date equal to or later
                // than the current time is formatted by the view state instead.
                if (lorvaTo.getArticle().getCdate().getTime() < System.currentTimeMillis()) {
                    return AppUtils.getRelativeTime(lorvaTo.getArticle().getCdate());
                }
                return lorvaTo.getViewState().formatDate(lorvaTo.getArticle().getCdate());
            case 2:
                LorvaTo lorvaTo3 = this.cell;
                // Builds the content state from the app component's packageVerifier live-data
                // holder, passing this cell to a CaptureDispatcher.
                return g0_2.l((MutableLiveData) ((AppComponent) lorvaTo3.getContext2().getRootContext().host.component).packageVerifier.holder, new CaptureDispatcher(lorvaTo3, 29));
            case 3:
                MediaItem mediaItem = this.cell.getMediaItem();
                // A cell whose article has no media gets a null URL.
                if (mediaItem != null) {
                    return mediaItem.getUrl();
                }
                return null;
            case 4:
                LorvaTo lorvaTo2 = this.cell;
                // The source's title is localized with the context's settings manager, and is read
                // from the context rather than from the article.
                return lorvaTo2.getContext2().articleDetail.getSource().localizedTitle(lorvaTo2.getContext2().getSettingsManager());
            default:
                String title = this.cell.getArticle().getTitle();
                if (title != null) {
                    return kotlin.text.StringsKt.trim(title).toString();
                }
                return null;
        }
    }
}
