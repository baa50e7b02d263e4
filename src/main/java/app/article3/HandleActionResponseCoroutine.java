package app.article3;

import com.renmetix.androidcore.engine.article.ArticleWebView;

public final class HandleActionResponseCoroutine extends tb.i_2 implements Ab.n_2 {
	public final ArticleWebView view;
	public final String actionName;
	public final String actionArgs;

	public HandleActionResponseCoroutine(ArticleWebView view, String actionName, String actionArgs, rb.d_2 completion) {
		super(2, completion);
		this.view = view;
		this.actionName = actionName;
		this.actionArgs = actionArgs;
	}

	@Override
	public final rb.d_2 d(Object value, rb.d_2 cont) {
		return new HandleActionResponseCoroutine(view, actionName, actionArgs, cont);
	}

	@Override
	public final Object j(Object $result) {
		final sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure($result);
		// actionName goes inside double quotes unescaped and actionArgs as a raw expression, so it
		// must be valid JavaScript, e.g. "share" and {"ok":true} give
		// handleActionResponse("share", {"ok":true}).
		final String script = "handleActionResponse(\"" + actionName + "\", " + actionArgs + ")";
		// The script result is not used.
		view.evaluateJavascript(script, null);

		return nb.A_2.a;
	}

	@Override
	public final Object l(Object p1, Object p2) {
		HandleActionResponseCoroutine coroutine = (HandleActionResponseCoroutine)d((Rc.C_2)p1, (rb.d_2)p2);
		coroutine.j(nb.A_2.a);
		return nb.A_2.a;
	}
}
