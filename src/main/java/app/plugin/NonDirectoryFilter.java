/*
 * Predicate over zip entries that keeps files and rejects directory entries. It is shared through
 * INSTANCE.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import java.util.zip.ZipEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonDirectoryFilter extends Lambda<Object> implements Function1<Object, Object> {
    public static final NonDirectoryFilter INSTANCE = new NonDirectoryFilter(1);

    public NonDirectoryFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        ZipEntry it = (ZipEntry) arg;
        Intrinsics.checkNotNullParameter(it, "it");

        // The result is boxed to a Boolean because Function1 returns Object.
        return !it.isDirectory();
    }
}
