package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

import kotlin.Unit;

/**
 * One callback per caseIndex, selected at construction. Cases that return Unit after a cast only
 * check the argument's type and nullness.
 * Only case 3 (BrandMark's drawing) is here yet; the other cases wait in
 * src/pending/java/unnamed/UiMappingLambda.java for the classes they use.
 */
public final class UiMappingLambda implements ChannelCallback {
    public final int caseIndex;
    public UiMappingLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.caseIndex) {
            case 3: {
                DrawScope drawScope = (DrawScope) value;
                drawScope.getClass();
                // The path is laid out in a 108-unit square scaled to the smaller side. At 216 px
                // the factor is 2, so left is 58 and bottom is 156.
                float factor = DrawingScope.minDimension(drawScope) / 108.0f;
                Path vector = AndroidPath_androidKt.Path();
                float left = 29.0f * factor;
                float bottom = 78.0f * factor;
                vector.moveTo(left, bottom);
                vector.lineTo(left, 43.0f * factor);
                float middleY = 55.0f * factor;
                // These curves join the left and right strokes into one closed outline, which is
                // filled rather than stroked.
                vector.cubicTo(left, factor * 25.0f, 44.0f * factor, factor * 21.0f, middleY, factor * 37.0f);
                float innerX = 66.0f * factor;
                float innerY = 53.0f * factor;
                vector.lineTo(innerX, innerY);
                float top = 28.0f * factor;
                vector.lineTo(innerX, top);
                float right = 79.0f * factor;
                vector.lineTo(right, top);
                vector.lineTo(right, 65.0f * factor);
                vector.cubicTo(right, factor * 83.0f, 64.0f * factor, factor * 87.0f, innerY, factor * 71.0f);
                float centerX = 42.0f * factor;
                vector.lineTo(centerX, middleY);
                vector.lineTo(centerX, bottom);
                vector.close();
                DrawingScope.drawPath(drawScope, vector, PlaylistBackgroundColor.iconTint, Fill.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("UiMappingLambda case " + this.caseIndex + " is not here yet");
        }
    }
}
