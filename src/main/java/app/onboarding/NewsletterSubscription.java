/*
 * Settings table holding a single section with one NewsletterSubscribeItem. Both constructors
 * build it the same way and differ only in the title passed to SettingsTable. saveSettings syncs
 * that item by running a PrefSyncCoroutine on the IO dispatcher and waits for it through the
 * caller's continuation.
 */
package app.onboarding;


import app.search2.RootContext;
import app.settings.SettingsTable;
import app.settings.TableSection;
import app.table.items.NewsletterSubscribeItem;
import app.table.items.PrefSyncCoroutine;
import app.util.DrawableUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class NewsletterSubscription extends SettingsTable {
    /**
     * kind records which constructor ran: 0 without a title, 1 with one. saveSettings runs the
     * same code for both.
     */
    public final int kind;

    public final NewsletterSubscribeItem worker;

    @Override // app.settings.SettingsTable
    public final Object saveSettings(Continuation continuation) {
        switch (kind) {
            case 0: {
                NewsletterSubscribeItem item = this.worker;
                // withContext either finishes, and its result is dropped in favour of Unit, or
                // returns the suspension marker, which is passed through so the caller suspends.
                Object saveSettings = BuildersKt.withContext(Dispatchers.getIO(), new PrefSyncCoroutine(item, null), continuation);
                return saveSettings == CoroutineSingletons.COROUTINE_SUSPENDED ? saveSettings : Unit.INSTANCE;
            }
            default: {
                NewsletterSubscribeItem item2 = this.worker;
                Object saveSettings2 = BuildersKt.withContext(Dispatchers.getIO(), new PrefSyncCoroutine(item2, null), continuation);
                return saveSettings2 == CoroutineSingletons.COROUTINE_SUSPENDED ? saveSettings2 : Unit.INSTANCE;
            }
        }
    }

    public NewsletterSubscription(RootContext context) {
        super(null, context);
        this.kind = 0;
        NewsletterSubscribeItem worker = new NewsletterSubscribeItem(this);

        this.worker = worker;
        // worker must be assigned first, since the single section wraps this.worker;
        // sectionsSource then holds one section with that one item.
        DrawableUtils.setValue(this.sectionsSource, Collections.singletonList(new TableSection(Collections.singletonList(this.worker), null, null, null, this, 110)));
    }

    public NewsletterSubscription(String title, RootContext context) {
        super(title, context);
        this.kind = 1;
        NewsletterSubscribeItem worker = new NewsletterSubscribeItem(this);

        this.worker = worker;
        DrawableUtils.setValue(this.sectionsSource, Collections.singletonList(new TableSection(Collections.singletonList(this.worker), null, null, null, this, 110)));
    }
}
