/*
 * Builds once, at class load, an int table for getItems: ordinal 2 maps to case 1 (link lookup)
 * and ordinal 1 maps to case 2 (media item lookup).
 */
package app.mediaviewer;

import typelookup.ContentTypeCompanion;

import types.ContentType;

// Maps content type ordinals to the cases handled in MediaViewerViewModel.getItems
public abstract class ContentTypeMapping {
    public static final int[] $SwitchMap$types$ContentType;

    static {
        // The table has one slot per ContentType constant. Slots left at 0 match neither case in
        // getItems, which then falls through to conversationMedia.
        int[] iArr = new int[ContentType.values().length];
        try {
            ContentTypeCompanion companion = ContentType.Companion;
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ContentTypeCompanion companion = ContentType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$types$ContentType = iArr;
    }
}
