/*
 * Stateless one-argument function, shared through INSTANCE, that treats its argument as a View and
 * pops the back stack of the NavController found from it.
 */
package app.conversation2;

import android.view.View;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissOnClick extends Lambda<Object> implements Function1<Object, Object> {


    public static final DismissOnClick INSTANCE = new DismissOnClick(1);

    public DismissOnClick(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o2) {
        View view = (View) o2;
        Intrinsics.checkNotNullParameter(view, "it");
        // The Boolean from popBackStack is dropped, so an empty back stack is ignored; a view
        // outside any navigation host makes findNavController throw.
        androidx.navigation.Navigation.findNavController(view).popBackStack();
        return Unit.INSTANCE;
    }
}
