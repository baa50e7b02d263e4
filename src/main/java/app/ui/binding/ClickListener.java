/*
 * On a click, calls the target content item's bind method with the clicked view for every
 * clickType; target must be set before a click arrives, since a null target throws a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import app.gallery.ContentItem;

public final class ClickListener implements View.OnClickListener {
    public ContentItem target;
    public final int clickType;

    public ClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View v) {
        switch(this.clickType) {
            case 0: {
                this.target.bind(v);
                return;
            }
            default: {
                this.target.bind(v);
                return;
            }
        }
    }
}
