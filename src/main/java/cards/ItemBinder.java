package cards;

import S1.GeneratedBindingBase;
import lorvato.LorvaTo;
import app.gallery.ContentItem;
import nb.A_2;

public final class ItemBinder extends Bb.n_2 implements Ab.o_2 {
    /**
     * Shared instance; arity 3 matches the three arguments of h.
     */
    public static final ItemBinder instance = new ItemBinder(3);

    @Override
    public Object h(Object binding, Object item, Object existingItem) {
        GeneratedBindingBase dataBinding = (GeneratedBindingBase) binding;
        ContentItem contentItem = (LorvaTo) item;
        Bb.l_2.g(dataBinding, "binding");
        Bb.l_2.g(contentItem, "item");
        // The item goes under id 1 and its view state under id 6; existingItem is not used.
        dataBinding.setVariable(1, contentItem);
        dataBinding.setVariable(6, contentItem.getViewState());
        return A_2.a;
    }

    public ItemBinder(int arity) {
        super(arity);
    }
}
