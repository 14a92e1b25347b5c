/*
 * Adapts two lock-overlay composables to a two-argument composer callback. Kind 0 forwards to
 * updateLockOverlay with a ChannelCallback as content, and kind 1 forwards to showLockHint with a
 * String as content. The constructor chosen fixes both the kind and the content's type, which the
 * matching branch casts back.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenravel.player.chrome.PlayerLockOverlayKt;

public final class PlayerLockOverlayContent implements Function2 {
    /**
     * Holds a ChannelCallback for kind 0 or a String for kind 1, and a value of the wrong type
     * fails that branch's cast.
     */
    public final Object content;
    public final int kind;
    public final boolean locked;
    public final BackAction onPrimary;
    public final BackAction onSecondary;
    public final int changedFlags;

    /**
     * Kind-0 constructor; the content must be a ChannelCallback.
     */
    public PlayerLockOverlayContent(boolean locked, BackAction onPrimary, ChannelCallback content, BackAction onSecondary, int changedFlags) {
        this.kind = 0;
        this.locked = locked;
        this.onPrimary = onPrimary;
        this.content = content;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object content = this.content;
        switch (kind) {
            case 0:
                ChannelCallback channelCallback = (ChannelCallback) content;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The incoming changed value is passed through as it is, alongside the stored
                // flags.
                return PlayerLockOverlayKt.updateLockOverlay(this.locked, this.onPrimary, channelCallback, this.onSecondary, this.changedFlags, composer, intValue);
            default:
                String text = (String) content;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed argument is unboxed but not used; instead the stored flags with the
                // 1 bit set go through updateChangedFlags, so stored flags 6 reach the helper as
                // 7.
                KeyEvents.showLockHint(this.locked, text, this.onPrimary, this.onSecondary, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Kind-1 constructor; the content is the hint text.
     */
    public PlayerLockOverlayContent(boolean locked, String content, BackAction onPrimary, BackAction onSecondary, int changedFlags) {
        this.kind = 1;
        this.locked = locked;
        this.content = content;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }
}
