/*
 * A fixed ContentSource holding two counts and an entry map, with a reset that does nothing and no
 * click callback.
 */
package unnamed;

import java.util.Map;

public final class SegmentRange implements ContentSource {
    public final int end;
    public final Map tags;
    public final int start;

    public SegmentRange(int row, int column, Map labelValues) {
        this.start = row;
        this.end = column;
        this.tags = labelValues;
    }

    @Override
    public final void reset() {
    }

    /**
     * getRowCount returns the second constructor argument and getColumnCount the first. For
     * example, new SegmentRange(3, 5, m) reports 5 rows and 3 columns.
     */
    @Override
    public final int getRowCount() {
        return this.end;
    }

    @Override
    public final int getColumnCount() {
        return this.start;
    }

    @Override
    public final Map getEntries() {
        return this.tags;
    }

    @Override
    public final ChannelCallback getOnClick() {
        return null;
    }
}
