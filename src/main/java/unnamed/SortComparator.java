/*
 * Compares two objects by the rule that mode selects, and mode is set once in the constructor.
 * compare casts both arguments to the type that mode expects, so an argument of another type
 * throws ClassCastException. Modes 7, 12 to 18, 22 and 23 pass right before left to compareValues,
 * which puts larger values first. Modes 6, 9 and 10 keep ascending order. A comparator holds
 * nothing but mode, so the static instances can be shared by any caller.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

import coil3.util.FetcherServiceLoaderTarget;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Merged comparators: Compose's semantics bounds (0, 1, 2), focus (3) and layout-node depth (4, 9)
 * orders, OkHttp's cipher-suite names (8), Coil's fetcher priority (19) and decoders (20), and the
 * app's own rules: season keys as numbers (6, 10), playback position (12), quality (13), added
 * date (14, 15), row size (16), ranked pairs (17), rating (18) and channel categories by size (7).
 * YouTube stream formats by bitrate (22) and height (23), higher first. Modes 5, 11, 21 and the
 * default wait in src/pending/java/unnamed/SortComparator.java: 11 is RecyclerView's GapWorker
 * order (its Task class is package-private), and 5, 21 and the default compare types that no file
 * declares.
 */
public final class SortComparator implements Comparator {
	
	/**
	 * Each shared instance applies the mode in its initializer. For example, ratingDescending uses
	 * mode 4, the deeper-first layout-node order.
	 */
	public static final SortComparator boundsAscending = new SortComparator(0);
	public static final SortComparator boundsDescending = new SortComparator(1);
	public static final SortComparator focusHierarchy = new SortComparator(3);
	public static final SortComparator focusOrder = new SortComparator(2);
	public static final SortComparator ratingDescending = new SortComparator(4);
	public final int mode;
	
	@Override
	public final int compare(Object left, Object right) {
		
		// Score given in mode 13 to names that contain 4k or uhd.
		int topScore = 2;
		int result;
		
		switch (mode) {
			case 0: {
				final SemanticsNode itemWrapper = (SemanticsNode) left;
				final SemanticsNode itemWrapper2 = (SemanticsNode) right;
				final Rect leftBounds = itemWrapper.getBoundsInWindow();
				final Rect rightBounds = itemWrapper2.getBoundsInWindow();
				
				// Left edges decide first, then top, bottom and right break ties. Example: Rects
				// (10, 0, 50, 20) and (10, 5, 30, 25) tie on left, so top decides and the first
				// sorts ahead.
				result = Float.compare(leftBounds.getLeft(), rightBounds.getLeft());
				if (result == 0) {
					
					result = Float.compare(leftBounds.getTop(), rightBounds.getTop());
					if (result == 0) {
						
						result = Float.compare(leftBounds.getBottom(), rightBounds.getBottom());
						
						if (result == 0) {
							result = Float.compare(leftBounds.getRight(), rightBounds.getRight());
						}
					}
				}
				
				return result;
			}
			case 1: {
				
				final SemanticsNode itemWrapper3 = (SemanticsNode) left;
				final SemanticsNode itemWrapper4 = (SemanticsNode) right;
				final Rect leftBounds = itemWrapper3.getBoundsInWindow();
				final Rect rightBounds = itemWrapper4.getBoundsInWindow();
				
				// Mirror of mode 0: the larger right edge comes first, and at the last tie-break
				// the larger left edge comes first. Top and bottom stay ascending.
				result = Float.compare(rightBounds.getRight(), leftBounds.getRight());
				if (result == 0) {
					result = Float.compare(leftBounds.getTop(), rightBounds.getTop());
					if (result == 0) {
						result = Float.compare(leftBounds.getBottom(), rightBounds.getBottom());
						if (result == 0) {
							result = Float.compare(rightBounds.getLeft(), leftBounds.getLeft());
						}
					}
				}
				
				return result;
			}
			case 2: {
				
				final Pair categoryChip = (Pair) left;
				final Pair categoryChip2 = (Pair) right;
				
				// Only the Rect in each pair's first slot is read, by top and then by bottom; the
				// pair's second value never affects the order.
				result = Float.compare(((Rect) categoryChip.getFirst()).getTop(), ((Rect) categoryChip2.getFirst()).getTop());
				if (result == 0) {
					result = Float.compare(((Rect) categoryChip.getFirst()).getBottom(), ((Rect) categoryChip2.getFirst()).getBottom());
				}
				
				return result;
			}
			case 3: {
				
				FocusTargetNode leftTarget = (FocusTargetNode) left;
				FocusTargetNode rightTarget = (FocusTargetNode) right;
				
				// Focus-eligible targets sort before ineligible ones, and two ineligible targets
				// compare equal.
				if (FocusTraversalKt.isEligibleForFocusSearch(leftTarget) == true && FocusTraversalKt.isEligibleForFocusSearch(rightTarget) == true) {
					
					LayoutNode leftNode = CollectionUtils.requireNode(leftTarget);
					LayoutNode rightNode = CollectionUtils.requireNode(rightTarget);
					
					if (CollectionUtils.areEqual(leftNode, rightNode)) {
						return 0;
					} else {
						
						// Paths from the root down to each node
						MutableVector leftPath = new MutableVector(new LayoutNode[16], 0);
						
						while (leftNode != null) {
							
							// Inserting at index 0 while climbing the parents leaves the root at
							// index 0 and the node itself last.
							leftPath.add(0, leftNode);
							leftNode = leftNode.getParent$ui_release();
						}
						
						final MutableVector rightPath = new MutableVector(new LayoutNode[16], 0);
						while (rightNode != null) {
							
							rightPath.add(0, rightNode);
							rightNode = rightNode.getParent$ui_release();
						}
						
						// The two paths are walked together from the root. At the first index
						// holding different nodes, those sibling nodes' place order decides.
						// Example: paths [root, A, X] and [root, B] differ at index 1, so the
						// place orders of A and B are compared.
						final int lastIndex = Math.min(leftPath.getSize() - 1, rightPath.getSize() - 1);
						
						if (lastIndex >= 0) {
							int index = 0;
							
							while (true) {
								
								int next = index + 1;
								if (!CollectionUtils.areEqual(leftPath.getContent()[index], rightPath.getContent()[index])) {
									return CollectionUtils.compare(((LayoutNode) leftPath.getContent()[index]).getPlaceOrder$ui_release(), ((LayoutNode) rightPath.getContent()[index]).getPlaceOrder$ui_release());
								}
								
								if (index == lastIndex) {
									break;
								}
								
								index = next;
							}
						}
						
						// Reached when no index within the shorter path differs, that is, when one
						// node lies on the other's path to the root.
						ComposeAssert.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
					}
				} else if (FocusTraversalKt.isEligibleForFocusSearch(leftTarget)) {
					 return -1;
				} else if (FocusTraversalKt.isEligibleForFocusSearch(rightTarget) == true) {
					 return 1;
				}
				
				return 0;
			}
			case 4: {
				
				LayoutNode leftItem = (LayoutNode) left;
				LayoutNode rightItem = (LayoutNode) right;
				
				// Deeper nodes sort first. Equal depths fall back to hashCode, so distinct nodes
				// at one depth compare unequal unless their hash codes collide.
				int difRes = CollectionUtils.compare(rightItem.getDepth$ui_release(), leftItem.getDepth$ui_release());
				if (difRes == 0) {
					difRes = CollectionUtils.compare(leftItem.hashCode(), rightItem.hashCode());
				}
				
				return difRes;
			}
			case 6: {
				
				// Keys are parsed as integers, and a key that does not parse counts as 0. Example:
				// "2" sorts before "10", unlike string order, and "Extras" ties with "0".
				final Integer zero = 0;
				final Integer leftParsed = StringsKt.toIntOrNull((String) left);
				final Integer leftValue = leftParsed == null ? zero : leftParsed;
				final Integer rightParsed = StringsKt.toIntOrNull((String) right);
				
				return ComparisonUtils.compareValues(leftValue, rightParsed != null ? rightParsed : zero);
			}
			case 8: {
				
				final String title = (String) left;
				String keyRight = (String) right;
				// Both strings are null-checked before any character is read.
				title.getClass();
				keyRight.getClass();
				
				// Example: "TLS_AES_X" and "SSL_AES_X" compare equal, because indexes 0 to 3 are
				// skipped. After that the first differing char decides, and a string that is a
				// prefix of the other sorts first.
				int minLen = Math.min(title.length(), keyRight.length());
				
				// The first four characters are not compared
				for (int i = 4; i < minLen; ++i) {
					
					char charLeft = title.charAt(i);
					char charRight = keyRight.charAt(i);
					
					if (charLeft != charRight) {
						
						final int difChar = CollectionUtils.compare((int) charLeft, charRight);
						
						if (difChar < 0) {
							return -1;
						} else {
							return 1;
						}
					}
				}
				
				final int leftLength = title.length();
				final int rightLength = keyRight.length();
				
				if (leftLength == rightLength) {
					return 0;
				} else if (leftLength < rightLength) {
					return -1;
				} else {
					return 1;
				}
			}
			case 9: {
				
				final LayoutNode leftItem = (LayoutNode) left;
				final LayoutNode rightItem = (LayoutNode) right;
				// Same as mode 4, except that shallower nodes sort first.
				result = CollectionUtils.compare(leftItem.getDepth$ui_release(), rightItem.getDepth$ui_release());
				if (result == 0) {
					result = CollectionUtils.compare(leftItem.hashCode(), rightItem.hashCode());
				}
				
				return result;
			}
			case 10: {
				
				final Integer zero = 0;
				final String leftKey = (String) left;
				// Like mode 6, but each key is null-checked before it is parsed.
				leftKey.getClass();
				final Integer leftParsed = StringsKt.toIntOrNull(leftKey);
				final Integer leftValue = leftParsed == null ? zero : leftParsed;
				
				final String rightKey = (String) right;
				
				rightKey.getClass();
				final Integer rightParsed = StringsKt.toIntOrNull(rightKey);
				
				return ComparisonUtils.compareValues(leftValue, rightParsed != null ? rightParsed : zero);
			}
			case 12:
				// The larger playback position sorts first.
				return ComparisonUtils.compareValues(((PlaybackPosition) right).getPosition(), ((PlaybackPosition) left).getPosition());
			case 13: {
				
				// Quality rank: 4k/uhd = 2, fhd = 1, anything else = 0
				final String name = ((MediaItem) right).getName();
				// Example: left "Movie FHD" scores 1 and right "Movie 4K" scores 2;
				// compareValues(2, 1) is positive, so the 4K item sorts first. 4k and uhd are
				// checked before fhd, so a name with both still scores 2.
				int rightScore = 0;
				
				if (!StringUtils.contains(name, "4k", true) && !StringUtils.contains(name, "uhd", true)) {
					
					if (StringUtils.contains(name, "fhd", true)) {
						rightScore = 1;
					}
				} else {
					rightScore = 2;
				}
				
				final String name2 = ((MediaItem) left).getName();
				
				int leftScore = 0;
				if (!StringUtils.contains(name2, "4k", true) && !StringUtils.contains(name2, "uhd", true)) {
					
					if (StringUtils.contains(name2, "fhd", true)) {
						leftScore = 1;
					}
				} else {
					leftScore = topScore;
				}
				
				return ComparisonUtils.compareValues(rightScore, leftScore);
			}
			case 7:
				// Categories with more items sort first.
				return ComparisonUtils.compareValues(((ChannelCategory) right).items.size(), ((ChannelCategory) left).items.size());
			case 14:
				// The newest addedTs sorts first; mode 15 applies the same rule.
				return ComparisonUtils.compareValues(((MediaItem) right).getAddedTs(), ((MediaItem) left).getAddedTs());
			case 15:
				return ComparisonUtils.compareValues(((MediaItem) right).getAddedTs(), ((MediaItem) left).getAddedTs());
			case 16:
				// Rails with more items sort first.
				return ComparisonUtils.compareValues(((TabRail) right).getItems().size(), ((TabRail) left).getItems().size());
			case 17:
				// The pair with the larger Integer in its second slot sorts first.
				return ComparisonUtils.compareValues((Integer) ((Pair) right).getSecond(), (Integer) ((Pair) left).getSecond());
			case 18:
				// The higher rating sorts first.
				return ComparisonUtils.compareValues(((MediaItem) right).getRating(), ((MediaItem) left).getRating());
			case 19: {
				
				final FetcherServiceLoaderTarget rightKey = (FetcherServiceLoaderTarget) right;
				final FetcherServiceLoaderTarget leftKey = (FetcherServiceLoaderTarget) left;
				
				rightKey.getClass();
				leftKey.getClass();
				
				// Both ranks are the constant 2, so once the null checks pass, any two targets
				// compare equal.
				final Integer rightRank = 2;
				final Integer leftRank = 2;
				
				return ComparisonUtils.compareValues(rightRank, leftRank);
			}
			case 20: {
				right.getClass();
				throw new ClassCastException();
			}
			case 22: {
				final JsonObject rightObject = (JsonObject) right;
				final JsonObject leftObject = (JsonObject) left;
				
				// A missing "bitrate" counts as 0, as does a primitive that does not parse as a
				// long; a value that is not a primitive makes getJsonPrimitive throw. Example:
				// {"bitrate":128000} against {} compares 128000 with 0, so the first object sorts
				// ahead.
				JsonElement rightElement = (JsonElement) rightObject.get("bitrate");
				Long rightBitrate = null;
				if (rightElement != null) {
					rightBitrate = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(rightElement));
				}
				
				if (rightBitrate == null) {
					rightBitrate = 0L;
				}
				
				final JsonElement leftElement = (JsonElement) leftObject.get("bitrate");
				Long leftBitrate = null;
				if (leftElement != null) {
					leftBitrate = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(leftElement));
				}
				
				if (leftBitrate == null) {
					leftBitrate = 0L;
				}
				
				return ComparisonUtils.compareValues(rightBitrate, leftBitrate);
			}
			case 23: {
				final JsonObject rightObject = (JsonObject) right;
				final JsonObject leftObject = (JsonObject) left;
				
				// "height" gets the same defaults as bitrate in mode 22: missing or unparsable
				// reads as 0, and taller formats sort first.
				JsonElement rightElement = (JsonElement) rightObject.get("height");
				Integer rightHeight = 0;
				
				if (rightElement != null) {
					rightHeight = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(rightElement));
					if (rightHeight == null) {
						rightHeight = 0;
					}
				}
				
				JsonElement leftElement = (JsonElement) leftObject.get("height");
				
				Integer leftHeight = 0;
				if (leftElement != null) {
					leftHeight = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(leftElement));
					if (leftHeight == null) {
						leftHeight = 0;
					}
				}
				
				return ComparisonUtils.compareValues(rightHeight, leftHeight);
			}
			default:
				throw new IllegalArgumentException("SortComparator mode " + mode + " is not here yet");
		}
	}
	
	/**
	 * mode is not checked here, so an unsupported mode fails only when compare runs.
	 */
	public SortComparator(final int mode) {
		this.mode = mode;
	}

}
