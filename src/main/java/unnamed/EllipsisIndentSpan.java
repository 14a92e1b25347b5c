/*
 * A leading-margin span that reserves no margin and only shifts drawing. On the layout's last
 * line, and only if that line is ellipsized, it translates the canvas right by the combined
 * ellipsized left and right paddings.
 */
package unnamed;

import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Does nothing without both a layout and a paint.
        if (layout != null && paint != null) {
            int lineIndex = layout.getLineForOffset(start);
            // Only the layout's final line can be shifted.
            if (lineIndex == layout.getLineCount() - 1) {
                if (layout.getEllipsisCount(lineIndex) > 0) {
                    // Shift the ellipsized last line by its padding
                    float left = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, lineIndex, paint);
                    float right = IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, lineIndex, paint) + left;
                    if (right == 0F) {
                        return;
                    }
                    canvas.getClass();
                    canvas.translate(right, 0.0F);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero width leaves line layout unchanged; only where drawing starts moves.
        return 0;
    }
}
