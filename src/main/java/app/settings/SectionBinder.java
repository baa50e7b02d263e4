package app.settings;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The settings table's row binder (TableAdapterFactory): each row is a table_section, and binding
 * variable 1 gets its TableSection, as the other list binders hand their rows their item. The
 * previous row is not used.
 */
public final class SectionBinder extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public static final SectionBinder ITEMS = new SectionBinder();

    private SectionBinder() {
        super(3);
    }

    @Override
    public Unit invoke(Object binding, Object section, Object previous) {
        ((ViewDataBinding) binding).setVariable(1, (TableSection) section);
        return Unit.INSTANCE;
    }
}
