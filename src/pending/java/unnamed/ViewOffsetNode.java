/*
 * Tracks an offset for a view-anchored position tracker and reports its size in dp through
 * onOffsetChanged. getCurrentOffset lazily builds a derived state that updateOffset combines with
 * the provider's offset. If either offset is unspecified, the tracker is dismissed. Otherwise the
 * tracker is created on demand through attachToView, given the combined offset and asked to report
 * its size. onAttached starts read observation and creates a channel before launching a coroutine,
 * and each draw offers Unit to that channel. onDetached dismisses the tracker and clears it, so
 * the next valid update creates a new one.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ViewOffsetNode extends BaseModifierNode implements PositionAwareNode, DrawingNode, SemanticsProviderNode, ReadObserverNode {
    public AnchorLogic deferredJob;
    public View anchorView;
    public DensityScope density;
    public PositionTracker positionTracker;
    public State offsetState;
    /**
     * The last size reported through onOffsetChanged, used to suppress repeat reports of an
     * unchanged size.
     */
    public LastSize lastSize;
    public OffsetProvider offsetProvider;
    public MagnifierLambda onOffsetChanged;
    public TrackerFactory trackerFactory;
    public final MutableState pointerState;
    /**
     * The combined offset last pushed to the tracker, reset to the sentinel whenever either input
     * is unspecified.
     */
    public long offset;

    public ViewOffsetNode(OffsetProvider offsetProvider, MagnifierLambda magnifierOffset, TrackerFactory trackerFactory) {
        this.offsetProvider = offsetProvider;
        this.onOffsetChanged = magnifierOffset;
        this.trackerFactory = trackerFactory;
        this.pointerState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
        // packed pair of NaN halves, i.e. no offset yet
        this.offset = 9205357640488583168L;
    }

    public final long getCurrentOffset() {
        if (this.offsetState == null) {
            // The derived state is created on the first call and cached in offsetState, so later
            // calls only read its value.
            this.offsetState = SnapshotStateKt.derivedStateOf(new ViewStateAccessor(this, 0));
        }
        State state = this.offsetState;
        if (state != null) {
            return ((PackedOffset) state.getValue()).packedValue;
        }
        return 9205357640488583168L;
    }

    /**
     * Any existing tracker is dismissed before a new one is created, so this node never holds two.
     * The view and density are fetched once and cached for later calls.
     */
    public final void attachToView() {
        PositionTracker positionTracker = this.positionTracker;
        if (positionTracker != null) {
            ((PositionTrackerImpl) positionTracker).dismiss();
        }
        View view = this.anchorView;
        if (view == null) {
            view = KeyEvents.requireView(this);
        }
        this.anchorView = view;
        DensityScope density = this.density;
        if (density == null) {
            density = CollectionUtils.requireLayoutNode(this).density;
        }
        this.density = density;
        this.positionTracker = this.trackerFactory.create(view, density);
        // Reports the new tracker's size right away, since lastSize may be null or stale.
        notifyPositionChanged();
    }

    public final void updateOffset() {
        DensityScope density = this.density;
        if (density == null) {
            density = CollectionUtils.requireLayoutNode(this).density;
            this.density = density;
        }
        long j = ((PackedOffset) this.offsetProvider.invoke(density)).packedValue;
        // When either offset is unspecified, the tracker is dismissed but kept in the field. A
        // later valid call then updates it directly instead of calling attachToView.
        if (!ListFactory.isSpecified(j) || !ListFactory.isSpecified(getCurrentOffset())) {
            this.offset = 9205357640488583168L;
            PositionTracker positionTracker = this.positionTracker;
            if (positionTracker != null) {
                ((PositionTrackerImpl) positionTracker).dismiss();
                return;
            }
            return;
        }
        // The current derived offset and the provider's offset are merged into one packed value.
        this.offset = PackedOffset.combine(getCurrentOffset(), j);
        // The tracker is created lazily here, on the first call where both offsets are specified.
        if (this.positionTracker == null) {
            attachToView();
        }
        PositionTracker positionTracker2 = this.positionTracker;
        if (positionTracker2 != null) {
            positionTracker2.update(this.offset, 9205357640488583168L);
        }
        notifyPositionChanged();
    }

    public final void notifyPositionChanged() {
        PositionTracker positionTracker = this.positionTracker;
        if (positionTracker != null) {
            DensityScope density = this.density;
            if (density == null) {
                // Without a cached density no size can be converted, so nothing is reported.
                return;
            }
            PositionTrackerImpl positionTrackerImpl = (PositionTrackerImpl) positionTracker;
            long currentSize = positionTrackerImpl.getSize();
            LastSize lastSize = this.lastSize;
            // A size is reported only when it is the first one or differs from lastSize. For
            // example, a first call with size s reports s, and a repeat with s is skipped.
            if (lastSize == null || currentSize != lastSize.value) {
                MagnifierLambda magnifierLambda = this.onOffsetChanged;
                // The tracker size is converted to dp before it is handed to onOffsetChanged.
                long o = density.toDpSize(DelayHelper.toSize(positionTrackerImpl.getSize()));
                magnifierLambda.invoke(new OffsetValue(o));
                long currentSize2 = positionTrackerImpl.getSize();
                this.lastSize = new LastSize(currentSize2);
            }
        }
    }

    @Override
    public final void setOwnerState(LayoutHandle layoutNode) {
        // Under neverEqualPolicy every set notifies readers, even when the same layout node is set
        // again.
        this.pointerState.setValue(layoutNode);
    }

    @Override
    public final void observeState() {
        FocusUtils.observeReads(this, new ViewStateAccessor(this, 2));
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        // Content is drawn first. Unit is then offered to the channel, and only after onAttached
        // has created it.
        drawScope.drawContent();
        SelectClause selectClause = this.deferredJob;
        if (selectClause != null) {
            selectClause.offer(UnitValue.INSTANCE);
        }
    }

    @Override
    public final void applySemantics(ContentBuilder contentBuilder) {
        SemanticsKey key = MagnifierSupport.positionKey;
        ViewStateAccessor accessor = new ViewStateAccessor(this, 1);
        ((SemanticsConfig) contentBuilder).set(key, accessor);
    }

    @Override
    public final void onAttached() {
        observeState();
        // The channel is created before the coroutine is launched, so the launched work and draw
        // both see a non-null deferredJob.
        this.deferredJob = KeyEvents.createChannel(0, 7, null);
        CoroutineLauncher.launch(getCoroutineScope(), null, new SwitchedSuspendLambda(this, null, 4), 3);
    }

    @Override
    public final void onDetached() {
        PositionTracker positionTracker = this.positionTracker;
        if (positionTracker != null) {
            ((PositionTrackerImpl) positionTracker).dismiss();
        }
        // Clearing the field makes the next valid updateOffset call attachToView again to build a
        // fresh tracker.
        this.positionTracker = null;
    }
}
