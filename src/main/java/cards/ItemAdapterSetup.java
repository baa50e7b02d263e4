/*
 * Two shared function objects that set up the cards binding adapter, told apart by kind.
 * adapterConfigurer fills a DiffCallbackConfig. It makes ItemBinder the row binder and idMapper
 * the basis of the default key, which maps an item to its layout id. It also installs the
 * ItemDiffCallback comparisons. ProviderFactory passes adapterConfigurer to
 * bindingRecyclerAdapter.
 */
package cards;

import app.composables.DefaultKeyLambda;
import app.media4.DiffCallbackConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lorvato.LorvaTo;
import app.gallery.ContentItem;
import kotlin.Unit;

public final class ItemAdapterSetup extends Lambda<Object> implements Function1<Object, Object> {
    public static final ItemAdapterSetup adapterConfigurer;
    public static final ItemAdapterSetup idMapper;

    public final int kind;

    static {
        idMapper = new ItemAdapterSetup(1, 0);
        adapterConfigurer = new ItemAdapterSetup(1, 1);
    }

    public ItemAdapterSetup(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
        default: {
            // Every kind other than 1, that is idMapper, expects a LorvaTo; a null item fails the
            // check.
            final ContentItem lorvaTo = (LorvaTo)o;
            kotlin.jvm.internal.Intrinsics.checkNotNull(lorvaTo);
            return lorvaTo.getLayoutId();
        }
        case 1: {
            final DiffCallbackConfig diffCallbackConfig = (DiffCallbackConfig)o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diffCallbackConfig, "$this$bindingRecyclerAdapter");
            diffCallbackConfig.keyFunction = ItemBinder.instance;
            final ItemAdapterSetup layoutMapper = ItemAdapterSetup.idMapper;
            // The default key goes through idMapper, so an item's default key is its layout id.
            diffCallbackConfig.defaultKey = new DefaultKeyLambda(layoutMapper, 2);
            diffCallbackConfig.areItemsTheSame = ItemDiffCallback.idComparator;
            diffCallbackConfig.areContentsTheSame = ItemDiffCallback.contentComparator;
            return Unit.INSTANCE;
        }
        }
    }
}
