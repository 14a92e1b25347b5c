/*
 * Encodes header lists into HPACK blocks written to sink, and keeps the encoder's dynamic table in
 * step with the one the decoder rebuilds. writeHeaders drives everything: it emits any pending
 * table-size update, then looks up each header in the static and dynamic tables, and falls back to
 * literals through writeString and writeInteger. Headers sent with incremental indexing go through
 * insert, which calls evict to stay within maxTableSize.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackWriter {
    public int dynamicTableSize;
    public int entryCount;
    /**
     * Entries fill from the end toward index 0, so the newest entry sits at headIndex + 1, the
     * oldest at the last slot, and headIndex is the next free slot.
     */
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    public int headIndex = 7;
    public int maxTableSize = 4096;
    /**
     * Holds the lowest size to announce before the current maximum; Integer.MAX_VALUE means there
     * is no smaller size to report.
     */
    public int smallestTableSize = Integer.MAX_VALUE;
    public boolean sizeUpdatePending;
    public final DataBuffer sink;

    public HpackWriter(DataBuffer buffer) {
        this.sink = buffer;
    }

    /**
     * Drops the oldest entries from the end until at least bytesToRecover bytes are freed, then
     * shifts the survivors to the end and nulls the vacated slots. Example: with length 8 and
     * entries at slots 5 to 7 sized 40, 50 and 60, evict(70) removes slots 7 and 6, moves slot 5
     * to 7, nulls slots 5 and 6, and moves headIndex from 4 to 6.
     */
    public final void evict(int bytesToRecover) {
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            int evictedCount = 0;
            int head;
            while (true) {
                head = this.headIndex;
                if (index < head || bytesToRecover <= 0) {
                    break;
                }
                bytesToRecover -= this.dynamicTable[index].size;
                int currentSize = this.dynamicTableSize;
                HeaderEntry headerEntry = this.dynamicTable[index];
                this.dynamicTableSize = currentSize - headerEntry.size;
                this.entryCount--;
                evictedCount++;
                index--;
            }
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            head++;
            System.arraycopy(headerEntryArr, head, headerEntryArr, head + evictedCount, this.entryCount);
            HeaderEntry[] headerEntryArr2 = this.dynamicTable;
            int start = this.headIndex + 1;
            Arrays.fill(headerEntryArr2, start, start + evictedCount, null);
            this.headIndex += evictedCount;
        }
    }

    public final void insert(HeaderEntry headerEntry) {
        int size = headerEntry.size;
        int maxSize = this.maxTableSize;
        // An entry larger than the whole table cannot fit, so the table is emptied and the entry
        // is not stored.
        if (size > maxSize) {
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            ArrayHelpers.clearRange(headerEntryArr, 0, headerEntryArr.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        evict((this.dynamicTableSize + size) - maxSize);
        int newCount = this.entryCount + 1;
        HeaderEntry[] headerEntryArr2 = this.dynamicTable;
        // When the array is full it doubles in size; old entries are copied into the upper half so
        // they stay at the end, and headIndex becomes the old length minus one.
        if (newCount > headerEntryArr2.length) {
            HeaderEntry[] headerEntryArr3 = new HeaderEntry[headerEntryArr2.length * 2];
            System.arraycopy(headerEntryArr2, 0, headerEntryArr3, headerEntryArr2.length, headerEntryArr2.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = headerEntryArr3;
        }
        int index = this.headIndex;
        this.headIndex = index - 1;
        this.dynamicTable[index] = headerEntry;
        this.entryCount++;
        this.dynamicTableSize += size;
    }

    public final void writeString(ByteSequence data) {
        int[] codes = HuffmanTables.codes;
        long bitCount = 0;
        for (int i = 0; i < data.size(); i++) {
            byte value = data.getByte(i);
            byte[] bytes = ByteUtils.BYTES;
            bitCount += HuffmanTables.lengths[value & 255];
        }
        // Huffman output is used only when it is strictly shorter. Bits are rounded up to whole
        // bytes, so 61 bits become 8 bytes and beat a 10-byte raw string; otherwise the raw bytes
        // are written with the high bit of the length clear.
        if (((int) ((bitCount + 7) >> 3)) >= data.size()) {
            writeInteger(data.size(), 127, 0);
            this.sink.write(data);
            return;
        }
        DataBuffer buffer = new DataBuffer();
        int pendingBits = 0;
        long accumulator = 0;
        for (int i = 0; i < data.size(); i++) {
            byte value = data.getByte(i);
            byte[] bytes = ByteUtils.BYTES;
            int code = codes[value & 255];
            byte length = HuffmanTables.lengths[value & 255];
            accumulator = (accumulator << length) | code;
            pendingBits += length;
            while (pendingBits >= 8) {
                pendingBits -= 8;
                buffer.writeByte((int) (accumulator >> pendingBits));
            }
        }
        // With 3 pending bits, the last code bits shift up by 5 and 0x1F fills the rest of the
        // byte.
        if (pendingBits > 0) {
            // pad the last byte with the high bits of the EOS symbol
            buffer.writeByte((int) ((accumulator << (8 - pendingBits)) | (255L >>> pendingBits)));
        }
        ByteSequence encoded = buffer.readByteString(buffer.size);
        writeInteger(encoded.size(), 127, 128);
        this.sink.write(encoded);
    }

    public final void writeHeaders(ArrayList arrayList) {
        // A pending size change is announced before any header: first the smallest size, if it
        // dropped below the current maximum, and then the current maximum.
        if (this.sizeUpdatePending) {
            int smallest = this.smallestTableSize;
            if (smallest < this.maxTableSize) {
                writeInteger(smallest, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.smallestTableSize = Integer.MAX_VALUE;
            writeInteger(this.maxTableSize, 31, 32);
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry headerEntry = (HeaderEntry) arrayList.get(i);
            ByteSequence name = headerEntry.name.toAsciiLowercase();
            ByteSequence value = headerEntry.value;
            Integer staticIndex = (Integer) StaticTable.nameToIndex.get(name);
            int headerIndex;
            int headerNameIndex;
            if (staticIndex != null) {
                headerNameIndex = staticIndex.intValue() + 1;
                headerIndex = -1;
                // Indices 2 to 7 form pairs of static entries that share a name but differ in
                // value, so the value is checked against this entry and the next one to allow a
                // full index.
                if (2 <= headerNameIndex && headerNameIndex < 8) {
                    if (Checks.equal(StaticTable.entries[headerNameIndex - 1].value, value)) {
                        headerIndex = headerNameIndex;
                    } else if (Checks.equal(StaticTable.entries[headerNameIndex].value, value)) {
                        headerIndex = headerNameIndex + 1;
                    }
                }
            } else {
                headerIndex = -1;
                headerNameIndex = -1;
            }
            if (headerIndex == -1) {
                int tableIndex = this.headIndex + 1;
                int length = this.dynamicTable.length;
                while (true) {
                    if (tableIndex >= length) {
                        break;
                    }
                    HeaderEntry headerEntry2 = this.dynamicTable[tableIndex];
                    if (Checks.equal(headerEntry2.name, name)) {
                        HeaderEntry headerEntry3 = this.dynamicTable[tableIndex];
                        if (Checks.equal(headerEntry3.value, value)) {
                            // Dynamic indices continue after the static table, newest first, so
                            // the entry at headIndex + 1 gets the static length + 1.
                            headerIndex = StaticTable.entries.length + (tableIndex - this.headIndex);
                            break;
                        } else if (headerNameIndex == -1) {
                            // A static name match is kept; otherwise the newest dynamic entry with
                            // a matching name is used.
                            headerNameIndex = StaticTable.entries.length + (tableIndex - this.headIndex);
                        }
                    }
                    tableIndex++;
                }
            }
            if (headerIndex != -1) {
                writeInteger(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // 0x40 with index 0 starts a literal with incremental indexing and a literal name,
                // so the header is also added to the dynamic table.
                this.sink.writeByte(64);
                writeString(name);
                writeString(value);
                insert(headerEntry);
            } else {
                ByteSequence prefix = HeaderEntry.PREFIX;
                // Names starting with PREFIX, except TARGET_AUTHORITY, are sent as literals
                // without indexing (4-bit prefix) and never enter the dynamic table. All other
                // names are indexed by name and inserted.
                if (!name.regionMatches(0, prefix, prefix.size()) || Checks.equal(HeaderEntry.TARGET_AUTHORITY, name)) {
                    writeInteger(headerNameIndex, 63, 64);
                    writeString(value);
                    insert(headerEntry);
                } else {
                    writeInteger(headerNameIndex, 15, 0);
                    writeString(value);
                }
            }
        }
    }

    /**
     * Writes value with an N-bit prefix, where prefixMask is 2^N - 1 and bits holds the flag bits
     * above it. Example: 1337 with mask 31 writes 31, then 154 (26 | 0x80), then 10.
     */
    public final void writeInteger(int value, int prefixMask, int bits) {
        DataBuffer buffer;
        if (value < prefixMask) {
            this.sink.writeByte(bits | value);
            return;
        }
        this.sink.writeByte(bits | prefixMask);
        int remaining = value - prefixMask;
        while (true) {
            buffer = this.sink;
            if (remaining < 128) {
                break;
            }
            buffer.writeByte((remaining & 0x7f) | 128);
            remaining >>>= 7;
        }
        buffer.writeByte(remaining);
    }
}
