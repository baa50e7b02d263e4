package app.wizard;

import app.gallery.ContentItem;

import kotlin.jvm.functions.Function0;

/**
 * Deferred values built on first use, chosen by kind: 6 the welcome step's consent option (there
 * only when the step names a consent label, as the article's option needs its label), 13 the
 * media viewer's page adapter (a binding list adapter that CaptureDispatcher kind 14 sets up for
 * the viewer fragment), 14 a content cell's view state (its createViewState, which ContentItem
 * keeps lazily), 19 the upload configuration of an UploadConfig's context (its reporter settings,
 * config.reporter merged along the context's chain; null when none).
 */
public final class WizardFactory implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public WizardFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            app.onboarding.WelcomeStep welcome = (app.onboarding.WelcomeStep) owner;
            return welcome.consentLabel != null ? new app.onboarding.WelcomeConsentOption(welcome) : null;
        }
        if (kind == 19) {
            app.search2.ChildContext context = ((app.article.metadata.UploadConfig) owner).context;
            return context.getAppConfig().mergeConfig(context, "reporter");
        }
        if (kind == 13) {
            return binding.ArgumentBinder.createListAdapter(new app.chat.ui2.CaptureDispatcher(owner, 14));
        }
        if (kind != 14) {
            throw new IllegalStateException("No deferred value of kind " + kind);
        }
        return ((ContentItem) owner).createViewState();
    }
}
