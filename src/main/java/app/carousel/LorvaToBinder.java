/*
 * Binds one LorvaTo item to its data-binding row, and is the keyFunction that
 * CarouselLambda.bindCell installs. For swipeable items it sets Compose content on the row's
 * compose_view. For every item it then sets the item and its view state as binding variables.
 */
package app.carousel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import androidx.databinding.ViewDataBinding;
import app.chat.ui.LorvaToContentLambda;
import app.gallery.ContentItem;
import lorvato.LorvaTo;
import kotlin.Unit;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;
import com.renmetix.tzorg.R;

public final class LorvaToBinder extends LambdaBase implements Function3 {
	public static final LorvaToBinder binder = new LorvaToBinder(3);

	public LorvaToBinder(int i) {
		super(i);
	}

	@Override // functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		ViewDataBinding viewDataBinding = (ViewDataBinding) obj;
		ContentItem contentItem = (LorvaTo) obj2;
		LorvaTo oldItem = (LorvaTo) obj3;
		Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
		Intrinsics.checkNotNullParameter(contentItem, "item");
		int zeroValue = ArticlesCarouselView.ZERO_VALUE;
		if (contentItem.isSwipeable()) {
			View findViewById = viewDataBinding.getRoot().findViewById(R.id.compose_view);
			// Compose content is set only when the view found under that id is a ComposeView; a
			// row without one gets none.
			ComposeView composeView = findViewById instanceof ComposeView ? (ComposeView) findViewById : null;
			if (composeView != null) {
				// LorvaToContentLambda renders the swipeable item inside the Compose content.
				LorvaToContentLambda dispatchLambda = new LorvaToContentLambda(contentItem);
				composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1429051396, true, dispatchLambda));
			}
		}
		// Both variables are set on every bind, swipeable or not, so a recycled row always shows
		// the current item and its view state.
		viewDataBinding.setVariable(1, contentItem);
		viewDataBinding.setVariable(6, contentItem.getViewState());
		return Unit.INSTANCE;
	}
}
