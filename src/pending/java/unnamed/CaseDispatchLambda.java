/*
 * One single-argument function object whose behavior is chosen by caseIndex. receiver and capture
 * are cast differently in each case, so the constructing code must pair them with the matching
 * index or invoke throws ClassCastException. Cases 0, 2, 4, 17 to 28 and the default turn an int
 * argument into an item of the captured list and hand it to the receiver. The other cases react to
 * a touch, a drag delta, a pointer change on a text field, a text layout model, a key event, a
 * menu build, a cache entry, an animation tick, a lifecycle holder or a DisposableEffectScope. The
 * scope cases 9 to 12 and 15 return a result object rather than Unit.
 */
package unnamed;

import android.content.ClipDescription;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class CaseDispatchLambda extends LambdaBase implements SingleArgFunction {
    public final int caseIndex;
    public final Object receiver;
    public final Object capture;

    public CaseDispatchLambda(Object receiver, Object capture, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object p1) {
        // Shared result flag for cases 5 and 7; it stays false unless their checks pass.
        boolean handled = false;
        switch (this.caseIndex) {
            // Item cases 0, 2 and 4 pass both the index and the item, e.g. argument 3 gives
            // receiver(3, capture.get(3)); an index outside the list throws from get.
            case 0:
                int i = ((Number) p1).intValue();
                return ((IndexedItemFunction) this.receiver).invoke(i, ((List) this.capture).get(i));
            case 1:
                MotionEvent motionEvent = (MotionEvent) p1;
                // Only ACTION_DOWN records the callback's answer, true storing state 2 and false
                // state 3; every later action just forwards the event and ignores the result.
                if (motionEvent.getActionMasked() == 0) {
                    TouchState touchState = (TouchState) this.receiver;
                    TouchHandlerHolder touchHandlerHolder = (TouchHandlerHolder) this.capture;
                    TouchCallback touchCallback = touchHandlerHolder.callback;
                    // An unset callback reaches throwUninitializedProperty, named after
                    // onTouchEvent, instead of being invoked.
                    if (touchCallback == null) {
                        NullChecks.throwUninitializedProperty("onTouchEvent");
                        throw null;
                    }
                    touchState.state = ((Boolean) touchCallback.invoke(motionEvent)).booleanValue() ? 2 : 3;
                } else {
                    TouchHandlerHolder touchHandlerHolder2 = (TouchHandlerHolder) this.capture;
                    TouchCallback touchCallback2 = touchHandlerHolder2.callback;
                    if (touchCallback2 == null) {
                        NullChecks.throwUninitializedProperty("onTouchEvent");
                        throw null;
                    }
                    touchCallback2.invoke(motionEvent);
                }
                return UnitValue.INSTANCE;
            case 2:
                int i2 = ((Number) p1).intValue();
                return ((IndexedItemFunction) this.receiver).invoke(i2, ((ArrayList) this.capture).get(i2));
            case 3:
                DragDelta delta = (DragDelta) p1;
                ScrollHolder scrollHolder = (ScrollHolder) this.receiver;
                ScrollableController scrollableController = (ScrollableController) this.capture;
                long j = delta.offset;
                // The drag delta's packed offset is rebuilt for the controller's axis: the
                // horizontal orientation uses mode 1, any other orientation mode 2, with 0.0f as
                // the third value.
                long offset = scrollableController.orientation == ScrollOrientation.Horizontal ? PackedOffsetKt.create(1, j, 0.0f) : PackedOffsetKt.create(2, j, 0.0f);
                ScrollableController state = scrollHolder.controller;
                // Priority 1 is written before either path, so the fling call below passes 1.
                state.mutatePriority = 1;
                FlingBehavior2 flingBehaviorImpl = state.flingBehavior;
                // Without a fling behavior, or when the scope is neither active nor running, the
                // offset goes to computeNestedFling with the drag state; otherwise the fling
                // behavior runs with the priority and the drag listener.
                if (flingBehaviorImpl == null || (!state.scope.isActive() && !state.scope.isRunning())) {
                    ScrollableController.computeNestedFling(state, state.dragState, offset, 1);
                } else {
                    flingBehaviorImpl.fling(offset, state.mutatePriority, state.dragListener);
                }
                return UnitValue.INSTANCE;
            case 4:
                int i3 = ((Number) p1).intValue();
                return ((IndexedItemFunction) this.receiver).invoke(i3, ((List) this.capture).get(i3));
            case 5:
                PointerChange change = (PointerChange) p1;
                ServiceHolder holder = (ServiceHolder) this.receiver;
                long position = change.position;
                SessionController controller = (SessionController) this.capture;
                TextInputState state2 = (TextInputState) holder.delegate;
                // A press counts only when the field is focused, its text is non-empty and a
                // scroll state with an anchor state exists; all three must hold.
                if (state2.isFocused() && state2.getTextValue().annotatedString.text.length() != 0) {
                    ScrollStateHolder scrollStateHolder = state2.scrollState;
                    handled = (scrollStateHolder == null || scrollStateHolder.getAnchorState() == null) ? false : true;
                }
                // When it counts, a text-field session starts at the pointer position and the
                // change is marked consumed.
                if (handled) {
                    holder.startTextFieldSession(state2.getTextValue(), position, false, controller);
                    change.consume();
                }
                return UnitValue.INSTANCE;
            case 6:
                TextLayoutModel model = (TextLayoutModel) p1;
                TextLayoutInput textLayoutInput = (TextLayoutInput) this.receiver;
                // Lays out the incoming model with the receiver's layout input and the host's
                // current input session, then returns Unit.
                TextLayoutModel.layoutText(model, textLayoutInput, ((TextFieldHost) this.capture).inputSession);
                return UnitValue.INSTANCE;
            case 7:
                KeyEvent event = ((KeyEventHolder) p1).event;
                FocusContext focusContext = (FocusContext) this.receiver;
                InputDevice device = event.getDevice();
                // Keys are handled only from a non-virtual device that supports source 513, with
                // event type 2 and an event source other than 257; anything else returns false.
                if (device != null && device.supportsSource(513) && !device.isVirtual() && KeyEvents.getType(event) == 2 && event.getSource() != 257) {
                    // Android key codes 19 to 22 are the D-pad arrows; each maps to its own
                    // moveFocus direction, and handled then carries moveFocus's result.
                    if (KeyCodeMatcher.matches(19, event)) {
                        handled = ((FocusRequestor) focusContext).moveFocus(5);
                    } else if (KeyCodeMatcher.matches(20, event)) {
                        handled = ((FocusRequestor) focusContext).moveFocus(6);
                    } else if (KeyCodeMatcher.matches(21, event)) {
                        handled = ((FocusRequestor) focusContext).moveFocus(3);
                    } else if (KeyCodeMatcher.matches(22, event)) {
                        handled = ((FocusRequestor) focusContext).moveFocus(4);
                    } else if (KeyCodeMatcher.matches(23, event)) {
                        // Code 23, the D-pad center, clicks through the capture's density field
                        // when it is set, and reports the key as handled even when that field is
                        // null.
                        HoverHandler hoverHandler = ((ScrollStateHolder) this.capture).density;
                        if (hoverHandler != null) {
                            ((HostCallbacks) hoverHandler).onClick();
                        }
                        handled = true;
                    }
                }
                return Boolean.valueOf(handled);
            case 8:
                MenuBuilder menuBuilder = (MenuBuilder) p1;
                TextInputState textFieldState = (TextInputState) this.receiver;
                State toolbarVisible = textFieldState.toolbarVisible;
                // Menu items 1 and 2 stay disabled for a collapsed selection or a field with a
                // SecureTransformation; item 1 also needs the toolbar to be visible.
                boolean masked = textFieldState.transformation instanceof SecureTransformation;
                boolean isCollapsed = TextSpan.isCollapsed(textFieldState.getTextValue().selection);
                TextFieldActions textFieldActions = (TextFieldActions) this.capture;
                MenuBuilder.addItem(menuBuilder, new MenuEntry(1), (!isCollapsed && ((Boolean) toolbarVisible.getValue()).booleanValue() && !masked), new MenuActionLambda(textFieldActions, textFieldState, 0));
                MenuBuilder.addItem(menuBuilder, new MenuEntry(2), (!isCollapsed && !masked), new MenuActionLambda(textFieldActions, textFieldState, 1));
                boolean canPaste = false;
                if (((Boolean) toolbarVisible.getValue()).booleanValue()) {
                    ClipboardHandle clipboardHandle = textFieldState.clipboard;
                    if (clipboardHandle != null) {
                        ClipDescription description = ((ClipboardHolder) clipboardHandle).manager.getPrimaryClipDescription();
                        if (description != null ? description.hasMimeType("text/*") : false) {
                            canPaste = true;
                        }
                    }
                }
                MenuBuilder.addItem(menuBuilder, new MenuEntry(3), canPaste, new MenuActionLambda(textFieldActions, textFieldState, 2));
                // Item 4 is enabled while the selection's length differs from the text's length,
                // e.g. 3 of 10 characters selected; a full selection, or empty text where 0 equals
                // 0, disables it.
                MenuBuilder.addItem(menuBuilder, new MenuEntry(4), TextSpan.getLength(textFieldState.getTextValue().selection) != textFieldState.getTextValue().annotatedString.text.length(), new MenuActionLambda(textFieldActions, textFieldState, 3));
                return UnitValue.INSTANCE;
            case 9:
                DisposableEffectScope scope = (DisposableEffectScope) p1;
                TaskScope taskScope = (TaskScope) this.receiver;
                FrameTarget frameTarget = (FrameTarget) this.capture;
                // Starts a frame loop for the capture in the receiver's task scope and returns a
                // DisposeResult built with 2; the scope argument is not used.
                TaskLauncher.launch(taskScope, null, new FrameLoopContinuation(frameTarget, null), 1);
                DisposeResult result = new DisposeResult(2);
                return result;
            case 10:
                DisposableEffectScope scope2 = (DisposableEffectScope) p1;
                FrameTarget frameTarget2 = (FrameTarget) this.receiver;
                FrameTarget frameTarget3 = (FrameTarget) this.capture;
                // Registers the capture as a subscriber; the returned RemoveOnDispose carries the
                // same pair with mode 6.
                frameTarget2.subscribers.add(frameTarget3);
                RemoveOnDispose disposeHandle = new RemoveOnDispose(frameTarget2, frameTarget3, 6);
                return disposeHandle;
            case 11:
                DisposableEffectScope scope3 = (DisposableEffectScope) p1;
                FrameTarget frameTarget4 = (FrameTarget) this.receiver;
                FrameListener listener = (FrameListener) this.capture;
                // Unlike cases 10 and 12, nothing is added here; only a handle with mode 7 is
                // returned.
                RemoveOnDispose disposeHandle2 = new RemoveOnDispose(frameTarget4, listener, 7);
                return disposeHandle2;
            case 12:
                DisposableEffectScope scope4 = (DisposableEffectScope) p1;
                FrameTarget frameTarget5 = (FrameTarget) this.receiver;
                FrameObserver frameObserver = (FrameObserver) this.capture;
                // Adds the observer and returns a mode 8 handle for the same pair.
                frameTarget5.observers.add(frameObserver);
                RemoveOnDispose disposeHandle3 = new RemoveOnDispose(frameTarget5, frameObserver, 8);
                return disposeHandle3;
            case 13:
                CacheEntry entry = (CacheEntry) p1;
                Cache cache = (Cache) this.receiver;
                ShaderCache shaderCache = (ShaderCache) cache.shaderCache;
                CacheKey key = (CacheKey) this.capture;
                // The shader cache is the lock, so the validity check and the put or remove happen
                // as one step against other code that locks the same object.
                synchronized (shaderCache) {
                    boolean valid = entry.valid;
                    CacheStore store = (CacheStore) cache.store;
                    // A valid entry is stored under the key; an invalid one removes the key
                    // instead.
                    if (valid) {
                        store.put(key, entry);
                    } else {
                        store.remove(key);
                    }
                }
                return UnitValue.INSTANCE;
            case 14:
                ((Number) p1).longValue();
                ZeroAnimator zeroAnimator = (ZeroAnimator) this.receiver;
                // The tick's long value is discarded; the animator's value is handed out once and
                // reset, e.g. 0.4f goes to the capture and the field becomes 0.0f, so the next
                // tick hands out 0.0f unless something refills it.
                float f = zeroAnimator.value;
                zeroAnimator.value = 0.0f;
                ((SingleArgFunction) this.capture).invoke(Float.valueOf(f));
                return UnitValue.INSTANCE;
            case 15:
                DisposableEffectScope scope5 = (DisposableEffectScope) p1;
                ViewAttachHolder attachListener = (ViewAttachHolder) this.receiver;
                View view = (View) this.capture;
                OnAttachListener listener2 = attachListener.listener;
                // The attach count makes setup happen once: only the first effect attaches the
                // listener, requests insets if the view is already attached and registers the
                // listener, while every effect increments the count.
                if (attachListener.attachCount == 0) {
                    Field field = ViewReflection.listenerField;
                    InsetsHelper.attach(view, listener2);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener2);
                    ViewReflection.registerListener(view, listener2);
                }
                attachListener.attachCount++;
                RemoveOnDispose disposeHandle4 = new RemoveOnDispose(attachListener, view, 9);
                return disposeHandle4;
            case 16:
                LifecycleHolder holder2 = (LifecycleHolder) p1;
                ContentFunction content = (ContentFunction) this.capture;
                CompositionWrapper wrappedComposition = (CompositionWrapper) this.receiver;
                // A disposed wrapper ignores the call; otherwise the new content is stored first
                // so both branches below see it.
                if (!wrappedComposition.disposed) {
                    LifecycleSource lifecycle = holder2.owner.getLifecycle();
                    wrappedComposition.content = content;
                    // The first call keeps this lifecycle and observes it; on later calls the
                    // content is set at once only when the holder's lifecycle state is at least
                    // CREATED, and otherwise it just waits in the content field.
                    if (wrappedComposition.lifecycle == null) {
                        wrappedComposition.lifecycle = lifecycle;
                        lifecycle.addObserver(wrappedComposition);
                    } else if (((LifecycleRecord) lifecycle).currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                        wrappedComposition.original.setContent(ComposableLambdaKt.composableLambdaInstance(-2000640158, true, new ContentLambda(wrappedComposition, content, 1)));
                    }
                }
                return UnitValue.INSTANCE;
            // Cases 17 to 28 map an index to one list item and pass only the item, e.g. argument 2
            // gives receiver(capture.get(2)); 17 to 20 read a List, 21 to 28 an ArrayList.
            case 17:
                int i4 = ((Number) p1).intValue();
                return ((ItemFunction) this.receiver).invoke(((List) this.capture).get(i4));
            case 18:
                int i5 = ((Number) p1).intValue();
                return ((ItemFunction) this.receiver).invoke(((List) this.capture).get(i5));
            case 19:
                int i6 = ((Number) p1).intValue();
                return ((ItemFunction) this.receiver).invoke(((List) this.capture).get(i6));
            case 20:
                int i7 = ((Number) p1).intValue();
                return ((ItemSelector) this.receiver).invoke(((List) this.capture).get(i7));
            case 21:
                int i8 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i8));
            case 22:
                int i9 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i9));
            case 23:
                int i10 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i10));
            case 24:
                int i11 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i11));
            case 25:
                int i12 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i12));
            case 26:
                int i13 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i13));
            case 27:
                int i14 = ((Number) p1).intValue();
                return ((ItemMapper) this.receiver).invoke(((ArrayList) this.capture).get(i14));
            case 28:
                int i15 = ((Number) p1).intValue();
                return ((ItemFunction) this.receiver).invoke(((ArrayList) this.capture).get(i15));
            // Every index not listed, negatives included, comes here and is treated as an
            // ArrayList item lookup.
            default:
                int i16 = ((Number) p1).intValue();
                return ((ItemProjection) this.receiver).invoke(((ArrayList) this.capture).get(i16));
        }
    }
}
