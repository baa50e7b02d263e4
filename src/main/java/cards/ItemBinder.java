/*
 * Binds one article card row. Binding variable 1 gets the item and variable 6 gets the item's view
 * state; the third argument is never read. The shared instance is installed by ItemAdapterSetup.
 */
package cards;

import S1.GeneratedBindingBase;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import lorvato.LorvaTo;
import app.gallery.ContentItem;
import kotlin.Unit;

public final class ItemBinder extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public static final ItemBinder instance = new ItemBinder(3);

    @Override
    public Object invoke(Object binding, Object item, Object existingItem) {
        GeneratedBindingBase dataBinding = (GeneratedBindingBase) binding;
        ContentItem contentItem = (LorvaTo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataBinding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentItem, "item");
        // The ids 1 and 6 must match the variables the card layouts declare, or setVariable sets
        // nothing.
        dataBinding.setVariable(1, contentItem);
        dataBinding.setVariable(6, contentItem.getViewState());
        return Unit.INSTANCE;
    }

    public ItemBinder(int arity) {
        super(arity);
    }
}
