/*
 * Coroutine body that moves focus when the playback overlay is hidden. Each launch runs once: if
 * visible is true it does nothing. Otherwise it picks one of four focus requesters from the
 * playing state, the request's live flag and the current overlay, and requests focus on that one.
 * create copies all captured values for a new completion and stores the scope, and invoke creates
 * that copy and starts it with Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fenravel.player.policies.PlaybackOverlayPolicy;

public final class OverlayAutoHideCoroutine extends SuspendLambda implements Function2 {

    /**
     * Only false leads to a focus change; true makes the body a no-op.
     */
    public final boolean visible;

    public final PlayRequest policyState;

    public final FocusRequester onHide;

    public final FocusRequester onShow;

    public final PlaybackOverlayPolicy.Overlay overlay;

    public final FocusRequester onSkip;

    public final FocusRequester onOther;

    public final MutableState playingState;

    public Object coroutineScope;

    public OverlayAutoHideCoroutine(
            boolean visible,
            PlayRequest policyState,
            FocusRequester onHide,
            FocusRequester onShow,
            PlaybackOverlayPolicy.Overlay overlay,
            FocusRequester onSkip,
            FocusRequester onOther,
            MutableState playingState,
            Continuation c) {
        super(2, c);
        this.visible = visible;
        this.policyState = policyState;
        this.onHide = onHide;
        this.onShow = onShow;
        this.overlay = overlay;
        this.onSkip = onSkip;
        this.onOther = onOther;
        this.playingState = playingState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // Each launch gets a new instance that shares the same captured values and requesters.
        OverlayAutoHideCoroutine coroutine = new OverlayAutoHideCoroutine(this.visible, this.policyState, this.onHide, this.onShow, this.overlay, this.onSkip, this.onOther, this.playingState, completion);
        coroutine.coroutineScope = o;
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((OverlayAutoHideCoroutine) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.coroutineScope;
        // Rethrows if resumed with a failure result, before any focus work.
        UiHelpers.throwIfFailure(coroutineScope);
        if (!this.visible) {
            PlayRequest playerPolicyState = this.policyState;
            FocusRequester onHide = this.onHide;
            FocusRequester onShow = this.onShow;
            PlaybackOverlayPolicy.Overlay overlay = this.overlay;
            FocusRequester onSkip = this.onSkip;
            FocusRequester onOther = this.onOther;
            State playingState = this.playingState;
            // Focus requests may fail; failures are ignored
            try {
                SectionDefaults fixStreamUrl;
                fixStreamUrl = PlayerScreenKt.urlRegex;
                // The choice works like this: playing and live gives onHide, playing and not live
                // gives onShow, not playing with SKIP_SEGMENT gives onSkip, and not playing with
                // any other overlay gives onOther. The playing state is read once, when the body
                // runs.
                if (((Boolean) playingState.getValue()).booleanValue()) {
                    if (playerPolicyState.isLive) {
                        onHide.requestFocus();
                        return Unit.INSTANCE;
                    }
                    onShow.requestFocus();
                    return Unit.INSTANCE;
                }
                if (overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT) {
                    onSkip.requestFocus();
                } else {
                    onOther.requestFocus();
                }
            } catch (Throwable unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
