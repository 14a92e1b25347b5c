/*
 * A one-argument function object whose variant picks the body. Variant 0 draws through the draw
 * context with a color filter built from the stored color. Other variants add an entry carrying
 * lm0.Cursor and the color to a builder.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class ColorTintBlock extends py0 implements lk0 {
    public final int variant;
    public final long color;

    public ColorTintBlock(long j, int i) {
        super(1);
        this.variant = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ym drawContext = (ym) obj;
                float minDimension = j72.d(drawContext.d.d()) / 2.0f;
                q8 outline = yj1.p(drawContext, minDimension);
                int i = Build.VERSION.SDK_INT;
                long j = this.color;
                // From API 29 the filter comes from uj.a.a; older levels build a
                // PorterDuffColorFilter from the converted color and mode value 5.
                ColorFilter filter = i >= 29 ? uj.a.a(j, 5) : new PorterDuffColorFilter(cy0.N(j), f7.g0(5));
                tj tintFilter = new tj(j, 5, filter);
                return drawContext.b(new v7(minDimension, outline, tintFilter));
            default:
                x32 contentBuilder = (x32) obj;
                long j2 = this.color;
                ((l32) contentBuilder).b(g32.a, new f32(lm0.Cursor, j2, 2, true));
                return hk2.a;
        }
    }
}
