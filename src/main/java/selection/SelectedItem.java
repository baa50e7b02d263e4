package selection;

/** An item picked for a reporter post; the post carries its url among its links. */
public final class SelectedItem {
    public final String url;

    public SelectedItem(String url) {
        this.url = url;
    }
}
