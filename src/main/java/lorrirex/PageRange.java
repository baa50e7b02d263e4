package lorrirex;

import androidx.paging.PositionalDataSource;

/**
 * Paging's range request (PositionalDataSource.LoadRangeParams) under the name the app's data
 * sources use: the first position and the number of items asked for.
 */
public class PageRange extends PositionalDataSource.LoadRangeParams {
    public final int start;
    public final int size;

    public PageRange(int start, int size) {
        super(start, size);
        this.start = start;
        this.size = size;
    }
}
