package unnamed;

import android.view.KeyEvent;

import java.util.List;

/**
 * Key handler for player controls. Returns true only when the event was consumed.
 */
public final class PlayerKeyHandler implements ChannelCallback {
    public final List items;
    public final FocusHandle current;
    public final BackAction onHide;
    public final BackAction onRewind;
    public final BackAction onForward;
    public final FocusHandle onDismiss;

    public PlayerKeyHandler(List list, FocusHandle active, BackAction onDismiss, BackAction data, BackAction startTime, FocusHandle active2) {
		items = list;
		current = active;
		onHide = onDismiss;
		onRewind = data;
		onForward = startTime;
		this.onDismiss = active2;
	}

    @Override public final Object invoke(Object p1) {
		KeyEvent native_event = ((KeyEventHolder) p1).keyEvent;
		int actionCode = native_event.getKeyCode();
		boolean flag = false;
		// Only events whose action type is 2 are handled. Any other action returns false without
		// side effects.
		if (KeyEvents.actionOf(native_event)==2) {
			long kEvent = UiHelpers.intToHighLong(actionCode);
			if (ColorValue.matches(kEvent, ColorValue.PREVIOUS) || ColorValue.matches(kEvent, ColorValue.NEXT)) {
				List items = this.items;
				FocusHandle current = this.current;
				int indexOf = items.indexOf(current);
				// If the current handle is not in the list, the event is not consumed and focus
				// stays put.
				if (indexOf >= 0) {
					int newIndex = indexOf + (ColorValue.matches(kEvent, ColorValue.PREVIOUS) ? -1 : 1);
					// The target index is bounded against the last index before the lookup. A
					// failed focus request still hides the controls and consumes the key.
					try {
					((FocusHandle) items.get(FocusUtils.coerceIndex(newIndex, ListUtils.lastIndex(items)))).requestFocus();
					}
					catch(Throwable exc){
						// a failed focus move is ignored
					}
					this.onHide.invoke();
					flag=true;
				}
			} else if (ColorValue.matches(kEvent, ColorValue.REWIND)) {
				// Rewind runs its action, hides the controls, then moves focus to the onDismiss
				// handle.
				this.onRewind.invoke();
				this.onHide.invoke();
				FocusHandle active = this.onDismiss;
					try{
						active.requestFocus();
					}
					catch(Throwable exc){
						// a failed focus move is ignored
					}
					flag=true;
			} else if (ColorValue.matches(kEvent, ColorValue.FAST_FORWARD)) {
				this.onRewind.invoke();
				this.onHide.invoke();
				this.onForward.invoke();
				flag=true;
			}
		}

		return Boolean.valueOf(flag);
    }
}
