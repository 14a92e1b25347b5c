/*
 * Declares five abstract methods, one of them drawing onto an Android Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface eq0 {
    int a();

    int b();

    long c();

    boolean d();

    void e(Canvas canvas);
}
