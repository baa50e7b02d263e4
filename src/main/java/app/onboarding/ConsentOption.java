/*
 * Consent manager that works in one of two ways, picked by kind. Kind 0 comes from the ArticleStep
 * constructor: it reads its consent settings from the step's parameter map and leaves storing
 * consent to ConsentManager. Kind 1 comes from the LorvaTo constructor: it reads its settings from
 * ArticleStyle properties and reads or writes the user profile itself. source holds the
 * ArticleStep or the ArticleStyle, and each override casts it to match kind.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;


import app.actions.UserProfile;
import app.article3.ArticleStyle;
import app.article3.ConsentManager;
import app.article3.ConsentSetArticleBlock;
import app.article3.ConsentSetProfileBlock;
import app.json3.JsonMaps;
import app.search2.LorvaTo;
import app.style.StyleKey;

import com.renmetix.androidcore.engine.database.entity.Article;

import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class ConsentOption extends ConsentManager {
    public final int kind;

    public final Object source;

    @Override // app.article3.ConsentManager
    public final String getConsentCategory() {
        switch (kind) {
            case 0: {
                String str;
                Map<String, ? extends Object> parameters = ((ArticleStep) source).getParams();
                // Falls back to "consent" both when the step has no parameters and when the
                // consentKey lookup gives null.
                return (parameters == null || (str = (String) JsonMaps.valueAtPath("consentKey", parameters, true).getAs(String.class, true)) == null) ? "consent" : str;
            }
            default:
                ArticleStyle articleStyle = (ArticleStyle) source;
                String str2 = articleStyle.getStringProperty(StyleKey.OPT_IN_FIELD);
                // An empty category sends hasConsent and setConsent down the plain profile-field
                // path.
                return str2 == null ? "" : str2;
        }
    }

    @Override // app.article3.ConsentManager
    public final String getConsentPurpose() {
        switch (kind) {
            case 0: {
                String consentText;
                Map parameters = ((ArticleStep) source).getParams();
                if (parameters != null && (consentText = (String) JsonMaps.valueAtPath("consentLabel", parameters, true).getAs(String.class, true)) != null) {
                    // Resolved through the step's own context strings; a missing label gives null,
                    // not an empty string.
                    return ((ArticleStep) source).context.getStrings().resolve(consentText);
                }
                return null;
            }
            default:
                ArticleStyle articleStyle = (ArticleStyle) source;
                String str = articleStyle.getStringProperty(StyleKey.OPT_IN_LABEL);
                if (str != null) {
                    // The label is resolved through the context field inherited from
                    // ConsentManager.
                    return context.getStrings().resolve(str);
                }
                return null;
        }
    }

    @Override // app.article3.ConsentManager
    public boolean requiresConsent() {
        switch (kind) {
            case 0: {
                Boolean requiresConsent;
                Map parameters = ((ArticleStep) source).getParams();
                // Consent is optional unless consentRequired is present and true; missing
                // parameters or a null lookup give false.
                return (parameters == null || (requiresConsent = (Boolean) JsonMaps.valueAtPath("consentRequired", parameters, true).getAs(Boolean.class, true)) == null) ? false : requiresConsent.booleanValue();
            }
            default:
                return super.requiresConsent();
        }
    }

    @Override // app.article3.ConsentManager
    public boolean hasConsent() {
        switch (kind) {
            case 0:
                return super.hasConsent();
            default:
                ArticleStyle articleStyle = (ArticleStyle) source;
                String str = articleStyle.getStringProperty(StyleKey.OPT_IN_VALUE);
                // Without an OPT_IN_VALUE field name there is nothing to look up, so consent reads
                // as absent.
                if (str == null) {
                    return false;
                }
                // With a category, the profile's has check for that field and category decides; a
                // missing profile or a null answer counts as false.
                if (getConsentCategory().length() > 0) {
                    UserProfile currentValue = this.context.getCurrentValue();
                    Boolean has = currentValue != null ? currentValue.has(str, getConsentCategory()) : null;
                    if (has != null) {
                        return has.booleanValue();
                    }
                    return false;
                }
                UserProfile currentValue2 = this.context.getCurrentValue();
                Object obj = currentValue2 != null ? (Object) currentValue2.getProfileValue(str) : null;
                // Only an actual Boolean TRUE counts: for the field named by OPT_IN_VALUE, a
                // stored true gives true, while a stored string "true" or a missing profile
                // becomes null here and so gives false.
                return Intrinsics.areEqual(obj instanceof Boolean ? (Boolean) obj : null, Boolean.TRUE);

        }
    }

    @Override // app.article3.ConsentManager
    public void setConsent(boolean z10) {
        switch (kind) {
            case 0:
                super.setConsent(z10);
                return;
            default:
                // Only a change is written, so passing the value hasConsent already reports
                // launches nothing.
                if (z10 != hasConsent()) {
                    ArticleStyle articleStyle = (ArticleStyle) source;
                    String fieldName = articleStyle.getStringProperty(StyleKey.OPT_IN_VALUE);
                    if (fieldName != null) {
                        if (getConsentCategory().length() > 0) {
                            // The write runs on the IO dispatcher in GlobalScope and setConsent
                            // returns at once, so hasConsent may still report the old value right
                            // after this call.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConsentSetArticleBlock(this, fieldName, null, z10));
                            return;
                        } else {
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConsentSetProfileBlock(this, fieldName, null, z10));
                            return;
                        }

                    }
                    return;
                }
                return;
        }
    }

    public ConsentOption(ArticleStep articleStep, Article article) {
        super(articleStep.context, article);
        this.kind = 0;
        this.source = articleStep;
        // Called only after kind and source are set, since every override switches on kind and
        // casts source.
        initConsentState();
    }

    public ConsentOption(LorvaTo lorvaTo, ArticleStyle articleStyle) {
        // The article comes from the LorvaTo's articleDetail instead of being passed in.
        super(lorvaTo, lorvaTo.articleDetail.getArticle());
        this.kind = 1;
        this.source = articleStyle;
        initConsentState();
    }
}
