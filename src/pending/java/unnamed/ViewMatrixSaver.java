/*
 * Provides two shared two-argument functions, chosen by kind. VIEW_MATRIX_SETTER copies a View's
 * current transform into the given Matrix and returns UnitValue. SAVER_SCOPE returns the value
 * held by a Restorable and ignores the SaverScope.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.compose.runtime.saveable.SaverScope;

public final class ViewMatrixSaver extends LambdaBase implements BinaryFunction {
    public final int kind;
    public static final ViewMatrixSaver VIEW_MATRIX_SETTER = new ViewMatrixSaver(2, 0);
    public static final ViewMatrixSaver SAVER_SCOPE = new ViewMatrixSaver(2, 1);

    public ViewMatrixSaver(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                ((Matrix) obj2).set(view.getMatrix());
                return UnitValue.INSTANCE;
            default:
                SaverScope saverScope = (SaverScope) obj;
                return ((Restorable) obj2).value;
        }
    }
}
