/*
 * Orders two objects by one of many rules picked with mode, which is set once in the constructor;
 * compare casts both arguments to the type that mode expects. The bounds modes sort ItemWrapper
 * rectangles, the focus and depth modes walk ItemInfo parents, and the other modes compare keys,
 * sizes, positions, dates, ratings, quality names and JSON fields. A mode without its own case,
 * such as 24, falls to the default branch and compares SortKey values in ascending order.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SortComparator implements Comparator {
	
	/**
	 * Each shared instance applies the mode in its initializer; ratingDescending, for example,
	 * uses mode 4.
	 */
	public static final SortComparator boundsAscending = new SortComparator(0);
	public static final SortComparator boundsDescending = new SortComparator(1);
	public static final SortComparator focusHierarchy = new SortComparator(3);
	public static final SortComparator focusOrder = new SortComparator(2);
	public static final SortComparator ratingDescending = new SortComparator(4);
	public final int mode;
	
	@Override
	public final int compare(Object left, Object right) {
		
		int topScore = 2;
		int result;
		
		switch (mode) {
			case 0: {
				final ItemWrapper itemWrapper = (ItemWrapper) left;
				final ItemWrapper itemWrapper2 = (ItemWrapper) right;
				final Bounds leftBounds = itemWrapper.getBounds();
				final Bounds rightBounds = itemWrapper2.getBounds();
				
				// Order by left edge, then by top, bottom and right.
				result = Float.compare(leftBounds.left, rightBounds.left);
				if (result == 0) {
					
					result = Float.compare(leftBounds.top, rightBounds.top);
					if (result == 0) {
						
						result = Float.compare(leftBounds.bottom, rightBounds.bottom);
						
						if (result == 0) {
							result = Float.compare(leftBounds.right, rightBounds.right);
						}
					}
				}
				
				return result;
			}
			case 1: {
				
				final ItemWrapper itemWrapper3 = (ItemWrapper) left;
				final ItemWrapper itemWrapper4 = (ItemWrapper) right;
				final Bounds leftBounds = itemWrapper3.getBounds();
				final Bounds rightBounds = itemWrapper4.getBounds();
				
				// Reversed horizontally: the larger right edge comes first and, at the last
				// tie-break, the larger left edge; top and bottom stay ascending.
				result = Float.compare(rightBounds.right, leftBounds.right);
				if (result == 0) {
					result = Float.compare(leftBounds.top, rightBounds.top);
					if (result == 0) {
						result = Float.compare(leftBounds.bottom, rightBounds.bottom);
						if (result == 0) {
							result = Float.compare(rightBounds.left, leftBounds.left);
						}
					}
				}
				
				return result;
			}
			case 2: {
				
				final CategoryChip categoryChip = (CategoryChip) left;
				final CategoryChip categoryChip2 = (CategoryChip) right;
				
				// Only the Bounds in each chip's first slot is read, by top and then by bottom.
				result = Float.compare(((Bounds) categoryChip.first).top, ((Bounds) categoryChip2.first).top);
				if (result == 0) {
					result = Float.compare(((Bounds) categoryChip.first).bottom, ((Bounds) categoryChip2.first).bottom);
				}
				
				return result;
			}
			case 3: {
				
				FocusTarget leftTarget = (FocusTarget) left;
				FocusTarget rightTarget = (FocusTarget) right;
				
				// Eligible targets sort ahead of ineligible ones, and two ineligible targets
				// compare equal.
				if (FocusUtils.isEligibleForFocus(leftTarget) == true && FocusUtils.isEligibleForFocus(rightTarget) == true) {
					
					ItemInfo leftNode = CollectionUtils.requireNode(leftTarget);
					ItemInfo rightNode = CollectionUtils.requireNode(rightTarget);
					
					if (CollectionUtils.areEqual(leftNode, rightNode)) {
						return 0;
					} else {
						
						// Paths from the root down to each node
						MutableVector leftPath = new MutableVector(new ItemInfo[16], 0);
						
						while (leftNode != null) {
							
							// Inserting at index 0 on each step up leaves the root at index 0.
							leftPath.add(0, leftNode);
							leftNode = leftNode.getParent();
						}
						
						final MutableVector rightPath = new MutableVector(new ItemInfo[16], 0);
						while (rightNode != null) {
							
							rightPath.add(0, rightNode);
							rightNode = rightNode.getParent();
						}
						
						// The first index where the root paths differ decides, by the order of
						// those two nodes. If one path is a prefix of the other, nothing differs
						// and the assertion below runs.
						final int lastIndex = Math.min(leftPath.getSize() - 1, rightPath.getSize() - 1);
						
						if (lastIndex >= 0) {
							int index = 0;
							
							while (true) {
								
								int next = index + 1;
								if (!CollectionUtils.areEqual(leftPath.getContent()[index], rightPath.getContent()[index])) {
									return CollectionUtils.compare(((ItemInfo) leftPath.getContent()[index]).getOrder(), ((ItemInfo) rightPath.getContent()[index]).getOrder());
								}
								
								if (index == lastIndex) {
									break;
								}
								
								index = next;
							}
						}
						
						ComposeAssert.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
					}
				} else if (FocusUtils.isEligibleForFocus(leftTarget)) {
					 return -1;
				} else if (FocusUtils.isEligibleForFocus(rightTarget) == true) {
					 return 1;
				}
				
				return 0;
			}
			case 4: {
				
				ItemInfo leftItem = (ItemInfo) left;
				ItemInfo rightItem = (ItemInfo) right;
				
				// Deeper items sort first, and ties fall back to hashCode.
				int difRes = CollectionUtils.compare(rightItem.depth, leftItem.depth);
				if (difRes == 0) {
					difRes = CollectionUtils.compare(leftItem.hashCode(), rightItem.hashCode());
				}
				
				return difRes;
			}
			case 5:
				// Ascending by key.
				return ComparisonUtils.compareValues(((SortableItem) left).key, ((SortableItem) right).key);
			case 6: {
				
				// Unparsable keys count as 0, so "9" sorts before "12" and "Extras" ties with "0".
				final Integer zero = 0;
				final Integer leftParsed = NumberParser.toIntOrNull((String) left);
				final Integer leftValue = leftParsed == null ? zero : leftParsed;
				final Integer rightParsed = NumberParser.toIntOrNull((String) right);
				
				return ComparisonUtils.compareValues(leftValue, rightParsed != null ? rightParsed : zero);
			}
			case 7:
				return ComparisonUtils.compareValues(((ChannelCategory) right).items.size(), ((ChannelCategory) left).items.size());
			case 8: {
				
				final String title = (String) left;
				String keyRight = (String) right;
				// Both strings are null-checked before the loop.
				title.getClass();
				keyRight.getClass();
				
				// The comparison starts at index 4. Example: "SSL_X" and "TLS_X" compare equal,
				// and after that point the shorter string of an equal prefix sorts first.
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
				
				final ItemInfo leftItem = (ItemInfo) left;
				final ItemInfo rightItem = (ItemInfo) right;
				// Shallower items sort first, and ties fall back to hashCode.
				result = CollectionUtils.compare(leftItem.depth, rightItem.depth);
				if (result == 0) {
					result = CollectionUtils.compare(leftItem.hashCode(), rightItem.hashCode());
				}
				
				return result;
			}
			case 10: {
				
				final Integer zero = 0;
				final String leftKey = (String) left;
				// Like mode 6, with explicit null checks.
				leftKey.getClass();
				final Integer leftParsed = NumberParser.toIntOrNull(leftKey);
				final Integer leftValue = leftParsed == null ? zero : leftParsed;
				
				final String rightKey = (String) right;
				
				rightKey.getClass();
				final Integer rightParsed = NumberParser.toIntOrNull(rightKey);
				
				return ComparisonUtils.compareValues(leftValue, rightParsed != null ? rightParsed : zero);
			}
			case 11: {
				final DecorationInfo di1 = (DecorationInfo) left;
				final DecorationInfo di2 = (DecorationInfo) right;
				final RecyclerView leftView = di1.recyclerView;
				
				int i = -1;
				
				// Entries with a recyclerView come before those without; when only one side has
				// none, that side sorts last.
				if ((leftView == null ? true : false) != (di2.recyclerView == null ? true : false)) {
					return leftView == null ? 1 : i;
				}
				
				// Next, immediate entries sort first.
				if ((di1.immediate != di2.immediate)) {
					return di1.immediate ? i : 1;
				}
				
				// Then higher velocity sorts first: di2.velocity - di1.velocity is positive when
				// the right entry is faster. Example: velocities 10 and 30 give 20, so the left
				// entry moves after the right one.
				i = di2.velocity - di1.velocity;
				if (i != 0) {
					return i;
				}
				
				// Last, the smaller distance sorts first; entries equal on all four checks give 0.
				i = di1.distance - di2.distance;
				if (i != 0) {
					return i;
				}
				
				return 0;
			}
			case 12:
				// The larger position sorts first.
				return ComparisonUtils.compareValues(((PlaybackPosition) right).position, ((PlaybackPosition) left).position);
			case 13: {
				
				// Quality rank: 4k/uhd = 2, fhd = 1, anything else = 0
				final String name = ((MediaItem) right).getName();
				// Scores are 2 for 4k or uhd, 1 for fhd and 0 otherwise. Right is passed first, so
				// the higher quality sorts ahead: "Show FHD" against "Show UHD" compares 2 with 1.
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
			case 14:
				// The newest addedTs sorts first; mode 15 is identical.
				return ComparisonUtils.compareValues(((MediaItem) right).getAddedTs(), ((MediaItem) left).getAddedTs());
			case 15:
				return ComparisonUtils.compareValues(((MediaItem) right).getAddedTs(), ((MediaItem) left).getAddedTs());
			case 16:
				// Holders with more items sort first.
				return ComparisonUtils.compareValues(((ListHolder) right).items.size(), ((ListHolder) left).items.size());
			case 17:
				// The chip with the larger Integer in its second slot sorts first.
				return ComparisonUtils.compareValues((Integer) ((CategoryChip) right).second, (Integer) ((CategoryChip) left).second);
			case 18:
				// The higher rating sorts first.
				return ComparisonUtils.compareValues(((MediaItem) right).getRating(), ((MediaItem) left).getRating());
			case 19: {
				
				final FocusKey rightKey = (FocusKey) right;
				final FocusKey leftKey = (FocusKey) left;
				
				rightKey.getClass();
				leftKey.getClass();
				
				// Both ranks are 2, so any two keys compare equal after the null checks.
				final Integer rightRank = 2;
				final Integer leftRank = 2;
				
				return ComparisonUtils.compareValues(rightRank, leftRank);
			}
			case 20: {
				right.getClass();
				throw new ClassCastException();
			}
			case 21:
				// The larger order sorts first.
				return ComparisonUtils.compareValues(((ChannelItem) right).order, ((ChannelItem) left).order);
			case 22: {
				final JsonObject rightObject = (JsonObject) right;
				final JsonObject leftObject = (JsonObject) left;
				
				// A missing or unparsable bitrate reads as 0, and the higher bitrate sorts first.
				JsonElement rightElement = (JsonElement) rightObject.get("bitrate");
				Long rightBitrate = null;
				if (rightElement != null) {
					rightBitrate = JsonNumberUtils.toLongOrNull(JsonNumberUtils.asPrimitive(rightElement));
				}
				
				if (rightBitrate == null) {
					rightBitrate = 0L;
				}
				
				final JsonElement leftElement = (JsonElement) leftObject.get("bitrate");
				Long leftBitrate = null;
				if (leftElement != null) {
					leftBitrate = JsonNumberUtils.toLongOrNull(JsonNumberUtils.asPrimitive(leftElement));
				}
				
				if (leftBitrate == null) {
					leftBitrate = 0L;
				}
				
				return ComparisonUtils.compareValues(rightBitrate, leftBitrate);
			}
			case 23: {
				final JsonObject rightObject = (JsonObject) right;
				final JsonObject leftObject = (JsonObject) left;
				
				// A missing or unparsable height reads as 0, and the taller format sorts first.
				JsonElement rightElement = (JsonElement) rightObject.get("height");
				Integer rightHeight = 0;
				
				if (rightElement != null) {
					rightHeight = JsonNumberUtils.toIntOrNull(JsonNumberUtils.asPrimitive(rightElement));
					if (rightHeight == null) {
						rightHeight = 0;
					}
				}
				
				JsonElement leftElement = (JsonElement) leftObject.get("height");
				
				Integer leftHeight = 0;
				if (leftElement != null) {
					leftHeight = JsonNumberUtils.toIntOrNull(JsonNumberUtils.asPrimitive(leftElement));
					if (leftHeight == null) {
						leftHeight = 0;
					}
				}
				
				return ComparisonUtils.compareValues(rightHeight, leftHeight);
			}
			default: {
				// Any mode not listed above ends here, so both arguments must be SortKeys.
				final SortKey rightKey = (SortKey) right;
				final SortKey leftKey = (SortKey) left;
				return ComparisonUtils.compareValues(leftKey.value, rightKey.value);
			}
		}
	}
	
	public SortComparator(final int mode) {
		this.mode = mode;
	}

}
