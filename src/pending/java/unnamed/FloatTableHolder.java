/*
 * Holds a shared float array, TABLE. The static initializer sets it to a new empty array after
 * sizing and marking a metadata long array for a zero-capacity table.
 */
package unnamed;

public abstract class FloatTableHolder {
    public static final float[] TABLE;
    static {
        float[] result;
        long[] zeroArray = HashTableSizing.EMPTY_METADATA;
        int maxElements = HashTableSizing.capacityFor(0);
        int allocSize =  (maxElements <= 0 ? 0 :
                                                Math.max(7, HashTableSizing.normalizeCapacity(maxElements)));
        int arraySize = (allocSize + 15) & (~7);
        if (allocSize != 0) {
            long[] data = new long[arraySize >> 3];
            ArrayUtils.fillMarkers(data);
            zeroArray = data;
        }
        long[] allocatedArray = zeroArray;
        int index =  allocSize >> 3;
        // Sets byte number allocSize of the long array to 255. With allocSize 7, index is 0 and
        // the shift is 56, which is the top byte of the first word.
        int bitOffset =  (allocSize & 7) << 3;
        long bitVal = (255L << bitOffset);
        allocatedArray[index] = ((~bitVal) &
                allocatedArray[index] | bitVal);
        result = new float[allocSize];
        TABLE = new float[0];
    }
}
