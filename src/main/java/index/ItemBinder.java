/*
 * Binds one list cell: after rejecting a null binding or item, it sets binding variable 1 to the
 * item and variable 6 to the item's view state. ItemFunctions installs INSTANCE as the adapter's
 * key function.
 */
package index;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.databinding.ViewDataBinding;

import app.gallery.ContentItem;
import lorvato.LorvaTo;

import com.renmetix.androidcore.content.index.NikosListView;

import kotlin.Unit;

public final class ItemBinder extends LambdaBase implements Function3 {
  public static final ItemBinder INSTANCE = new ItemBinder(3);
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3) {
    ViewDataBinding viewDataBinding = (ViewDataBinding)paramObject1;
    ContentItem item = (LorvaTo)paramObject2;
    LorvaTo lorvaTo = (LorvaTo)paramObject3;
    Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
    Intrinsics.checkNotNullParameter(item, "item");
    int i = NikosListView.DEFAULT_OPTIONS;
    viewDataBinding.setVariable(1, item);
    viewDataBinding.setVariable(6, item.getViewState());
    return Unit.INSTANCE;
  }

  /**
   * Arity is 3, matching the three arguments of invoke.
   */
  public ItemBinder(int arity) {
    super(arity);
  }
}
