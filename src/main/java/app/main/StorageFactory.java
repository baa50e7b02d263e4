/*
 * Builds one of three cache-file-backed stores, chosen by kind. Kind 0 builds an OutboxCache on
 * outbox.json. Kind 1 builds a ScheduleRepository on schedule.json. Any other kind builds a
 * TaxonomyRepository on taxonomy.json. Each file sits in the cache directory. Every invoke builds
 * a new object, so the caller decides whether the store is shared.
 */
package app.main;

import android.content.Context;

import com.renmetix.androidcore.CoreApplication;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.outbox.OutboxCache;
import app.schedule.ScheduleRepository;
import app.settings3.SettingsFile;
import taxonomy.TaxonomyRepository;
import Ba.UncheckedJsonAdapter;

public final class StorageFactory extends Lambda implements Function0 {
    public final int kind;
    public final CoreApplication application;

    public StorageFactory(CoreApplication coreApplication, int kind) {
        super(0);
        this.kind = kind;
        this.application = coreApplication;
    }

    @Override
    public final Object invoke() {
        Context context = application;
        switch (kind) {
            case 0: {
                // Only the outbox store is handed the application context itself, along with its
                // file.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                File cacheDir = applicationContext.getCacheDir();
                File file = new File(cacheDir, "outbox.json");
                return new OutboxCache(applicationContext, file);
            }
            case 1: {
                File cacheDir2 = context.getCacheDir();
                File file2 = new File(cacheDir2, "schedule.json");
                // The schedule and taxonomy stores reach their files only through a SettingsFile
                // wrapper.
                SettingsFile settingsFile = new SettingsFile(file2);
                return new ScheduleRepository(settingsFile);
            }
            default: {
                UncheckedJsonAdapter typeToken = TaxonomyRepository.LIST_TYPE;
                File cacheDir3 = context.getCacheDir();
                File file3 = new File(cacheDir3, "taxonomy.json");
                SettingsFile refreshListener = new SettingsFile(file3);
                return new TaxonomyRepository(refreshListener);
            }
        }
    }
}
