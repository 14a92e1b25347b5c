/*
 * A placement block that takes a placement scope and positions one stored placeable, with the
 * variant field selecting the body. Most variants place it at the origin through xm1.f, xm1.d or
 * xm1.g. Variant 6 computes an end-aligned offset for right-to-left layouts.
 */
package unnamed;

public final class LayoutPlacementBlock extends py0 implements lk0 {
    public final int variant;
    public final ym1 placeables;

    public LayoutPlacementBlock(ym1 placeable, int i) {
        super(1);
        this.variant = i;
        this.placeables = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        hk2 unit = hk2.a;
        ym1 placeable = this.placeables;
        xm1 scope = (xm1) obj;
        switch (i) {
            case 0:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 1:
                xm1.d(scope, placeable, 0, 0);
                return unit;
            case 2:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 3:
                xm1.d(scope, placeable, 0, 0);
                return unit;
            case 4:
                xm1.d(scope, placeable, 0, 0);
                return unit;
            case 5:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 6:
                // Right-to-left with a known width: place against the end edge.
                if (scope.b() != wy0.Ltr && scope.c() != 0) {
                    // The x offset is scope.c() minus placeable.d. For example, 300 and 120 give
                    // 180, which puts the placeable against the end edge.
                    long offset = vs.d(scope.c() - placeable.d, 0);
                    xm1.a(scope, placeable);
                    // The offset goes through tt0.c together with placeable.h before h0 is called;
                    // the other branch passes 0 the same way.
                    placeable.h0(tt0.c(offset, placeable.h), 0.0f, null);
                } else {
                    // A left-to-right layout, or a scope value of 0, falls back to the origin.
                    xm1.a(scope, placeable);
                    placeable.h0(tt0.c(0L, placeable.h), 0.0f, null);
                }
                return unit;
            case 7:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 8:
                xm1.g(scope, placeable, 0, 0);
                return unit;
            case 9:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 10:
                xm1.d(scope, placeable, 0, 0);
                return unit;
            case 11:
                xm1.f(scope, placeable, 0, 0);
                return unit;
            case 12:
                xm1.d(scope, placeable, 0, 0);
                return unit;
            default:
                xm1.f(scope, placeable, 0, 0);
                return unit;
        }
    }
}
