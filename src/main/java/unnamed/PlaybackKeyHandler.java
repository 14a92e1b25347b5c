/*
 * Handles D-pad key events during playback for a Compose key listener and returns whether the
 * event was consumed. When the skip-segment overlay is pending but not yet shown, an UP, DOWN or
 * MENU key with the matching action only sets overlayShown. Every other event goes to
 * DpadInputHandler. Each consumed event stores the current wall-clock time in lastKeyTime.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;

import com.fenravel.player.input.DpadInputHandler;
import com.fenravel.player.policies.PlaybackOverlayPolicy;

import kotlin.collections.CollectionsKt;

public final class PlaybackKeyHandler implements ChannelCallback {
    public final boolean enabled;
    public final PlaybackOverlayPolicy.Overlay overlay;
    public final DpadInputHandler dpadInputHandler;
    public final MutableState overlayShown;
    public final MutableState lastKeyTime;

    public PlaybackKeyHandler(boolean z, PlaybackOverlayPolicy.Overlay overlay, DpadInputHandler dpadInputHandler, MutableState mutableState, MutableState mutableState2) {
        this.enabled = z;
        this.overlay = overlay;
        this.dpadInputHandler = dpadInputHandler;
        this.overlayShown = mutableState;
        this.lastKeyTime = mutableState2;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        event.getClass();
        boolean z = false;
        // When enabled is true, nothing is handled and false is returned, so the event propagates
        // to other handlers.
        if (!this.enabled) {
            boolean z2 = this.overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT;
            MutableState mutableState = this.overlayShown;
            // A key down on one of these keys only reveals the pending skip-segment overlay.
            if (((Boolean) mutableState.getValue()).booleanValue() || !z2 || KeyEvents.actionOf(event) != 2 || !CollectionsKt.listOf(new Long[]{KeyBindings.UP, KeyBindings.DOWN, KeyBindings.MENU}).contains(Key_androidKt.Key(event.getKeyCode()))) {
                // The flag passed to handleKey is true when the overlay is already shown or is the
                // skip-segment overlay.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    z2 = true;
                }
                z = this.dpadInputHandler.handleKey_YhN2O0w(event, z2);
            } else {
                mutableState.setValue(Boolean.TRUE);
                z = true;
            }
            // Only consumed events update lastKeyTime; unhandled keys leave it unchanged.
            if (z) {
                this.lastKeyTime.setValue(Long.valueOf(System.currentTimeMillis()));
            }
        }
        return Boolean.valueOf(z);
    }
}
