package providers;

/**
 * The footer of a list screen, made for its view model by kind (2: the people finder's,
 * PeopleFinderViewModel.footerLazy). No layout or binding of the app shows a list footer, so it
 * holds only what it is made from.
 */
public final class FooterProvider {
    public final Object owner;
    public final int kind;

    public FooterProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
