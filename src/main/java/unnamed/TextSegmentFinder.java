/*
 * Adapts the Compose selection SegmentFinder to the platform android.text.SegmentFinder by
 * forwarding each of the four boundary queries, with the same offset, to the wrapped finder and
 * returning its answer unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class TextSegmentFinder extends SegmentFinder {
    public final androidx.compose.ui.text.android.selection.SegmentFinder boundaries;

    public TextSegmentFinder(androidx.compose.ui.text.android.selection.SegmentFinder boundaries) {
        this.boundaries = boundaries;
    }

    @Override public int nextStartBoundary(int offset) {
        return boundaries.nextStartBoundary(offset);
    }

    @Override public int nextEndBoundary(int offset) {
        return boundaries.nextEndBoundary(offset);
    }
    @Override public int previousStartBoundary(int offset) {
        return boundaries.previousStartBoundary(offset);
    }

    @Override public int previousEndBoundary(int offset) {
        return boundaries.previousEndBoundary(offset);
    }
}
