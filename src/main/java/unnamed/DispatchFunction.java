package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.google.zxing.common.BitMatrix;

import kotlin.Unit;

/**
 * Bundles unrelated callbacks behind one type, and kind picks the behaviour. Each kind casts
 * target to its own type, so pairing a kind with the wrong target throws ClassCastException on the
 * first invoke. Only kind 14 (drawing a QR code's cells) is here yet; the others wait in
 * src/pending/java/unnamed/DispatchFunction.java for the code that uses them.
 */
public final class DispatchFunction implements ChannelCallback {
    public final Object target;
    // Selects which of the behaviours below invoke runs.
    public final int kind;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14:
                // Draws every set bit of the grid as a filled square cell.
                DrawScope drawTarget = (DrawScope) obj;
                // The cell size comes from the width alone, e.g. 300 wide over 30 columns gives
                // 10. Rows reuse it, so cells stay square whatever the drawn height.
                float cellSize = DrawingScope.width(drawTarget) / ((BitMatrix) this.target).getWidth();
                drawTarget.getDrawContext().getCanvas().getClass();
                for (int row = 0; row < ((BitMatrix) this.target).getHeight(); row++) {
                    for (int column = 0; column < ((BitMatrix) this.target).getWidth(); column++) {
                        // The matrix packs its bits 32 per int, a row's ints one after another.
                        BitMatrix bitGrid = (BitMatrix) this.target;
                        if (bitGrid.get(column, row)) {
                            DrawingScope.drawSquare(drawTarget, DrawingScope.black, column * cellSize, row * cellSize, cellSize);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("DispatchFunction kind " + this.kind + " is not here yet");
        }
    }
}
