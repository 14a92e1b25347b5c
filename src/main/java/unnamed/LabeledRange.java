/*
 * Immutable span from start to end that carries a label and a priority, each set once in a
 * constructor.
 */
package unnamed;

public final class LabeledRange {
    public final String label;
    public final int start;
    public final int end;
    public final int priority;

    /**
     * Without an explicit priority, the span gets -1.
     */
    public LabeledRange(String label, int start, int end) {
        this.label = label;
        this.start = start;
        this.end = end;
        priority = -1;
    }

    public LabeledRange(String label, int start, int end, int priority) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.priority = priority;
    }
}
