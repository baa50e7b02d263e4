/*
 * Abstract binding for a birthdays list item that exposes an included PagedSearchBinding and a
 * divider view. Each of the two is reachable under two field names, and the bound
 * BirthdaysViewModel is assigned through the abstract setItem.
 */
package app.ui.binding;

import android.view.View;

import app.birthdays.BirthdaysViewModel;

public abstract class ItemBinding extends S1.GeneratedBindingBase {
    /**
     * Assigned only in the static block, and always 0.
     */
    public static final int DEFAULT_VALUE;
    public final PagedSearchBinding holder;
    public final View anchor;
    /** holder and anchor under the names the binding mapper uses: the included list and the divider. */
    public final PagedSearchBinding birthdaysBinding;
    public final View dividerView;
    public BirthdaysViewModel item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View view,
            PagedSearchBinding scaffold,
            View lottieAnimationView) {
        // Each constructor argument is stored twice, so holder and birthdaysBinding always refer
        // to the same object, as do anchor and dividerView.
        super(1, view, bindingComponent);
        this.holder = scaffold;
        this.anchor = lottieAnimationView;
        this.birthdaysBinding = scaffold;
        this.dividerView = lottieAnimationView;
    }

    public abstract void setItem(BirthdaysViewModel item);
}
