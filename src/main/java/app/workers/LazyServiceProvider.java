/*
 * Zero-argument factory whose $r8$classId picks what it builds: 0 yields a MediaClientHolder and
 * any other value a MediaDispatcher, both built from the AppComponent's notificationHelper and the
 * stored ServiceFactory.
 */
package app.workers;

import app.config.ServiceFactory;

import app.main.AppComponent;

import app.media.MediaClientHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import media.MediaDispatcher;

public final class LazyServiceProvider extends Lambda<Object> implements Function0<Object> {
    public final int $r8$classId;
    public final AppComponent this$0;
    public final ServiceFactory $webSettingsRepo;

    public LazyServiceProvider(AppComponent appComponent, ServiceFactory serviceFactory, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = appComponent;
        this.$webSettingsRepo = serviceFactory;
    }

    @Override
    public final Object invoke() {
        // Each call constructs a new object; nothing is cached here, so callers wanting one shared
        // instance must keep the result.
        switch (this.$r8$classId) {
            case 0:
                return new MediaClientHolder(this.this$0.notificationHelper, this.$webSettingsRepo);
            default:
                return new MediaDispatcher(this.this$0.notificationHelper, this.$webSettingsRepo);
        }
    }
}
