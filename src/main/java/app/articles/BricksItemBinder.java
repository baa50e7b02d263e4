/*
 * Binds an adapter item to its data binding. It sets the item and its view state as two binding
 * variables.
 */
package app.articles;

import kotlin.Unit;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function3;
import app.gallery.ContentItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lorvato.LorvaTo;

import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView;

public final class BricksItemBinder extends Lambda implements Function3 {
    public static final BricksItemBinder INSTANCE = new BricksItemBinder(3);

    public BricksItemBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the arguments to the binding, the current item and the new item. Only the binding
        // and the current item are checked for null.
        ViewDataBinding binding = (ViewDataBinding) obj;
        ContentItem item = (LorvaTo) obj2;
        LorvaTo newItem = (LorvaTo) obj3;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        int viewType = ArticlesBricksView.VIEW_TYPE;
        // Binding variable 1 receives the item itself, and variable 6 receives its view state,
        // read fresh from the item on each bind.
        binding.setVariable(1, item);
        binding.setVariable(6, item.getViewState());
        return Unit.INSTANCE;
    }
}
