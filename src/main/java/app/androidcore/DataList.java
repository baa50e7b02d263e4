package app.androidcore;

import java.util.List;

/** A loaded list as a screen's binding reads it: its items, which tell whether the list is empty. */
public final class DataList {
    public final List items;

    public DataList(List items) {
        this.items = items;
    }
}
