/*
 * Exposes a CoordinatorDelegate as Coordinates. Most methods forward to the delegate's
 * layoutCoordinator and shift offsets by offsetInRoot, the gap between the delegate's position and
 * the layout coordinator's position, each measured relative to its root. positionRelativeTo does
 * the core work, through a shared lookahead ancestor or through both lookahead roots, and
 * localPositionOf and offsetInRoot are built on it. Offsets and sizes travel as packed longs.
 */
package unnamed;

public final class NodeCoordinates implements Coordinates {
	
	public final CoordinatorDelegate coordinator;
	
	@Override
	public final long screenToLocal(final long offset) {
		// The layout coordinator's result is moved into this delegate's space by adding
		// offsetInRoot; rootToLocal does the same.
		return PackedOffset.plus(coordinator.layoutCoordinator.screenToLocal(offset), offsetInRoot());
	}
	
	@Override
	public final Coordinates getParentLayoutCoordinates() {
		
		// Both branches throw when the node is detached. Otherwise the parent is reached through
		// the node's outer coordinator.
		if (!isAttached()) {
			AppUtils.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
			throw null;
		} else {
			
			final LayoutCoordinator parent = coordinator.layoutCoordinator.layoutNode.nodes.outerCoordinator.parent;
			// Returns null when the outer coordinator has no parent or that parent has no
			// lookahead delegate.
			if (parent != null) {
				final CoordinatorDelegate parentDelegate = parent.getLookaheadDelegate();
				if (parentDelegate != null) {
					return parentDelegate.coordinates;
				}
			}
			
			return null;
		}
	}
	
	@Override
	public final long localPositionOf(final Coordinates sourceCoordinates, final long relativeToSource) {
		return positionRelativeTo(sourceCoordinates, relativeToSource);
	}
	
	@Override
	public final long rootToLocal(final long offset) {
		return PackedOffset.plus(coordinator.layoutCoordinator.rootToLocal(offset), offsetInRoot());
	}
	
	@Override
	public final Bounds localBoundingBoxOf(final Coordinates sourceCoordinates, final boolean z) {
		return coordinator.layoutCoordinator.localBoundingBoxOf(sourceCoordinates, z);
	}
	
	@Override
	public final long localToRoot(final long offset) {
		// Here offsetInRoot is added before the conversion, the reverse of screenToLocal, and
		// localToWindow does the same.
		return coordinator.layoutCoordinator.localToRoot(PackedOffset.plus(offset, offsetInRoot()));
	}
	
	public final long offsetInRoot() {
		
		final CoordinatorDelegate rootDelegate = DelayHelper.rootDelegate(coordinator);
		// left is this delegate's position within its lookahead root, and rootOffset is the layout
		// coordinator's position within the root's layout coordinator. Their difference is what
		// the other conversions add.
		final long left = positionRelativeTo(rootDelegate.coordinates, 0L);
		final long rootOffset = coordinator.layoutCoordinator.localPositionOf(rootDelegate.layoutCoordinator, 0L);
		
		return PackedOffset.minus(left, rootOffset);
	}
	
	public final long positionRelativeTo(final Coordinates sourceCoordinates, long relativeToSource) {
		
		final LayoutCoordinator ownCoordinator = coordinator.layoutCoordinator;
		
		if (sourceCoordinates instanceof NodeCoordinates) {
			
			final CoordinatorDelegate sourceDelegate = ((NodeCoordinates) sourceCoordinates).coordinator;
			final LayoutCoordinator sourceCoordinator = sourceDelegate.layoutCoordinator;
			sourceCoordinator.onCoordinatesUsed();
			
			final CoordinatorDelegate commonDelegate = ownCoordinator.findCommonAncestor(sourceCoordinator).getLookaheadDelegate();
			if (commonDelegate != null) {
				
				// Both positions are taken in the common ancestor's delegate, so the result is the
				// source position plus the offset minus the own position. Example: source at (10,
				// 0), own at (4, 2) and an offset of (1, 1) give (7, -1).
				final long sourcePosition = sourceDelegate.positionIn(commonDelegate, false);
				final long ownPosition = coordinator.positionIn(commonDelegate, false);
				
				final long shifted = IntOffsetMath.plus(sourcePosition, ListFactory.round(relativeToSource));
				final long difference = IntOffsetMath.minus(shifted, ownPosition);
				
				// The packed difference holds x in its high 32 bits and y in its low 32 bits; the
				// shift and the mask unpack them.
				relativeToSource = ListFactory.offsetOf((int) (difference >> 32), (int) (difference & 0xffffffffL));
				
				return relativeToSource;
			} else {

				// No shared lookahead ancestor: go through both lookahead roots
				final CoordinatorDelegate sourceRoot = DelayHelper.rootDelegate(sourceDelegate);
				final long sourceRootPosition = sourceDelegate.positionIn(sourceRoot, false);
				final long sourceRootOffset = sourceRoot.position;
				final long sourceInRoot = IntOffsetMath.plus(sourceRootPosition, sourceRootOffset);
				final long shifted = IntOffsetMath.plus(sourceInRoot, ListFactory.round(relativeToSource));
				
				final CoordinatorDelegate ownRoot = DelayHelper.rootDelegate(coordinator);
				final long ownRootPosition = coordinator.positionIn(ownRoot, false);
				final long ownRootOffset = ownRoot.position;
				final long ownInRoot = IntOffsetMath.plus(ownRootPosition, ownRootOffset);
				
				final long difference = IntOffsetMath.minus(shifted, ownInRoot);
				relativeToSource = ListFactory.offsetOf((int) (difference >> 32), (int) (difference & 0xffffffffL));
				
				// The remaining gap between the two lookahead roots is resolved by the parents of
				// their layout coordinators.
				final LayoutCoordinator ownParent = ownRoot.layoutCoordinator.parent;
				final LayoutCoordinator sourceParent = sourceRoot.layoutCoordinator.parent;
				
				return ownParent.localPositionOf(sourceParent, relativeToSource);
			}
		}
		else {
			// For coordinates of another kind, the position is first found relative to the
			// lookahead root, and then the source's position within the root's layout coordinator
			// is added.
			final CoordinatorDelegate rootDelegate = DelayHelper.rootDelegate(coordinator);
			final long rootPosition = this.positionRelativeTo(rootDelegate.coordinates, relativeToSource);
						
			final long sourceOffset = rootDelegate.layoutCoordinator.localPositionOf(sourceCoordinates, 0L);
			final long finalPos = PackedOffset.plus(rootPosition, sourceOffset);
			
			return finalPos;
		}
	}
	
	@Override
	public final long localToWindow(final long offset) {
		return coordinator.layoutCoordinator.localToWindow(PackedOffset.plus(offset, offsetInRoot()));
	}
	
	@Override
	public final boolean isAttached() {
		return coordinator.layoutCoordinator.getNode().attached;
	}
	
	@Override
	public final void transformToRoot(final float[] matrixIn) {
		coordinator.layoutCoordinator.transformToRoot(matrixIn);
	}

	@Override
	public final void transformFrom(final Coordinates sourceCoordinates, final float[] matrixIn) {
		coordinator.layoutCoordinator.transformFrom(sourceCoordinates, matrixIn);
	}
	
	@Override
	public final long getSize() {
		final int width = coordinator.width;
		final int height = coordinator.height;
		
		// Width and height come from the delegate, not from the layout coordinator.
		return DelayHelper.sizeOf(width, height);
	}
	
	public NodeCoordinates(final CoordinatorDelegate coordinator) {
		this.coordinator = coordinator;
	}

}
