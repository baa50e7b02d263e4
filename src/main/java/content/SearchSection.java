package content;

/**
 * A page of the search screen's pager: one engine's results (SearchEngineContext). Choosing a page
 * makes its engine the selected one.
 */
public interface SearchSection {
}
