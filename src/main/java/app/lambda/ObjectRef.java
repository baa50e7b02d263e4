package app.lambda;

import app.ui.binding.PagerLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas that screens hand to live data as observers or mappers, chosen by kind.
 * Only the quiz's kind is written here (kind 27); the screens that use kinds 3, 4, 13 and 14
 * (article detail, bookmarks, comments) add theirs.
 */
public final class ObjectRef extends Bb.n_2 implements Ab.k {
    public final Object target;

    public final int kind;

    /** The wizard nav bar's forward and back callbacks when its config is given none: a click that does nothing. */
    public static final Ab.k defaultForwardCallback = view -> Unit.INSTANCE;
    public static final Ab.k defaultBackwardCallback = view -> Unit.INSTANCE;

    public ObjectRef(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    /** invoke under the shrunk name that the observer wrappers call. */
    public final Object m(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 27:
                // The quiz pager follows the view model's page index: swiping is off, so this is
                // how its pages change.
                ((PagerLayoutBinding) this.target).mPager.setCurrentItem(((Integer) value).intValue());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ObjectRef kind " + this.kind + " is not written yet");
        }
    }
}
