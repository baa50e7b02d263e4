/*
 * Diff predicates for the list adapter, which ItemFunctions installs as areItemsTheSame
 * (SAME_ITEM) and areContentsTheSame (SAME_CONTENT). Each call casts both arguments to LorvaTo and
 * throws if either is null. It then asks the old item to compare itself with the new one and
 * returns the answer boxed for Function2.
 */
package index;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import lorvato.LorvaTo;

/**
 * Two-argument diff checks over LorvaTo. Kind 0 calls isContentSame, and any other kind calls
 * isSameItem.
 */
public final class ItemDiffCallback extends LambdaBase implements Function2 {
  public static final ItemDiffCallback SAME_CONTENT = new ItemDiffCallback(2, 0);
  
  public static final ItemDiffCallback SAME_ITEM = new ItemDiffCallback(2, 1);
  
  public final int kind;
  
  public ItemDiffCallback(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }
  
  @Override
  public final Object invoke(Object paramObject, Object newItem) {
    switch (this.kind) {
      case 0: {
        LorvaTo oldItem = (LorvaTo)paramObject;
        LorvaTo newCell = (LorvaTo)newItem;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newCell, "newItem");
        // Equality is decided by the old item's own implementation.
        return oldItem.isContentSame(newCell);
      }
      default: {
        LorvaTo oldItem = (LorvaTo)paramObject;
        LorvaTo newCell = (LorvaTo)newItem;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newCell, "newItem");
        return oldItem.isSameItem(newCell);
      }
    } 
  }
}
