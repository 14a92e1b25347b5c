/*
 * Carries a bound receiver and an id, and invoke casts the receiver to the type the id's branch
 * needs before running it, so a wrong pairing fails with ClassCastException. Ids 0 to 2 deal with
 * a host view's content capture and focus, id 3 applies a FocusInvalidator's queued changes, id 4
 * runs a FocusRequestor's onRequest, ids 5 to 9 drive HomeViewModel's update and connection
 * screens, and id 10 calls refresh. Most branches return Unit; id 0 returns a session wrapper or
 * null and id 2 the focus owner.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.runtime.collection.MutableVector;

import com.fenravel.tv.data.model.ReleaseInfo;

public final class FocusActionFunction extends FunctionAdapter implements NoArgFunction {
    public final int id;

    public FocusActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        // variant goes to FunctionAdapter with the rest; the base keeps receiver, which every
        // branch of invoke reads.
        super(arity, receiver, owner, name, signature, flags, variant);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Inactive is read once and serves as the fallback focus state in ids 3 and 4.
        FocusState inactive = FocusState.Inactive;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                {
                    View receiver = (View) this.receiver;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30) {
                        // 1 is Android's IMPORTANT_FOR_CONTENT_CAPTURE_YES. The flag needs API 30
                        // while the session lookup needs only 29, so on API 29 a session is
                        // returned without the flag being set.
                        ContentCaptureApi30.setImportantForContentCapture(receiver, 1);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = ContentCaptureApi29.getContentCaptureSession(receiver);
                        if (session != null) {
                            return new ContentCaptureSessionWrapper(session, receiver);
                        }
                    }
                    // Below API 29, or when the view has no session, the caller gets null.
                    return null;
                }
            case 1:
                {
                    ComposeHostView receiver = (ComposeHostView) this.receiver;
                    // Focus on the view itself or on any descendant is cleared; otherwise
                    // clearFocus is not called.
                    if (receiver.isFocused() || receiver.hasFocus()) {
                        receiver.clearFocus();
                    }
                    return unit;
                }
            case 2:
                return ((ComposeHostView) this.receiver).getFocusOwner();
            case 3:
                {
                    // Applies queued focus invalidations in three passes whose order matters.
                    // Properties nodes add targets to focusTargetNodes. Event nodes mark targets
                    // found in it and receive states. The queued targets are then invalidated.
                    FocusInvalidator receiver = (FocusInvalidator) this.receiver;
                    // The four sets are the invalidator's own fields read in place, so every add,
                    // remove and clear below changes its queued state directly.
                    NodeSet focusEventNodes = receiver.focusEventNodes;
                    NodeSet invalidatedTargets = receiver.invalidatedTargets;
                    NodeSet focusTargetNodes = receiver.focusTargetNodes;
                    NodeSet focusPropertiesNodes = receiver.focusPropertiesNodes;
                    // Each metadata long covers eight slots; a byte below 0x80 marks an occupied slot.
                    Object[] propertiesElements = focusPropertiesNodes.elements;
                    long[] propertiesMetadata = focusPropertiesNodes.metadata;
                    // lastIndex is the final group to scan: metadata of 3 longs gives 1, so groups
                    // 0 and 1 are read; fewer than 2 longs skips the scan and the set is only
                    // cleared.
                    int propertiesLastIndex = propertiesMetadata.length - 2;
                    if (propertiesLastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slots = propertiesMetadata[index];
                            // A byte counts here when its high bit is set and its low bit is
                            // clear; when all eight bytes count, no slot in the group is occupied
                            // and the whole group is skipped.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastIndex and 7 at
                                // lastIndex: with lastIndex 1, index 0 gives 8 - (~(-1) >>> 31) =
                                // 8 and index 1 gives 8 - (~0 >>> 31) = 7.
                                int slotCount = 8 - (~(index - propertiesLastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        // Slot s of group g is element 8g + s, so group 1 slot 2
                                        // is element 10.
                                        FocusPropertiesNode propertiesNode = (FocusPropertiesNode) propertiesElements[(index << 3) + slot];
                                        // A detached properties node is skipped here and simply
                                        // dropped when the set is cleared.
                                        if (((ModifierNode) propertiesNode).self.attached) {
                                            ModifierNode node = (ModifierNode) propertiesNode;
                                            ModifierNode current = node.self;
                                            MutableVector pendingChildren = null;
                                            // The node's own delegate chain is walked first: each
                                            // FocusModifierNode found is queued in
                                            // focusTargetNodes, and an AggregateNode is opened by
                                            // counting its delegates whose kindSet has bit 0x400.
                                            while (current != null) {
                                                if (current instanceof FocusModifierNode) {
                                                    focusTargetNodes.add((FocusModifierNode) current);
                                                } else if ((current.kindSet & 0x400) != 0 && current instanceof AggregateNode) {
                                                    ModifierNode delegate = ((AggregateNode) current).delegate;
                                                    int count = 0;
                                                    for (; delegate != null; delegate = delegate.child) {
                                                        if ((delegate.kindSet & 0x400) != 0) {
                                                            if (++count == 1) {
                                                                current = delegate;
                                                            } else {
                                                                if (pendingChildren == null) {
                                                                    // pendingChildren is created only when an aggregate
                                                                    // has a second matching delegate, so chains with one
                                                                    // match per level allocate nothing.
                                                                    pendingChildren = new MutableVector<>(new ModifierNode[16], 0);
                                                                }
                                                                if (current != null) {
                                                                    pendingChildren.add(current);
                                                                    current = null;
                                                                }
                                                                pendingChildren.add(delegate);
                                                            }
                                                        }
                                                    }
                                                    // With exactly one matching delegate the walk moves
                                                    // straight to it; with two or more, for example
                                                    // matches A and C around a non-matching B, both A
                                                    // and C are stacked in pendingChildren and B is
                                                    // passed over; with none, the walk takes the next
                                                    // stacked node.
                                                    if (count == 1) {
                                                        continue;
                                                    }
                                                }
                                                // The walk ends once popNode yields null.
                                                current = CollectionUtils.popNode(pendingChildren);
                                            }
                                            // Children may be visited only while the node is
                                            // attached; otherwise throwIllegalState is called and,
                                            // if control comes back, invoke returns null with all
                                            // four sets left uncleared.
                                            if (!node.self.attached) {
                                                ErrorUtils.throwIllegalState("visitChildren called on an unattached node");
                                                return null;
                                            }
                                            // branches is seeded with the node's first child, or,
                                            // when it has none, with what addChildNodes collects
                                            // from it.
                                            MutableVector branches = new MutableVector<>(new ModifierNode[16], 0);
                                            ModifierNode self = node.self;
                                            ModifierNode child = self.child;
                                            if (child == null) {
                                                CollectionUtils.addChildNodes(branches, self);
                                            } else {
                                                branches.add(child);
                                            }
                                            while (branches.isNotEmpty()) {
                                                ModifierNode branch = (ModifierNode) ParkingHelper.takeAt(1, branches);
                                                // If a branch's aggregateKindSet lacks bit 0x400,
                                                // its chain is not searched and addChildNodes queues
                                                // its children instead.
                                                if ((branch.aggregateKindSet & 0x400) == 0) {
                                                    CollectionUtils.addChildNodes(branches, branch);
                                                    continue;
                                                }
                                                // Otherwise the chain below branch is followed to
                                                // the first node whose kindSet has bit 0x400, which
                                                // is walked like the node itself above; break then
                                                // stops there, so matching nodes further down this
                                                // chain are not visited from this branch.
                                                for (; branch != null; branch = branch.child) {
                                                    if ((branch.kindSet & 0x400) != 0) {
                                                        MutableVector pendingChildren2 = null;
                                                        while (branch != null) {
                                                            if (branch instanceof FocusModifierNode) {
                                                                focusTargetNodes.add((FocusModifierNode) branch);
                                                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof AggregateNode) {
                                                                ModifierNode delegate = ((AggregateNode) branch).delegate;
                                                                int count = 0;
                                                                for (; delegate != null; delegate = delegate.child) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (pendingChildren2 == null) {
                                                                                pendingChildren2 = new MutableVector<>(new ModifierNode[16], 0);
                                                                            }
                                                                            if (branch != null) {
                                                                                pendingChildren2.add(branch);
                                                                                branch = null;
                                                                            }
                                                                            pendingChildren2.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (count == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = CollectionUtils.popNode(pendingChildren2);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The next slot's byte moves into the low eight bits.
                                    slots >>= 8;
                                }
                                // Only the group at lastIndex has 7 slots, so the scan ends after
                                // it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (index == propertiesLastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Clearing here means a properties node queued from now on is left over and
                    // trips the check at the end.
                    focusPropertiesNodes.clear();
                    Object[] eventElements = focusEventNodes.elements;
                    long[] eventMetadata = focusEventNodes.metadata;
                    int eventLastIndex = eventMetadata.length - 2;
                    if (eventLastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slots = eventMetadata[index];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(index - eventLastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        FocusEventNode eventNode = (FocusEventNode) eventElements[(index << 3) + slot];
                                        // A detached event node gets Inactive at once and its
                                        // children are not searched.
                                        if (!((ModifierNode) eventNode).self.attached) {
                                            eventNode.onFocusEvent(inactive);
                                        } else {
                                            ModifierNode node = (ModifierNode) eventNode;
                                            ModifierNode current = node.self;
                                            FocusModifierNode focusModifierNode = null;
                                            MutableVector pendingChildren = null;
                                            // ambiguousConstraints turns true when a second target
                                            // is found; requestState turns false once any found
                                            // target is still queued for the target pass.
                                            boolean ambiguousConstraints = false;
                                            boolean requestState = true;
                                            while (current != null) {
                                                if (current instanceof FocusModifierNode) {
                                                    FocusModifierNode target = (FocusModifierNode) current;
                                                    if (focusModifierNode != null) {
                                                        ambiguousConstraints = true;
                                                    }
                                                    // A target still pending in focusTargetNodes is
                                                    // kept in it and recorded in
                                                    // invalidatedTargets. The event node then gets no
                                                    // event in this pass.
                                                    if (focusTargetNodes.remove(target)) {
                                                        // remove followed by add leaves focusTargetNodes as
                                                        // it was, but remove's result tells whether the
                                                        // target was queued.
                                                        focusTargetNodes.add(target);
                                                        invalidatedTargets.add(target);
                                                        requestState = false;
                                                    }
                                                    // The latest target found is kept; when it is the
                                                    // only one, its own state is what the event node
                                                    // receives.
                                                    focusModifierNode = target;
                                                } else if ((current.kindSet & 0x400) != 0 && current instanceof AggregateNode) {
                                                    ModifierNode delegate = ((AggregateNode) current).delegate;
                                                    int count = 0;
                                                    for (; delegate != null; delegate = delegate.child) {
                                                        if ((delegate.kindSet & 0x400) != 0) {
                                                            if (++count == 1) {
                                                                current = delegate;
                                                            } else {
                                                                if (pendingChildren == null) {
                                                                    pendingChildren = new MutableVector<>(new ModifierNode[16], 0);
                                                                }
                                                                if (current != null) {
                                                                    pendingChildren.add(current);
                                                                    current = null;
                                                                }
                                                                pendingChildren.add(delegate);
                                                            }
                                                        }
                                                    }
                                                    if (count == 1) {
                                                        continue;
                                                    }
                                                }
                                                current = CollectionUtils.popNode(pendingChildren);
                                            }
                                            // As in the properties pass, a node detached by now
                                            // stops invoke before any set is cleared.
                                            if (!node.self.attached) {
                                                ErrorUtils.throwIllegalState("visitChildren called on an unattached node");
                                                return null;
                                            }
                                            MutableVector branches = new MutableVector<>(new ModifierNode[16], 0);
                                            ModifierNode self = node.self;
                                            ModifierNode child = self.child;
                                            if (child == null) {
                                                CollectionUtils.addChildNodes(branches, self);
                                            } else {
                                                branches.add(child);
                                            }
                                            while (branches.isNotEmpty()) {
                                                ModifierNode branch = (ModifierNode) ParkingHelper.takeAt(1, branches);
                                                // Children of a branch lacking bit 0x400 in
                                                // aggregateKindSet are queued; other branches are
                                                // searched down their chain to the first match only,
                                                // as in the first pass.
                                                if ((branch.aggregateKindSet & 0x400) == 0) {
                                                    CollectionUtils.addChildNodes(branches, branch);
                                                } else {
                                                    for (; branch != null; branch = branch.child) {
                                                        if ((branch.kindSet & 0x400) != 0) {
                                                            MutableVector pendingChildren2 = null;
                                                            while (branch != null) {
                                                                if (branch instanceof FocusModifierNode) {
                                                                    FocusModifierNode target = (FocusModifierNode) branch;
                                                                    if (focusModifierNode != null) {
                                                                        ambiguousConstraints = true;
                                                                    }
                                                                    // Same bookkeeping as for the node's own chain,
                                                                    // applied to targets found below it.
                                                                    if (focusTargetNodes.remove(target)) {
                                                                        focusTargetNodes.add(target);
                                                                        invalidatedTargets.add(target);
                                                                        requestState = false;
                                                                    }
                                                                    focusModifierNode = target;
                                                                } else if ((branch.kindSet & 0x400) != 0 && branch instanceof AggregateNode) {
                                                                    ModifierNode delegate = ((AggregateNode) branch).delegate;
                                                                    int count = 0;
                                                                    for (; delegate != null; delegate = delegate.child) {
                                                                        if ((delegate.kindSet & 0x400) != 0) {
                                                                            if (++count == 1) {
                                                                                branch = delegate;
                                                                            } else {
                                                                                if (pendingChildren2 == null) {
                                                                                    pendingChildren2 = new MutableVector<>(new ModifierNode[16], 0);
                                                                                }
                                                                                if (branch != null) {
                                                                                    pendingChildren2.add(branch);
                                                                                    branch = null;
                                                                                }
                                                                                pendingChildren2.add(delegate);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (count == 1) {
                                                                        continue;
                                                                    }
                                                                }
                                                                branch = CollectionUtils.popNode(pendingChildren2);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // No target gives Inactive, one gives that target's
                                            // getFocusState(), and two or more give
                                            // FocusEventHelper.getAggregatedFocusState for the
                                            // event node.
                                            if (requestState) {
                                                eventNode.onFocusEvent(ambiguousConstraints ? FocusEventHelper.getAggregatedFocusState(eventNode) : focusModifierNode != null ? focusModifierNode.getFocusState() : inactive);
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (index == eventLastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Event nodes queued after this clear, including any queued during the target
                    // pass, remain and trip the check at the end.
                    focusEventNodes.clear();
                    Object[] targetElements = focusTargetNodes.elements;
                    long[] targetMetadata = focusTargetNodes.metadata;
                    int targetLastIndex = targetMetadata.length - 2;
                    if (targetLastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slots = targetMetadata[index];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(index - targetLastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        FocusModifierNode target = (FocusModifierNode) targetElements[(index << 3) + slot];
                                        // Detached targets are skipped without invalidation.
                                        if (target.attached) {
                                            // The state is read before invalidateFocus so a change
                                            // can be detected afterwards.
                                            FocusState previousState = target.getFocusState();
                                            target.invalidateFocus();
                                            // refreshFocusEventNodes runs when invalidateFocus
                                            // changed the state or the event pass recorded this
                                            // target; because || stops early, a changed target
                                            // keeps its invalidatedTargets entry until the clear
                                            // below.
                                            if (previousState != target.getFocusState() || invalidatedTargets.remove(target)) {
                                                FocusEventHelper.refreshFocusEventNodes(target);
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (index == targetLastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Both sets are emptied before onChangesApplied runs, which also discards
                    // entries the short-circuit above left behind.
                    focusTargetNodes.clear();
                    invalidatedTargets.clear();
                    receiver.onChangesApplied.invoke();
                    // Anything queued after its set was cleared, during the later passes or the
                    // callback, is reported as unprocessed; throw null raises NullPointerException
                    // if throwIllegalState ever returns.
                    if (!focusPropertiesNodes.isEmpty()) {
                        AppUtils.throwIllegalState("Unprocessed FocusProperties nodes");
                        throw null;
                    }
                    if (!focusEventNodes.isEmpty()) {
                        AppUtils.throwIllegalState("Unprocessed FocusEvent nodes");
                        throw null;
                    }
                    if (!focusTargetNodes.isEmpty()) {
                        AppUtils.throwIllegalState("Unprocessed FocusTarget nodes");
                        throw null;
                    }
                    return unit;
                }
            case 4:
                {
                    FocusRequestor receiver = (FocusRequestor) this.receiver;
                    // onRequest runs only when the target is exactly Inactive; any other state
                    // leaves it uncalled.
                    if (receiver.focusTarget.getFocusState() == inactive) {
                        receiver.onRequest.invoke();
                    }
                    return unit;
                }
            case 5:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    ReleaseInfo value = (ReleaseInfo) receiver.updateInfo.getValue();
                    // With no release info the call does nothing.
                    if (value != null) {
                        // Download state and zero progress are set before launch, so both hold
                        // before the DownloadAction first runs.
                        receiver.setUpdateState(DownloadState.DOWNLOADING);
                        receiver.progress.setValue(0.0F);
                        CoroutineBuildersKt.launch(ScopeProvider.viewModelScope(receiver), null, new DownloadAction(receiver, value, null, 4), 3);
                    }
                    return unit;
                }
            case 6:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    receiver.setUpdateState(DownloadState.NONE);
                    return unit;
                }
            case 7:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    ConnectionState screen = receiver.getScreen();
                    ConnectionState boot = ConnectionState.BOOT;
                    // A call while the screen is already BOOT does nothing, so repeated calls
                    // don't stack startup jobs.
                    if (screen != boot) {
                        // The error is cleared before the switch to BOOT; the StartupTask then
                        // runs in viewModelScope and is cancelled with the view model.
                        receiver.setError(null);
                        receiver.setScreen(boot);
                        CoroutineBuildersKt.launch(ScopeProvider.viewModelScope(receiver), null, new StartupTask(receiver, null, 2), 3);
                    }
                    return unit;
                }
            case 8:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    // loading is only read here, not set, before the silent login is launched.
                    if (!receiver.getLoading() && receiver.getScreen() == ConnectionState.CONNECTION_PENDING) {
                        CoroutineBuildersKt.launch(ScopeProvider.viewModelScope(receiver), null, new SessionCheckSuspend(receiver, null, 5), 3);
                    }
                    return unit;
                }
            case 9:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    if (!receiver.getLoading() && receiver.getScreen() == ConnectionState.RENEWAL) {
                        // Setting loading before launch makes a second call fail the guard until
                        // loading is reset; the old notice is cleared before the new check.
                        receiver.setLoading(true);
                        receiver.notice.setValue(null);
                        CoroutineBuildersKt.launch(ScopeProvider.viewModelScope(receiver), null, new SessionCheckSuspend(receiver, null, 0), 3);
                    }
                    return unit;
                }
            // Id 10 and any unlisted id, negative ones included, call refresh on a Refreshable
            // receiver instead of failing.
            case 10:
                ((Refreshable) this.receiver).refresh();
                return unit;
            default:
                ((Refreshable) this.receiver).refresh();
                return unit;
        }
    }
}
