/*
 * One-argument functions selected by kind, used to set up the index list's recycler adapter.
 * ADAPTER_CONFIGURER fills a DiffCallbackConfig with ItemBinder for binding, a default key built
 * from ITEM_ID_PROVIDER (which returns an item's layout id) and the two ItemDiffCallback
 * predicates. IDENTITY_MAPPER passes a Boolean through unchanged, and IndexViewModel uses it to
 * map the router's toggle state.
 */
package index;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import app.composables.DefaultKeyLambda;
import app.gallery.ContentItem;
import app.media4.DiffCallbackConfig;
import lorvato.LorvaTo;

import kotlin.Unit;

public final class ItemFunctions extends LambdaBase implements ActionCallback {
  public static final ItemFunctions IDENTITY_MAPPER = new ItemFunctions(1, 0);
  
  public static final ItemFunctions ITEM_ID_PROVIDER = new ItemFunctions(1, 1);
  
  public static final ItemFunctions ADAPTER_CONFIGURER = new ItemFunctions(1, 2);
  
  public final int kind;
  
  public ItemFunctions(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }
  
  @Override
  public final Object invoke(Object paramObject) {
    switch (this.kind) {
      case 0: {
        Boolean value = (Boolean)paramObject;
        // Unboxing throws on a null value before it is returned.
        value.booleanValue();
        return value;
      }
      case 1: {
        ContentItem item = (LorvaTo)paramObject;
        // A null item throws here instead of yielding a layout id.
        Intrinsics.checkNotNull(item);
        return item.getLayoutId();
      }
      default: {
        DiffCallbackConfig bindingRecyclerAdapter = (DiffCallbackConfig)paramObject;
        Intrinsics.checkNotNullParameter(bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        bindingRecyclerAdapter.keyFunction = ItemBinder.INSTANCE;
        ItemFunctions idProvider = ITEM_ID_PROVIDER;
        bindingRecyclerAdapter.defaultKey = new DefaultKeyLambda(idProvider, 2);
        bindingRecyclerAdapter.areItemsTheSame = ItemDiffCallback.SAME_ITEM;
        bindingRecyclerAdapter.areContentsTheSame = ItemDiffCallback.SAME_CONTENT;
        return Unit.INSTANCE;
      }
    } 
  }
}
