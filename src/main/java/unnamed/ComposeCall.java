package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.fenravel.player.chrome.tv.TvPlayerButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One two-argument callback covering several button composables, where kind picks which one is
 * invoked again. value holds the icon, or the option list for the default kind. state holds the
 * modifier, or the label for the default kind.
 * Kinds 0, 1 and the default stay in src/pending/java/unnamed/ComposeCall.java: they restart
 * PlayerButtons.playerButton, UiHelpers2.iconButton and UiHelpers.optionsMenu, which no file declares.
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

    /**
     * This form always yields kind 1.
     */
    public ComposeCall(String tag, ImageVector imageVector, boolean flag, ComposeModifier modifier, BackAction content, int flags1, int flags2) {
        this.kind = 1;
        this.tag = tag;
        this.value = imageVector;
        this.flag = flag;
        this.state = modifier;
        this.content = content;
        this.firstFlags = flags1;
        this.secondFlags = flags2;
    }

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

    /**
     * Generic form. value and state must match the types the chosen kind casts them to, or invoke
     * throws ClassCastException.
     */
    public ComposeCall(String tag, Object value, BackAction content, Object state, boolean flag, int flags1, int flags2, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.value = value;
        this.content = content;
        this.state = state;
        this.flag = flag;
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
            case 0:
            case 1:
                // Kinds 0 and 1 stay in src/pending/java/unnamed/ComposeCall.java.
                throw new IllegalArgumentException("ComposeCall kind " + mode + " is not built");
            case 2: {
                ImageVector icon = (ImageVector) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                TvButtonsKt.TvPlayerButton(icon, tag, comp, flag, content, composer, combined, secondFlags);
                return u;
            }
            case 3: {
                ImageVector icon = (ImageVector) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                // The restart of the Kotlin YoutubeTvActionButton: its captured flags go through
                // updateChangedFlags as in kind 2.
                int changed = (Integer) b;
                TvPlayerButtonsKt.YoutubeTvActionButton(icon, tag, comp, flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1), secondFlags);
                return u;
            }
            default:
                // The default kind stays in src/pending/java/unnamed/ComposeCall.java.
                throw new IllegalArgumentException("ComposeCall kind " + mode + " is not built");
        }
    }
}
