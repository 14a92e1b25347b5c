/*
 * Places children in a row or column with a fixed gap, then aligns the whole group to the start.
 * arrangeHorizontally fills outPositions in one pass, shrinking gaps and clamping so no child
 * starts past totalSize minus its size. It then shifts every position when the group is shorter
 * than totalSize. arrangeVertically reuses it with left-to-right direction. Equality depends on
 * space alone.
 */
package unnamed;

public final class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float space;
    /**
     * Holds the same value as space and is returned by getSpacing.
     */
    public final float spacing;

    public SpacedAlignedArrangement(float space) {
        this.space = space;
        spacing = space;
    }

    @Override
    public final float getSpacing() {
        return spacing;
    }

    @Override
    public final void arrangeHorizontally(DensityScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Empty sizes leave outPositions untouched.
        if (sizes.length != 0) {
            int spacePx = density.roundToPx(space);
            int index = 0;
            int consumedSize;
            int lastSpace;
            if (layoutDirection == LayoutDirection.Rtl) {
                // In RTL the loop starts from the last child, so the first child ends up at the
                // far end.
                int position = sizes.length - 1;
                consumedSize = 0;
                lastSpace = 0;
                for (; -1 < position; position--) {
                    int size = sizes[position];
                    lastSpace = Math.min(spacePx, totalSize - (outPositions[position] = Math.min(consumedSize, totalSize - size)) - size);
                    consumedSize = outPositions[position] + size + lastSpace;
                }
            } else {
                consumedSize = 0;
                lastSpace = 0;
                int position = 0;
                for (int size : sizes) {
                    // Worked example, LTR, totalSize 100, sizes 30 and 30, spacePx 10. The first
                    // child gets 0 and a gap of 10, so consumed is 40. The second gets min(40, 70)
                    // = 40 and a gap of min(10, 30) = 10, so consumed is 80.
                    lastSpace = Math.min(spacePx, totalSize - (outPositions[position] = Math.min(consumedSize, totalSize - size)) - size);
                    consumedSize = outPositions[position] + size + lastSpace;
                    position++;
                }
            }
            // The trailing gap is dropped, so 80 - 10 = 70 is the group's size.
            int groupSize = consumedSize - lastSpace;
            if (groupSize < totalSize) {
                // Shift the whole group according to the start alignment resolved for the layout direction.
                int offset = Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F)) * ((totalSize - groupSize) / 2.0F));
                // Continuing the example, LTR gives (1 - 1) * 15 = 0, so nothing moves. RTL gives
                // 2 * 15 = 30, so the RTL positions 40 and 0 become 70 and 30, pushing the group
                // against the right edge.
                int count = outPositions.length;
                for (; index < count; index++) {
                    outPositions[index] += offset;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpacedAlignedArrangement) {
                SpacedAlignedArrangement other = (SpacedAlignedArrangement) obj;
                // Only space is compared, with DpUtil.areEqual deciding float equality.
                if (DpUtil.areEqual(space, other.space)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void arrangeVertically(int totalSize, MeasureDensity density, int[] sizes, int[] outPositions) {
        // Passing Ltr makes the alignment offset 0, so a vertical group starts at the top.
        arrangeHorizontally(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final int hashCode() {
        // Mixes the hash of space with the constant Alignments.start hash, so instances equal by
        // space hash alike.
        int hash = HashUtil.combine(Float.hashCode(space) * 31, 31, true);
        return Alignments.start.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + DpUtil.format(space) + ", " + Alignments.start + ")";
    }
}
