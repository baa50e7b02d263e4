package app.text;

import androidx.appcompat.widget.SearchView;

/**
 * A search field's listener in the app's terms: each edit of the query is handed on as
 * onTextChanged, a submitted query as onTextSubmitted. A submit is not reported as handled, so
 * the field still closes its keyboard.
 */
public interface TextListener extends SearchView.OnQueryTextListener {
    void onTextChanged(String text);

    void onTextSubmitted(String text);

    @Override
    default boolean onQueryTextChange(String newText) {
        onTextChanged(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onTextSubmitted(query);
        return false;
    }
}
