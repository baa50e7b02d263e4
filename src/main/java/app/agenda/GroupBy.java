package app.agenda;

/**
 * How the agenda groups its events into sections: by day or by month. The channel info's or the
 * style's groupBy value names one.
 */
public enum GroupBy {
    DAY("day"),
    MONTH("month");

    public final String value;

    GroupBy(String value) {
        this.value = value;
    }

    /** The grouping named by value, or null when value names none. */
    public static GroupBy fromValue(String value) {
        for (GroupBy groupBy : values()) {
            if (groupBy.value.equals(value)) {
                return groupBy;
            }
        }
        return null;
    }
}
