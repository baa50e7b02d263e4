package app.nativelibs;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

/**
 * Looks through one APK archive for the native libraries it holds, adding the names it finds to
 * foundLibs. ChannelSourceDao implements it by handing the archive to a NativeLibraryInstaller.
 */
public interface NativeLibraryVisitor {
    void scanArchive(ZipFile archive, HashSet foundLibs) throws IOException;
}
