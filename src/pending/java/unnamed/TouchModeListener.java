/*
 * Forwards each touch-mode change to the host view by storing a TouchModeState in its modeState:
 * mode 1 while in touch mode, 2 otherwise.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
	
	public final ComposeHostView host;
	
	public TouchModeListener(final ComposeHostView host) {
		this.host = host;
	}
	
	@Override
	public final void onTouchModeChanged(final boolean inTouchMode) {
		
		final int mode = inTouchMode ? 1 : 2;
		host.touchModeHolder.modeState.setValue(new TouchModeState(mode));
	}

}
