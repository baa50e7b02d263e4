package app.media4;

import cell.ComponentType;

/**
 * The switch index of each ComponentType, by ordinal, that ArticleItemBinding3 orders its byline
 * sections with: 1 byline, 2 title, 3 media, 4 body.
 */
public final class EnumSwitchMap {
    public static final int[] $SwitchMap$D9$h_2 = new int[ComponentType.values().length];

    static {
        $SwitchMap$D9$h_2[ComponentType.BYLINE.ordinal()] = 1;
        $SwitchMap$D9$h_2[ComponentType.TITLE.ordinal()] = 2;
        $SwitchMap$D9$h_2[ComponentType.MEDIA.ordinal()] = 3;
        $SwitchMap$D9$h_2[ComponentType.BODY.ordinal()] = 4;
    }
}
