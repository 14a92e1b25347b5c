/*
 * Finds the text ranges of a layout that fall inside a rectangle by building a platform
 * SegmentFinder and passing it, with the rectangle, to the Android Layout's getRangeForRect.
 * finderType 1 selects a word segment source built from the text and line count; any other value
 * uses SegmentUtils, which is prepared before its finder is created. The consumer is wrapped in
 * RangeCallback as the inclusion test.
 */
package unnamed;

import android.graphics.RectF;
import android.text.SegmentFinder;

public final class TextRangeHelper {
    public static final TextRangeHelper INSTANCE = new TextRangeHelper();

    public final int[] rangesForRect(TextLayout textLayout, RectF rectF, int finderType, Function2 consumer) {
        SegmentFinder finder;
        if (finderType == 1) {
            finder = SegmentFinderFactory.factory.create(new WordSegmentSource(textLayout.androidLayout.getText(), textLayout.getLineCount(), 4));
        } else {
            SegmentUtils.prepare();
            finder = SegmentUtils.newFinder(SegmentUtils.wrap(textLayout.androidLayout.getText(), textLayout.wordFlags));
        }
        return textLayout.androidLayout.getRangeForRect(rectF, finder, new RangeCallback(consumer));
    }
}
