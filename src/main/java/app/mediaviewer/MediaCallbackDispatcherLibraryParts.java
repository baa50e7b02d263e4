package app.mediaviewer;

/**
 * MediaCallbackDispatcher's mode 1, which no project file builds, moved verbatim: a copy of
 * ViewPager2's own scroll-event adapter callback (the shrunk c3.b_2), whose internals the library
 * keeps private. It stays out of the build.
 */
final class MediaCallbackDispatcherLibraryParts {
    final Object target;

    MediaCallbackDispatcherLibraryParts(Object target) {
        this.target = target;
    }

    /** Mode 1 of a(int) and c(int). */
    void onPageEvent() {
                ((c3.b_2) this.target).b(false);
                return;
    }
}
