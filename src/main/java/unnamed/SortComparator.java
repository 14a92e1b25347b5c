package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * The app's own sort rules on titles and rows: quality (4k/uhd before fhd before the rest), added
 * date, row size and rating, all highest first, ranked pairs by their count, highest first, season
 * keys as numbers, and channel categories by size. Only these modes (7, 10, 13, 15, 16, 17 and 18)
 * are here yet; the others (focus, GapWorker, channel number and stream orders) wait in
 * src/pending/java/unnamed/SortComparator.java for the classes they compare.
 */
public final class SortComparator implements Comparator {
	public final int mode;
	
	@Override
	public final int compare(Object left, Object right) {
		
		// topScore is the mode 13 rank for names containing "4k" or "uhd".
		int topScore = 2;
		
		switch (mode) {
			case 13: {
				
				// Quality rank: 4k/uhd = 2, fhd = 1, anything else = 0
				final String name = ((MediaItem) right).getName();
				int rightScore = 0;
				
				// "4k" and "uhd" are checked before "fhd", so a name containing both "uhd" and
				// "fhd" ranks 2.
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
				
				// Higher quality ranks come first.
				return ComparisonUtils.compareValues(rightScore, leftScore);
			}
			case 10: {
				
				final Integer zero = 0;
				final String leftKey = (String) left;
				leftKey.getClass();
				final Integer leftParsed = StringsKt.toIntOrNull(leftKey);
				final Integer leftValue = leftParsed == null ? zero : leftParsed;
				
				final String rightKey = (String) right;
				
				rightKey.getClass();
				final Integer rightParsed = StringsKt.toIntOrNull(rightKey);
				
				return ComparisonUtils.compareValues(leftValue, rightParsed != null ? rightParsed : zero);
			}
			case 7:
				// Arguments are swapped here, so categories with more items come first.
				return ComparisonUtils.compareValues(((ChannelCategory) right).items.size(), ((ChannelCategory) left).items.size());
			case 15:
				return ComparisonUtils.compareValues(((MediaItem) right).getAddedTs(), ((MediaItem) left).getAddedTs());
			case 16:
				return ComparisonUtils.compareValues(((TabRail) right).getItems().size(), ((TabRail) left).getItems().size());
			case 17:
				return ComparisonUtils.compareValues((Integer) ((Pair) right).getSecond(), (Integer) ((Pair) left).getSecond());
			case 18:
				return ComparisonUtils.compareValues(((MediaItem) right).getRating(), ((MediaItem) left).getRating());
			default:
				throw new IllegalArgumentException("SortComparator mode " + mode + " is not here yet");
		}
	}
	
	public SortComparator(final int mode) {
		this.mode = mode;
	}

}
