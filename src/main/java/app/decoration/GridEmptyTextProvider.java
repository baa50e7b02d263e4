/*
 * Computes the empty-state text for a GridLayoutBase: kind 0 gives the message, and any other kind
 * gives the title. A string that the style sets under EMPTY_MESSAGE or EMPTY_TITLE is passed to
 * the settings manager's lookupProject; otherwise the layout's getDefaultEmptyMessage or
 * getDefaultEmptyTitle answers, which subclasses override.
 */
package app.decoration;

import app.search2.ChildContext;
import app.style.StyleKey;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridEmptyTextProvider extends Lambda implements Function0 {
    public final int kind;
    public final GridLayoutBase layout;
    public final ChildContext context;

    public GridEmptyTextProvider(GridLayoutBase gridLayoutV2, ChildContext context, int i) {
        super(0);
        this.kind = i;
        this.layout = gridLayoutV2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String stringProperty = this.layout.getStringProperty(StyleKey.EMPTY_MESSAGE);
                // The fallback is a virtual call that may read subclass fields, so this must not
                // run before the subclass constructor has finished.
                return stringProperty != null ? this.context.getSettingsManager().lookupProject(stringProperty) : this.layout.getDefaultEmptyMessage();
            default:
                String stringProperty2 = this.layout.getStringProperty(StyleKey.EMPTY_TITLE);
                return stringProperty2 != null ? this.context.getSettingsManager().lookupProject(stringProperty2) : this.layout.getDefaultEmptyTitle();
        }
    }
}
