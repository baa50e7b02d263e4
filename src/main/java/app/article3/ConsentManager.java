package app.article3;

import Bb.l_2;

import Rc.D_2;
import Rc.L_2;
import Rc.Z_2;

import app.actions.UserProfile;
import app.search2.ChildContext;
import utils.DrawableUtils;

import com.renmetix.androidcore.engine.database.entity.Article;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;

/**
 * Tracks consent for one article; subclasses give the category checked against the user profile.
 */
public abstract class ConsentManager {
	public final ChildContext context;
	public final Article article;
	public final MutableLiveData consentState;
	public final MutableLiveData consentLiveData;

	public ConsentManager(ChildContext context, Article article) {
		l_2.g(context, "context");
		this.context = context;
		this.article = article;
		consentState = new MutableObservableValue();
		consentLiveData = consentState;
	}

	/**
	 * Sets the starting consent state. Each subclass calls it at the end of its constructor, once
	 * the fields that requiresConsent and getConsentCategory read are set.
	 */
	protected final void initConsentState() {
		// Articles that need no consent start as consented; with no user profile consent starts as
		// false.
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
		// Does nothing when the stored consent already matches; the store update runs in the
		// launched task while consentState changes at once.
		if (consent != hasConsent()) {
			if (consent) {
				D_2.x(Z_2.i, L_2.c, new ChatController(this, null), 2);
				DrawableUtils.setValue(consentState, true);
				return;
			}

			D_2.x(Z_2.i, L_2.c, new CommentDataHost(this, null), 2);
			// Withdrawing leaves consentState true for articles that need no consent.
			if (requiresConsent()) {
				DrawableUtils.setValue(consentState, false);
			}
		}
	}
}
