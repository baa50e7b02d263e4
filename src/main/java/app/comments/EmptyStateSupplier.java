/*
 * Lazily produces one empty-state value for a ChildContext, picked by the index fixed at
 * construction. Most indices translate a single StringKey through the context's settings manager.
 * A few inspect the context's concrete type to return a ContextType, a ResultTheme, a
 * profile-collection-specific text or an image. Nothing is cached, so each invoke recomputes and,
 * for themes and images, returns a new object.
 */
package app.comments;

import app.forms.ResultTheme;
import app.main.AppComponent;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ComponentContext;
import app.search2.ContextType;
import app.search2.ProfileCollectionContext2;
import app.search2.SearchEngineContext;
import app.style.LocalImageResource;

import com.renmetix.tzorg.R;

import kotlin.jvm.functions.Function0;

import i18n.StringKey;
import i18n.Translator;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

public final class EmptyStateSupplier extends LambdaBase implements Function0 {
    /**
     * Indices 0 to 27 have explicit cases; any other value falls to the filtered empty-search
     * message.
     */
    public final int index;
    /**
     * Context every value is computed from; it is read on each invoke, never at construction.
     */
    public final ChildContext source;

    public EmptyStateSupplier(int index, ChildContext childContext) {
        super(0);
        this.index = index;
        this.source = childContext;
    }

    @Override
    public final Object invoke() {
        ChildContext childContext = this.source;
        Object obj = null;
        switch (this.index) {
            case 0:
                return childContext.getSettingsManager().translateKey(StringKey.COMMENTS_EMPTY_MESSAGE);
            case 1:
                return childContext.getSettingsManager().translateKey(StringKey.COMMENTS_EMPTY_TITLE);
            case 2:
                // Type checks run in this order and stop at the first match; any context not
                // matching one of the four types yields null.
                if (childContext instanceof LorvaTo) {
                    obj = ContextType.ARTICLE;
                } else if (childContext instanceof ChannelContext) {
                    obj = ContextType.CHANNEL;
                } else if (childContext instanceof ComponentContext) {
                    obj = ContextType.COMPONENT;
                } else if (childContext instanceof SearchEngineContext) {
                    obj = ContextType.SEARCH_ENGINE;
                }
                return obj;
            case 3:
                // Indices 3 and 4 both build a new ResultTheme from the same root context.
                return new ResultTheme(childContext.getRootContext(), null);
            case 4:
                return new ResultTheme(childContext.getRootContext(), null);
            case 5: {
                StringKey messageKey;
                // Since obj is still null here, the test reduces to "is a
                // ProfileCollectionContext2". Collection type ordinals 1, 3 and 4 pick the search
                // variant, others the plain one: ordinal 3 gives EMPTY_PROFILES_SEARCH_MESSAGE,
                // ordinal 2 gives EMPTY_PROFILES_MESSAGE. Reordering that enum changes which
                // constants select the search text.
                if ((childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : obj) != null) {
                    int ordinal = ((ProfileCollectionContext2) childContext).collection.getType().ordinal();
                    messageKey = ordinal != 1 && ordinal != 3 && ordinal != 4 ? StringKey.EMPTY_PROFILES_MESSAGE
                            : StringKey.EMPTY_PROFILES_SEARCH_MESSAGE;
                } else {
                    messageKey = StringKey.EMPTY_PROFILES_MESSAGE;
                }
                return childContext.getSettingsManager().translateKey(messageKey);
            }
            case 6: {
                StringKey titleKey;
                // Same ordinal rule as the message case, applied to the title keys, so message and
                // title always agree for a given collection type.
                if ((childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : obj) != null) {
                    int ordinal = ((ProfileCollectionContext2) childContext).collection.getType().ordinal();
                    titleKey = ordinal != 1 && ordinal != 3 && ordinal != 4 ? StringKey.EMPTY_PROFILES_TITLE
                            : StringKey.EMPTY_PROFILES_SEARCH_TITLE;
                } else {
                    titleKey = StringKey.EMPTY_PROFILES_TITLE;
                }
                return childContext.getSettingsManager().translateKey(titleKey);
            }
            case 7:
                return childContext.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT);
            case 8:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_PROFILES_MESSAGE_FILTERED);
            case 9:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_PROFILES_TITLE_FILTERED);
            case 10: {
                LocalImageResource image;
                // Same ordinal rule again: ordinals 1, 3 and 4 show the search image, every other
                // type or non-profile context the channel image.
                if ((childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : null) != null) {
                    int ordinal = ((ProfileCollectionContext2) childContext).collection.getType().ordinal();
                    image = ordinal != 1 && ordinal != 3 && ordinal != 4 ? new LocalImageResource("empty_channel.png", null)
                            : new LocalImageResource("empty_search.png", null);
                } else {
                    image = new LocalImageResource("empty_channel.png", null);
                }
                return image;
            }
            case 11:
                return childContext.getSettingsManager().translateKey(StringKey.BLOCKED_CONTENT_DISMISS_MESSAGE);
            case 12:
                return childContext.getSettingsManager().translateKey(StringKey.BLOCKED_CONTENT_DISMISS_BUTTON_TITLE);
            case 13:
                return childContext.getSettingsManager().translateKey(StringKey.BLOCKED_CONTENT_TITLE);
            case 14:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_MESSAGE);
            case 15:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_TITLE);
            case 16:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_ERROR_MESSAGE);
            case 17:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_ERROR_TITLE);
            case 18:
                Translator settingsManager = childContext.getSettingsManager();
                StringKey stringKey = StringKey.OK;
                // This key is looked up by raw string rather than StringKey; when the translator
                // returns null the Android string resource is used instead.
                String lookup = settingsManager.lookup("contentDescriptions.loadingProgressBar");
                if (lookup == null) {
                    // The root's component is cast to AppComponent to reach an Android Context;
                    // the result is checked to be non-null.
                    lookup = ((AppComponent) childContext.getRootContext().root.component).context.getString(R.string.loading_progress_bar);
                    Intrinsics.checkNotNullExpressionValue(lookup, "getString(...)");
                }
                return lookup;
            case 19:
                // Indices 19 and 20 use the same keys as 14 and 15.
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_MESSAGE);
            case 20:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CHANNEL_TITLE);
            case 21:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CONVERSATIONS_MESSAGE);
            case 22:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_CONVERSATIONS_TITLE);
            case 23:
                return childContext.getSettingsManager().translateKey(StringKey.NOTIFICATION_EMPTY_MESSAGE);
            case 24:
                return childContext.getSettingsManager().translateKey(StringKey.NOTIFICATION_EMPTY_TITLE);
            case 25:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_MESSAGE);
            case 26:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_TITLE);
            case 27:
                // Same hint key as index 7.
                return childContext.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT);
            default:
                return childContext.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_MESSAGE_FILTERED);
        }
    }
}
