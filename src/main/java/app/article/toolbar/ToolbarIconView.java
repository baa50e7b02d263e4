/*
 * CompatTextButton subclass for toolbar icons that adds no behavior.
 */
package app.article.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import compat.CompatTextButton;

public final class ToolbarIconView extends CompatTextButton {
    public ToolbarIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
