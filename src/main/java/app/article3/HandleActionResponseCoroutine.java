/*
 * Coroutine body that reports the result of an action back to the article page by calling its
 * JavaScript handleActionResponse function in the web view. It does not suspend and finishes with
 * Unit on its first run.
 */
package app.article3;

import com.renmetix.androidcore.engine.article.ArticleWebView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HandleActionResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ArticleWebView view;
	public final String actionName;
	public final String actionArgs;

	public HandleActionResponseCoroutine(ArticleWebView view, String actionName, String actionArgs, Continuation completion) {
		super(2, completion);
		this.view = view;
		this.actionName = actionName;
		this.actionArgs = actionArgs;
	}

	@Override
	public final Continuation create(Object value, Continuation cont) {
		return new HandleActionResponseCoroutine(view, actionName, actionArgs, cont);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		kotlin.ResultKt.throwOnFailure($result);
		// actionName is placed inside double quotes, but actionArgs goes in as written, so it must
		// already be a JavaScript expression; for name save and args {"ok":true} the script is
		// handleActionResponse("save", {"ok":true}).
		final String script = "handleActionResponse(\"" + actionName + "\", " + actionArgs + ")";
		view.evaluateJavascript(script, null);

		return kotlin.Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		HandleActionResponseCoroutine coroutine = (HandleActionResponseCoroutine)create((CoroutineScope)p1, (Continuation)p2);
		coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
		return kotlin.Unit.INSTANCE;
	}
}
