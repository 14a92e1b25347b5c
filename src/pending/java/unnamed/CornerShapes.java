/*
 * Factory for four-corner shape values: one shared default with every corner at 50 percent, and a
 * new shape per call with every corner at the same fixed size.
 */
package unnamed;

public abstract class CornerShapes {
    public static final ShapeValue DEFAULT_CORNERS;

    static {
        PercentCornerSize half = new PercentCornerSize(50.0F);
        // One size object is reused for all four corners.
        DEFAULT_CORNERS = new ShapeValue(half, half, half, half);
    }

    public static final ShapeValue defaultCorners() {
        return DEFAULT_CORNERS;
    }

    public static final ShapeValue allCorners(float size) {
        FixedCornerSize corner = new FixedCornerSize(size);
        return new ShapeValue(corner, corner, corner, corner);
    }
}
