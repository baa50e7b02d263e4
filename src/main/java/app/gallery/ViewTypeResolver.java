/*
 * Maps a ContentItem to its layout resource id, which serves as the item's view type. The two
 * constants differ only in how they treat a null item.
 */
package app.gallery;

import runtime.LambdaBase;

import internal.Intrinsics;

import functions.ActionCallback;

import com.renmetix.tzorg.R;

public final class ViewTypeResolver extends LambdaBase implements ActionCallback {
    public static final ViewTypeResolver PLACEHOLDER_TYPE = new ViewTypeResolver(1, 0);
    public static final ViewTypeResolver DEFAULT_TYPE = new ViewTypeResolver(1, 1);
    public final int kind;

    public ViewTypeResolver(int arity, int kind) {
        super((int) arity);
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i;
                ContentItem contentItem = (ContentItem) obj;
                // Kind 0 accepts a null item, such as a slot not loaded yet, and maps it to the
                // profile placeholder layout.
                if (contentItem != null) {
                    i = contentItem.getLayoutId();
                } else {
                    i = R.layout.cell_profile_placeholder;
                }
                return Integer.valueOf(i);
            default:
                ContentItem item = (ContentItem) obj;
                // Any other kind needs an item here. A null fails this check instead of getting a
                // placeholder.
                Intrinsics.checkNotNull(item);
                return Integer.valueOf(item.getLayoutId());
        }
    }
}
