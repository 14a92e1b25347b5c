package unnamed;

/**
 * Kotlin's Pair under its decompiled name, with its two values as fields.
 */
public final class CategoryChip {
    public final Object first;
    public final Object second;

    public CategoryChip(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
