package app.article3;

import app.search2.LorvaTo;

import java.lang.ref.Reference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory: branch 0 creates the page style (ArticleWebStyle) of the referenced cell.
 */
public final class LazyInitializer extends Lambda<Object> implements Function0<Object> {
	public final int branch;
	public final AppWebViewClient host;

	public LazyInitializer(AppWebViewClient host, int flags) {
		super(0);
		branch = flags;
		this.host = host;
	}

	@Override
	public final Object invoke() {
		switch (branch) {
			case 0: {
				final Reference ref;
				ArticleWebStyle coil;
				ref = host.listenerRef;
				// Returns null when there is no reference or the cell has been cleared.
				if (ref != null) {
					final LorvaTo fragment = (LorvaTo) ref.get();
					if (fragment != null)
						coil = new ArticleWebStyle(fragment, null);
					else
						coil = null;

					return coil;
				}

				return null;
			}
			default:
				// Kind 1 (an HTTP client with a request interceptor) is built but never read; its
				// body stands in LazyInitializerLibraryParts.
				throw new IllegalArgumentException("Unknown kind " + branch);
		}
	}
}
