/*
 * Restart lambda for the TV player controls: kind 0 recomposes the pill, and any other kind
 * recomposes the button. Both get the same captured icon, label, modifier, click action, icon
 * resource and flags, plus the composer and changed int passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.fenravel.player.chrome.tv.TvPlayerButtonsKt;

public final class TvPlayerButtonsLambda implements pk0 {
    public final int kind;
    public final vq0 state;
    public final String label;
    public final ComposeModifier modifier;
    public final BackAction onClick;
    public final int iconRes;
    public final int flags;

    /**
     * The icon argument is kept in the state field and passed first to both recompose calls.
     */
    public TvPlayerButtonsLambda(vq0 icon, String label, ComposeModifier modifier, BackAction onClick, int iconRes, int flags, int kind) {
        this.kind = kind;
        this.state = icon;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                return TvPlayerButtonsKt.recomposeTvPlayerPill(this.state, this.label, this.modifier, this.onClick, this.iconRes, this.flags, composer, changed);
            default:
                Composer buttonComposer = (Composer) first;
                int buttonChanged = (Integer) second;
                return TvPlayerButtonsKt.recomposeTvPlayerButton(this.state, this.label, this.modifier, this.onClick, this.iconRes, this.flags, buttonComposer, buttonChanged);
        }
    }
}
