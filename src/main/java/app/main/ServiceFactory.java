/*
 * Function object that, on each invoke, builds one service from a MainViewModel's repositories,
 * database and application context, choosing the service by the factoryId fixed at construction.
 * Ids 0 to 6 each construct a new object, and case 0 also sets the view model's started flag. Any
 * other id enqueues the WORK_DOWNLOADS work through WorkScheduler and returns that call's result.
 * Nothing is cached here, so calling invoke twice builds two instances.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.analytics.AnalyticsEventRepository;
import app.channel.CachedConfigFile;
import app.notifications.NotificationSync;
import app.schedule.ScheduleFileSync;
import app.schedule.ScheduleRepository;
import app.settings3.SettingsFile;
import app.sync3.ConversationRepository;
import app.timeline.TimelineRepository;
import auth.login.LoginFlow;
import taxonomy.TaxonomyRepository;
import taxonomy.TaxonomySync;
import app.outbox.OutboxCache;
import app.outbox.OutboxSync;
import app.webwidgets.WidgetRepository;
import app.work.WorkScheduler;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.io.File;

public final class ServiceFactory extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke. It is never range-checked, so an unknown id takes the default
     * branch.
     */
    public final int factoryId;

    public final MainViewModel component;

    public ServiceFactory(MainViewModel mainViewModel, int i) {
        // Lambda's constructor takes the arity, which is 0 here to match Function0's no-argument
        // invoke.
        super(0);
        this.factoryId = i;
        this.component = mainViewModel;
    }

    @Override
    public final Object invoke() {
        MainViewModel mainViewModel = this.component;
        switch (this.factoryId) {
            case 0:
                // Only this branch writes started, and it does so before the repository is built,
                // so the flag is set even if the construction below throws.
                mainViewModel.started = true;
                Context contextAccess$getApplicationContext = mainViewModel.getApplicationContext();

                // Throws NullPointerException with this text if the view model returns no context,
                // before any service is built.
                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext, "access$getApplicationContext(...)");
                return new ConversationRepository(contextAccess$getApplicationContext, mainViewModel.sessionRepository, mainViewModel.featureFlagRepository, mainViewModel.database, mainViewModel.languageRepository);
            case 1:
                Context contextAccess$getApplicationContext2 = mainViewModel.getApplicationContext();

                // featureFlagRepository is typed as app.config.ServiceFactory, a different class
                // from this one that shares its simple name, so it is written fully qualified.
                app.config.ServiceFactory serviceFactory = mainViewModel.featureFlagRepository;
                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext2, "access$getApplicationContext(...)");
                // These parameter checks run before the constructor call, so a null dependency
                // fails here, named by the given string, rather than inside NotificationSync.
                Intrinsics.checkNotNullParameter(serviceFactory, "platformServices");
                CoreDatabase database = mainViewModel.database;

                Intrinsics.checkNotNullParameter(database, "database");
                TimelineRepository timelineRepository = mainViewModel.userRepository;

                Intrinsics.checkNotNullParameter(timelineRepository, "timelineClient");
                AnalyticsEventRepository analyticsEventRepository = mainViewModel.analyticsEventRepository;

                Intrinsics.checkNotNullParameter(analyticsEventRepository, "analytics");
                return new NotificationSync(serviceFactory, database, timelineRepository, analyticsEventRepository, contextAccess$getApplicationContext2);
            case 2:
                Context contextAccess$getApplicationContext3 = mainViewModel.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext3, "access$getApplicationContext(...)");
                app.config.ServiceFactory serviceFactory2 = mainViewModel.featureFlagRepository;
                Intrinsics.checkNotNullParameter(serviceFactory2, "platformServices");
                OutboxCache outboxCache = mainViewModel.outboxCache;
                Intrinsics.checkNotNullParameter(outboxCache, "outboxCache");
                // notificationHelper and timeProvider are read from the AppComponent that
                // AppHelpersKt.getComponents resolves from the application context.
                AppComponent appComponentAppHelpersKt_getComponents = AppHelpersKt.getComponents(contextAccess$getApplicationContext3);
                AppComponent appComponentAppHelpersKt_getComponents2 = AppHelpersKt.getComponents(contextAccess$getApplicationContext3);
                return new OutboxSync(appComponentAppHelpersKt_getComponents.notificationHelper, serviceFactory2, outboxCache, appComponentAppHelpersKt_getComponents2.timeProvider);
            case 3:
                Context contextAccess$getApplicationContext4 = mainViewModel.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext4, "access$getApplicationContext(...)");
                app.config.ServiceFactory serviceFactory3 = mainViewModel.featureFlagRepository;
                Intrinsics.checkNotNullParameter(serviceFactory3, "platformServices");
                ScheduleRepository scheduleRepository = mainViewModel.scheduleRepository;
                Intrinsics.checkNotNullParameter(scheduleRepository, "scheduleRepository");
                AppComponent appComponentAppHelpersKt_getComponents3 = AppHelpersKt.getComponents(contextAccess$getApplicationContext4);
                // The schedule cache lives at schedule.json in the app cache directory. Each
                // invoke wraps a new File and SettingsFile around that same path.
                return new ScheduleFileSync(appComponentAppHelpersKt_getComponents3.notificationHelper, serviceFactory3, new SettingsFile(new File(contextAccess$getApplicationContext4.getCacheDir(), "schedule.json")), scheduleRepository);
            case 4:
                Context contextAccess$getApplicationContext5 = mainViewModel.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext5, "access$getApplicationContext(...)");
                app.config.ServiceFactory serviceFactory4 = mainViewModel.featureFlagRepository;
                Intrinsics.checkNotNullParameter(serviceFactory4, "platformServices");
                TaxonomyRepository taxonomyRepository = mainViewModel.taxonomyRepository;
                Intrinsics.checkNotNullParameter(taxonomyRepository, "taxonomyRepository");
                AppComponent appComponentAppHelpersKt_getComponents4 = AppHelpersKt.getComponents(contextAccess$getApplicationContext5);
                // Same layout as the schedule branch, with taxonomy.json as the cached file.
                return new TaxonomySync(appComponentAppHelpersKt_getComponents4.notificationHelper, serviceFactory4, new SettingsFile(new File(contextAccess$getApplicationContext5.getCacheDir(), "taxonomy.json")), taxonomyRepository);
            case 5:
                // The only branch that needs no context or null checks. It builds a LoginFlow from
                // the view model's loginManager with true as its flag.
                return new LoginFlow(mainViewModel.loginManager, true);
            case 6:
                Context contextAccess$getApplicationContext6 = mainViewModel.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(contextAccess$getApplicationContext6, "access$getApplicationContext(...)");
                app.config.ServiceFactory serviceFactory5 = mainViewModel.featureFlagRepository;
                Intrinsics.checkNotNullParameter(serviceFactory5, "platformServices");
                AppComponent appComponentAppHelpersKt_getComponents5 = AppHelpersKt.getComponents(contextAccess$getApplicationContext6);
                // Unlike the two file-backed syncs above, CachedConfigFile also receives the
                // context, alongside widgets.js in the cache directory.
                return new WidgetRepository(appComponentAppHelpersKt_getComponents5.notificationHelper, serviceFactory5, new CachedConfigFile(contextAccess$getApplicationContext6, new File(contextAccess$getApplicationContext6.getCacheDir(), "widgets.js")));
            default:
                // Reached for any factoryId outside 0 to 6, negatives included. It returns
                // whatever enqueueWork returns, not a new service.
                return WorkScheduler.getInstance(mainViewModel.getApplicationContext()).enqueueWork("WORK_DOWNLOADS");
        }
    }
}
