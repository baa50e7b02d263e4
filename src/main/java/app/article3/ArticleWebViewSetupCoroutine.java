package app.article3;

import app.navigation.ActionRouter;
import app.search2.LorvaTo;
import app.search2.ChildContext;

import com.renmetix.androidcore.engine.article.ArticleWebView;

import java.util.Map;

/**
 * Coroutine body with no suspension point that prepares the cell, then opens the media viewer for
 * the web view.
 */
public final class ArticleWebViewSetupCoroutine extends tb.i_2 implements Ab.n_2 {
	public final LorvaTo context;
	public final Map params;
	public final ArticleWebView view;

	public ArticleWebViewSetupCoroutine(LorvaTo context, Map params, ArticleWebView view, rb.d_2 completion) {
		super(2, completion);
		this.context = context;
		this.params = params;
		this.view = view;
	}

	@Override
	public final rb.d_2 d(Object value, rb.d_2 cont) {
		return new ArticleWebViewSetupCoroutine(context, params, view, cont);
	}

	@Override
	public final Object j(final Object $result) {
		final sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure($result);
		final ChildContext context = this.context;
		context.prepare();
		final Map options = params;
		// prepare runs first, so the viewer opens on a prepared context.
		context.createRouter().openMediaViewer(context, view, options);
		return nb.A_2.a;
	}

	@Override
	public final Object l(Object p1, Object p2) {
		// Builds a fresh copy through d and runs it straight away, returning Unit.
		ArticleWebViewSetupCoroutine coroutine = (ArticleWebViewSetupCoroutine)d((Rc.C_2)p1, (rb.d_2)p2);
		coroutine.j(nb.A_2.a);
		return nb.A_2.a;
	}
}
