package unnamed;

import kotlin.comparisons.ComparisonsKt;

// Kotlin's comparison helpers under the name their callers use.
public abstract class ComparisonUtils {
    /**
     * Natural order with null first, as kotlin.comparisons.compareValues.
     */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
