package app.article3;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

/**
 * AppWebViewClient's switch maps from an enum's position to its case; positions left at 0 take
 * the default branch.
 */
public abstract class WhenMappings {
    /** Clicked links: 1 external link, 2 document, 3 agenda, 4 external media, 5 profile. */
    public static final int[] $SwitchMap$app$article3$WebResourceScheme;

    /** Agenda link types: 1 add the item to the calendar. */
    public static final int[] $SwitchMap$app$article3$AgendaAction;

    /** External media types: 1 opens in its own app (Microsoft Stream). */
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        int[] schemes = new int[WebResourceScheme.values().length];
        schemes[WebResourceScheme.EXTERNAL_LINK.ordinal()] = 1;
        schemes[WebResourceScheme.DOCUMENT.ordinal()] = 2;
        schemes[WebResourceScheme.AGENDA.ordinal()] = 3;
        schemes[WebResourceScheme.EXTERNAL_MEDIA.ordinal()] = 4;
        schemes[WebResourceScheme.PROFILE.ordinal()] = 5;
        $SwitchMap$app$article3$WebResourceScheme = schemes;
        int[] actions = new int[AgendaAction.values().length];
        actions[AgendaAction.ADD_TO_CALENDAR.ordinal()] = 1;
        $SwitchMap$app$article3$AgendaAction = actions;
        int[] types = new int[MediaItemType.values().length];
        types[MediaItemType.MS_STREAM_VIDEO.ordinal()] = 1;
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = types;
    }
}
