/*
 * Handles remote key presses for a row of focusable player controls and returns whether the key
 * was consumed. LEFT and RIGHT move focus to the neighbouring requester in items, UP and DOWN run
 * the stored callbacks, and anything else returns false.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.Key_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class PlayerKeyHandler implements ChannelCallback {
    public final List items;
    public final FocusRequester current;
    public final Function0 onHide;
    public final Function0 onRewind;
    public final Function0 onForward;
    public final FocusRequester onDismiss;

    public PlayerKeyHandler(List list, FocusRequester active, Function0 onDismiss, Function0 data, Function0 startTime, FocusRequester active2) {
		items = list;
		current = active;
		onHide = onDismiss;
		onRewind = data;
		onForward = startTime;
		this.onDismiss = active2;
	}

    @Override public final Object invoke(Object p1) {
		KeyEvent native_event = ((androidx.compose.ui.input.key.KeyEvent) p1).getNativeKeyEvent();
		int actionCode = native_event.getKeyCode();
		boolean flag = false;
		// Only events for which KeyEvents.actionOf gives 2 are handled; all others return false
		// with no side effects.
		if (KeyEvents.actionOf(native_event)==2) {
			long kEvent = Key_androidKt.Key(actionCode);
			if (KeyBindings.matches(kEvent, KeyBindings.LEFT) || KeyBindings.matches(kEvent, KeyBindings.RIGHT)) {
				List items = this.items;
				FocusRequester current = this.current;
				// If current is not in items, indexOf is -1 and the arrow key stays unconsumed
				// without calling onHide. A hit also proves items is non-empty, so getLastIndex is
				// at least 0 for the clamp.
				int indexOf = items.indexOf(current);
				if (indexOf >= 0) {
					// The target is clamped to the list's ends. With three items, LEFT at index 0
					// gives -1, coerced to 0, so focus stays on the first item; RIGHT at index 2
					// gives 3, coerced to 2.
					int newIndex = indexOf + (KeyBindings.matches(kEvent, KeyBindings.LEFT) ? -1 : 1);
					try {
					((FocusRequester) items.get(RangesKt.coerceIn(newIndex, 0, CollectionsKt.getLastIndex(items)))).requestFocus();
					}
					catch(Throwable exc){
						// a failed focus move is ignored
					}
					this.onHide.invoke();
					flag=true;
				}
			} else if (KeyBindings.matches(kEvent, KeyBindings.UP)) {
				// UP and DOWN both call onRewind and then onHide; UP then requests focus on the
				// onDismiss requester, and DOWN runs onForward.
				this.onRewind.invoke();
				this.onHide.invoke();
				FocusRequester active = this.onDismiss;
					try{
						active.requestFocus();
					}
					catch(Throwable exc){
						// a failed focus move is ignored
					}
					flag=true;
			} else if (KeyBindings.matches(kEvent, KeyBindings.DOWN)) {
				this.onRewind.invoke();
				this.onHide.invoke();
				this.onForward.invoke();
				flag=true;
			}
		}

		return Boolean.valueOf(flag);
    }
}
