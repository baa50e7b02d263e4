/*
 * Holds whether the user has consented to one category of processing for an article and exposes it
 * as observable state. Subclasses say whether consent is needed and under which category. The
 * starting value comes from the user profile, and setConsent launches background work on the IO
 * dispatcher when the choice changes.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;


import app.actions.UserProfile;
import app.search2.ChildContext;
import utils.DrawableUtils;

import com.renmetix.androidcore.engine.database.entity.Article;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public abstract class ConsentManager {
	public final ChildContext context;
	public final Article article;
	public final MutableLiveData consentState;
	public final MutableLiveData consentLiveData;

	public ConsentManager(ChildContext context, Article article) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.article = article;
		// consentLiveData is the same object as consentState and is the one handed to observers.
		consentState = new MutableObservableValue();
		consentLiveData = consentState;
	}

	/**
	 * Sets the starting consent state. Each subclass calls it at the end of its constructor, once
	 * the fields that requiresConsent and getConsentCategory read are set.
	 */
	protected final void initConsentState() {
		if (requiresConsent()) {
			UserProfile profile = context.getUserProfile();
			DrawableUtils.setValue(
					consentState,
					profile != null ? profile.gaveConsent(getConsentCategory(), article) : false
			);
		} else
			DrawableUtils.setValue(consentState, true);
	}

	public abstract String getConsentCategory();

	public abstract String getConsentPurpose();

	public boolean requiresConsent() {
		return false;
	}

	public boolean hasConsent() {
		UserProfile profile = context.getUserProfile();
		return profile != null ? profile.gaveConsent(getConsentCategory(), article) : false;
	}

	public void setConsent(boolean consent) {
		// Nothing happens when the request matches the profile's current answer; otherwise the
		// state is set at once, before the launched job finishes.
		if (consent != hasConsent()) {
			if (consent) {
				BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatController(this, null));
				DrawableUtils.setValue(consentState, true);
				return;
			}

			BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CommentDataHost(this, null));
			// When consent is not required, the state stays true even after consent is withdrawn.
			if (requiresConsent()) {
				DrawableUtils.setValue(consentState, false);
			}
		}
	}
}
