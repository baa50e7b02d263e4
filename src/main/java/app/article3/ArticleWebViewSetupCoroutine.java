/*
 * Coroutine body that prepares the article's context and then asks that context's router to open
 * the media viewer for the given web view with the passed options. It never suspends, so one
 * invokeSuspend call runs it to completion and returns Unit.
 */
package app.article3;

import app.navigation.ActionRouter;
import app.search2.LorvaTo;
import app.search2.ChildContext;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ArticleWebViewSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LorvaTo context;
	public final Map params;
	public final ArticleWebView view;

	public ArticleWebViewSetupCoroutine(LorvaTo context, Map params, ArticleWebView view, Continuation completion) {
		super(2, completion);
		this.context = context;
		this.params = params;
		this.view = view;
	}

	@Override
	public final Continuation create(Object value, Continuation cont) {
		// Copies the captured context, options and view into a fresh instance bound to the new
		// continuation; the value argument is not kept.
		return new ArticleWebViewSetupCoroutine(context, params, view, cont);
	}

	@Override
	public final Object invokeSuspend(final Object $result) {
		final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		kotlin.ResultKt.throwOnFailure($result);
		final ChildContext context = this.context;
		context.prepare();
		final Map options = params;
		context.createRouter().openMediaViewer(context, view, options);
		return kotlin.Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Runs the body at once on a new instance with Unit as the resumed result, which
		// throwOnFailure lets through.
		ArticleWebViewSetupCoroutine coroutine = (ArticleWebViewSetupCoroutine)create((CoroutineScope)p1, (Continuation)p2);
		coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
		return kotlin.Unit.INSTANCE;
	}
}
