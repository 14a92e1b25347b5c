package unnamed;

public interface HorizontalArrangement {
    /**
     * Arrangements without gaps keep the default spacing of 0.
     */
    default float getSpacing() {
        return 0.0f;
    }

    /**
     * Fills outPositions for children with the given sizes inside a total of size, following
     * direction.
     */
    void arrange(DensityScope dp, int size, int[] sizes, LayoutDirection2 direction, int[] outPositions);
}
