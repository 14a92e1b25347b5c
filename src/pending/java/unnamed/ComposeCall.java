/*
 * Restart callback for several button composables: called with a Composer and an Integer, it picks
 * by kind which composable to call again with the captured arguments. Kind 0 calls
 * PlayerButtons.playerButton, 1 UiHelpers2.iconButton, 2 TvButtonsKt.TvPlayerButton, 3
 * TvPlayerButtonsKt.recomposeYoutubeTvActionButton, and any other kind UiHelpers.optionsMenu.
 * value carries the icon, or the option list for the default kind. state carries the modifier, or
 * the label. Each kind but 3 ignores the Integer beyond a null check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenravel.player.chrome.tv.TvPlayerButtonsKt;

import java.util.List;

public final class ComposeCall implements TwoArgCallback {
    public final int kind;
    public final String tag;
    public final Object value;
    public final BackAction content;
    public final Object state;
    public final boolean flag;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Always builds kind 1.
     */
    public ComposeCall(String tag, VectorIcon imageVector, boolean flag, ComposeModifier modifier, BackAction content, int flags1, int flags2) {
        this.kind = 1;
        this.tag = tag;
        this.value = imageVector;
        this.flag = flag;
        this.state = modifier;
        this.content = content;
        this.firstFlags = flags1;
        this.secondFlags = flags2;
    }

    public ComposeCall(VectorIcon imageVector, String tag, ComposeModifier modifier, boolean flag, BackAction content, int flags1, int flags2, int kind) {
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
     * General form: value and state are untyped here, so they must match what the chosen kind
     * casts them to.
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
        UnitResult u = UnitResult.INSTANCE;
        int firstFlags = this.firstFlags;
        Object secondObj = this.state;
        Object thirdObj = this.value;
        switch (mode) {
            case 0: {
                VectorIcon icon = (VectorIcon) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                // Sets the lowest bit of the captured flags before updateChangedFlags, e.g. 0x6
                // becomes 0x7; secondFlags is passed on unchanged.
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                PlayerButtons.playerButton(icon, tag, comp, flag, content, composer, combined, secondFlags);
                return u;
            }
            case 1: {
                VectorIcon icon = (VectorIcon) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                UiHelpers2.iconButton(icon, tag, comp, flag, content, composer, combined, secondFlags);
                return u;
            }
            case 2: {
                VectorIcon icon = (VectorIcon) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                TvButtonsKt.TvPlayerButton(icon, tag, comp, flag, content, composer, combined, secondFlags);
                return u;
            }
            case 3: {
                VectorIcon icon = (VectorIcon) thirdObj;
                ComposeModifier comp = (ComposeModifier) secondObj;
                Composer composer = (Composer) a;
                // Unlike the other kinds, this passes the raw firstFlags and the incoming changed
                // value and returns the callee's own result instead of Unit.
                int changed = (Integer) b;
                return TvPlayerButtonsKt.recomposeYoutubeTvActionButton(icon, tag, comp, flag, content, this.firstFlags, secondFlags, composer, changed);
            }
            default: {
                // A constructor given a non-List value or a non-String state fails here with
                // ClassCastException.
                List options = (List) thirdObj;
                String label = (String) secondObj;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int combined = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                UiHelpers.optionsMenu(tag, options, content, label, flag, composer, combined, secondFlags);
                return u;
            }
        }
    }
}
