package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One two-argument callback covering several button composables, where kind picks which one is
 * invoked again. value holds the icon, or the option list for the default kind. state holds the
 * modifier, or the label for the default kind.
 * Only TvButtonsKt.TvPlayerButton (kind 2) is here yet; the other kinds and constructors wait in
 * src/pending/java/unnamed/ComposeCall.java for the player composables they call.
 */
public final class ComposeCall implements Function2 {
    public final int kind;
    public final String tag;
    public final Object value;
    public final BackAction content;
    public final Object state;
    public final boolean flag;
    public final int firstFlags;
    public final int secondFlags;

    public ComposeCall(ImageVector imageVector, String tag, ComposeModifier modifier, boolean flag, BackAction content, int flags1, int flags2, int kind) {
        this.kind = kind;
        this.value = imageVector;
        this.tag = tag;
        this.state = modifier;
        this.flag = flag;
        this.content = content;
        this.firstFlags = flags1;
        this.secondFlags = flags2;
    }

    @Override
    public Object invoke(Object a, Object b) {
        int mode = kind;
        Unit u = Unit.INSTANCE;
        int firstFlags = this.firstFlags;
        Object secondObj = this.state;
        Object thirdObj = this.value;
        switch (mode) {
            case 2: {
                ImageVector icon = (ImageVector) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                TvButtonsKt.TvPlayerButton(icon, tag, comp, flag, content, composer, combined, secondFlags);
                return u;
            }
            default:
                throw new IllegalArgumentException("ComposeCall kind " + mode + " is not here yet");
        }
    }
}
