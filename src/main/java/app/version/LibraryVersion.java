/*
 * An immutable pair of a library name and a version string, equal only when both strings are
 * equal. A null version is rejected with NullPointerException("Null version").
 */
package app.version;

import Za.VersionStringFormatter;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the constant 1000003. The multiplication wraps on int overflow,
        // and the result stays consistent with equals because both fields take part.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // The text reads LibraryVersion{libraryName=..., version=...}, with
        // VersionStringFormatter.appendAndBuild adding the version and the closing brace.
        return VersionStringFormatter.appendAndBuild(sb, this.version, "}");
    }
}
