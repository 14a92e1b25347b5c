package unnamed;

import android.text.SegmentFinder;

/**
 * Adapts an IndexMapper to the platform SegmentFinder. Each boundary query goes straight to the
 * matching mapper method.
 */
public final class TextSegmentFinder extends SegmentFinder {
    public final IndexMapper boundaries;

    public TextSegmentFinder(IndexMapper boundaries) {
        this.boundaries = boundaries;
    }

    @Override public int nextStartBoundary(int offset) {
        return boundaries.mapStart(offset);
    }

    @Override public int nextEndBoundary(int offset) {
        return boundaries.mapEnd(offset);
    }
    @Override public int previousStartBoundary(int offset) {
        return boundaries.mapPreviousStart(offset);
    }

    @Override public int previousEndBoundary(int offset) {
        return boundaries.mapPreviousEnd(offset);
    }
}
