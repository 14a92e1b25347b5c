/*
 * Node that runs onClick from pointer and keyboard input while reporting press and hover
 * interactions to an interaction source. The indication is built from the factory either on attach
 * or, when no source was supplied, lazily on the first pointer, key or focus event, and an
 * internal source is created for it then. Key presses are tracked per key code in pressesByKey
 * between their start and end events, and pointer events go to a lazily created delegate. Detach
 * emits releases for everything still open and drops the indication.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class PressInteractionNode extends AggregateNode implements PointerInputHandler, KeyInputHandler, FocusEventHandler, SemanticsProvider, KeyedNode {
    /**
     * Shared key that every instance returns from getKey.
     */
    public static final ContinuationOwner NO_KEY = new ContinuationOwner(4);
    /**
     * Keeps the source given at construction; null means any source in interactionSource was
     * created here and is dropped on detach.
     */
    public SuspendableCallback userInteractionSource;
    /**
     * Center of the last pointer bounds, used as the position of key-started presses.
     */
    public long centerOffset;
    /**
     * Open key presses in insertion order, keyed by the wrapped key code, so a held key is not
     * pressed twice and its end event finds its press.
     */
    public final LinkedHashMap pressesByKey;
    public final FocusHandler focusHandler;
    public boolean lazilyCreateIndication;
    public final ContinuationOwner traversalKey;
    public Factory indicationFactory;
    public String label;
    public ShortCardRole role;
    public BackAction onClick;
    public SuspendableCallback interactionSource;
    public NestedScrollDelegate pointerInputNode;
    public HoverEvent hoverInteraction;
    public PressEvent pressInteraction;
    public DelegateNode indicationNode;
    public boolean enabled;
    public final FocusStateHolder focusStateHolder;

    public PressInteractionNode(SuspendableCallback interactionSource, Factory indicationFactory, boolean enabled, String label, ShortCardRole semanticsConfig, BackAction onClick) {
        this.interactionSource = interactionSource;
        this.indicationFactory = indicationFactory;
        this.label = label;
        this.role = semanticsConfig;
        this.enabled = enabled;
        this.onClick = onClick;
        this.focusStateHolder = new FocusStateHolder();
        this.focusHandler = new FocusHandler(interactionSource);
        this.pressesByKey = new LinkedHashMap();
        this.centerOffset = 0L;
        // Indication waits for first use only when no source was given and a factory exists; with
        // a given source it is made on attach.
        this.lazilyCreateIndication = (this.userInteractionSource = this.interactionSource) == null && this.indicationFactory != null;
        this.traversalKey = NO_KEY;
    }

    @Override
    public final void onReset() {
        SuspendableCallback suspendableCallback = this.interactionSource;
        if (suspendableCallback != null) {
            HoverEvent interaction = this.hoverInteraction;
            if (interaction != null) {
                suspendableCallback.emit(new HoverExit(interaction));
            }
        }
        this.hoverInteraction = null;
        NestedScrollDelegate pointerInputNode = this.pointerInputNode;
        if (pointerInputNode != null) {
            pointerInputNode.onReset();
        }
    }

    /**
     * Emits a release for the current pointer press, an exit for the hover and a release for each
     * open key press, then clears all three even when there is no source.
     */
    public final void disposeInteractions() {
        SuspendableCallback suspendableCallback = this.interactionSource;
        LinkedHashMap linkedHashMap = this.pressesByKey;
        if (suspendableCallback != null) {
            PressEvent interaction = this.pressInteraction;
            if (interaction != null) {
                suspendableCallback.emit(new PressRelease(interaction));
            }
            HoverEvent interaction2 = this.hoverInteraction;
            if (interaction2 != null) {
                suspendableCallback.emit(new HoverExit(interaction2));
            }
            for (PressEvent press : (Collection<PressEvent>) linkedHashMap.values()) {
                suspendableCallback.emit(new PressRelease(press));
            }
        }
        this.pressInteraction = null;
        this.hoverInteraction = null;
        linkedHashMap.clear();
    }

    public final void initializeIndication() {
        // Runs once per attachment: an existing indication node or a missing factory makes it a
        // no-op.
        if (this.indicationNode == null) {
            Factory indicationFactory = this.indicationFactory;
            if (indicationFactory != null) {
                // The focus handler and the indication share this source, which is created here
                // when none exists.
                if (this.interactionSource == null) {
                    this.interactionSource = new SuspendableCallback();
                }
                FocusHandler focusHandler = this.focusHandler;
                focusHandler.setInteractionSource(this.interactionSource);
                SuspendableCallback suspendableCallback = this.interactionSource;
                suspendableCallback.getClass();
                DelegateNode indicationNode = indicationFactory.create(suspendableCallback);
                delegate(indicationNode);
                this.indicationNode = indicationNode;
            }
        }
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public final Object getKey() {
        return this.traversalKey;
    }

    @Override
    public final void applySemantics(ContentBuilder x) {
        ShortCardRole role = this.role;
        if (role != null) {
            ContentBuilderUtils.setRole(x, role.role);
        }
        String str = this.label;
        ClickHandler clickHandler = new ClickHandler(this, 0);
        PropertyFlags[] propertyFlagsArr = ContentBuilderUtils.flags;
        AccessibilityKey key = ScrollModifierKeys.onClick;
        // The click action with the label is set even when disabled; enabled nodes then add focus
        // semantics, and disabled ones the disabled key instead.
        ModifierHandler function = new ModifierHandler(str, clickHandler);
        ModifierBinder binder = (ModifierBinder) x;
        binder.set(key, function);
        if (this.enabled) {
            this.focusHandler.applySemantics(x);
        } else {
            binder.set(SemanticsKeys.disabled, UnitValue.INSTANCE);
        }
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, PointerPass pass, long bounds) {
        // halve the packed width and height to get the center
        long center = bounds >> 33 << 32 | bounds << 32 >> 33 & 0xffffffffL;
        // Bounds carry the width in the high 32 bits and the height in the low 32, e.g. 200 and
        // 100 give halves 100 and 50, which are split and repacked as the center offset.
        this.centerOffset = PackedInts.pack((int) (center >> 32), (int) (center & 0xffffffffL));
        initializeIndication();
        // Only the main pass of an enabled node reacts to types 4 and 5, each launching its own
        // PointerLambda variant in the node's coroutine scope.
        if (this.enabled && pass == PointerPass.Main) {
            int type = pointerEvent.type;
            if (type == 4) {
                TaskLauncher.launch(getCoroutineScope(), null, new PointerLambda(this, null, 0), 3);
            } else if (type == 5) {
                TaskLauncher.launch(getCoroutineScope(), null, new PointerLambda(this, null, 1), 3);
            }
        }
        // The pointer delegate is created on the first event and then receives every event in
        // every pass, even while the node is disabled.
        if (this.pointerInputNode == null) {
            PointerEventData defaultEvent = FocusDefaults.defaultEvent;
            NestedScrollDelegate pointerInputNode = new NestedScrollDelegate(null, null, new FlowScope(this, null, 2));
            delegate(pointerInputNode);
            this.pointerInputNode = pointerInputNode;
        }
        NestedScrollDelegate nestedScrollDelegate = this.pointerInputNode;
        if (nestedScrollDelegate != null) {
            nestedScrollDelegate.onPointerEvent(pointerEvent, pass, bounds);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final boolean canFocus() {
        return false;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        initializeIndication();
        LinkedHashMap linkedHashMap = this.pressesByKey;
        if (this.enabled) {
            int keyCodeMask = KeyEventConstants.keyCodeMask;
            // Type 2 with key code 23, 66 or 160 (Android's D-pad center, Enter and numpad Enter)
            // starts a press at centerOffset unless one is already open for that key; a repeat
            // while held falls through and returns false.
            if (KeyEvents.getType(event) == 2) {
                int keyCode = (int) (KeyEvents.getKeyCodeBits(event) >> 32);
                if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                    ColorValue keyEvent = new ColorValue(UiHelpers.intToHighLong(event.getKeyCode()));
                    if (!linkedHashMap.containsKey(keyEvent)) {
                        PressEvent interaction = new PressEvent(this.centerOffset);
                        linkedHashMap.put(new ColorValue(UiHelpers.intToHighLong(event.getKeyCode())), interaction);
                        // Interactions are emitted only when a source exists; the map entry is
                        // recorded either way.
                        if (this.interactionSource != null) {
                            TaskLauncher.launch(getCoroutineScope(), null, new ActionInvoker(this, interaction, null, 0), 3);
                        }
                        return true;
                    }
                }
            }
        }
        if (this.enabled) {
            int keyCodeMask2 = KeyEventConstants.keyCodeMask;
            // Type 1 with one of those codes ends the press: any open press is removed and
            // released, and onClick runs even when no press was open for that key.
            if (KeyEvents.getType(event) == 1) {
                int keyCode2 = (int) (KeyEvents.getKeyCodeBits(event) >> 32);
                if (keyCode2 != 23 && keyCode2 != 66 && keyCode2 != 160) {
                    return false;
                }
                ColorValue keyEvent2 = new ColorValue(UiHelpers.intToHighLong(event.getKeyCode()));
                PressEvent pressInteraction = (PressEvent) linkedHashMap.remove(keyEvent2);
                if (pressInteraction != null && this.interactionSource != null) {
                    TaskLauncher.launch(getCoroutineScope(), null, new ActionInvoker(this, pressInteraction, null, 1), 3);
                }
                this.onClick.invoke();
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onFocusEvent(FocusInfo focusState) {
        // Focus creates the indication even on a disabled node, but only an enabled node forwards
        // focus to the focus handler.
        if (focusState.isFocused()) {
            initializeIndication();
        }
        if (this.enabled) {
            this.focusHandler.onFocusEvent(focusState);
        }
    }

    @Override
    public final void onAttach() {
        if (!this.lazilyCreateIndication) {
            initializeIndication();
        }
        // Focus delegates are attached only if the node is enabled at attach time.
        if (this.enabled) {
            delegate(this.focusStateHolder);
            delegate(this.focusHandler);
        }
    }

    @Override
    public final void onDetach() {
        disposeInteractions();
        // A source created internally is dropped so the next attach makes a fresh one; a given
        // source is kept.
        if (this.userInteractionSource == null) {
            this.interactionSource = null;
        }
        DelegateNode node = this.indicationNode;
        if (node != null) {
            undelegate(node);
        }
        this.indicationNode = null;
    }
}
