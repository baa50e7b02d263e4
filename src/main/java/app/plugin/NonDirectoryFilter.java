package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import java.util.zip.ZipEntry;

public final class NonDirectoryFilter extends Bb.n_2 implements Ab.k {
    /**
     * Shared instance, so callers need no new filter per use.
     */
    public static final NonDirectoryFilter INSTANCE = new NonDirectoryFilter(1);

    public NonDirectoryFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object arg) {
        ZipEntry it = (ZipEntry) arg;
        Intrinsics.checkNotNullParameter(it, "it");

        // True keeps file entries and false drops directory entries.
        return !it.isDirectory();
    }
}
