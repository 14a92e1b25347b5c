package unnamed;

/**
 * Reads fill the given holder and buffer and report the result as an int.
 */
public interface SampleReader {
    int countAvailable(FormatHolder formatHolder);

    int readSample(FormatHolder formatHolder, LayoutDirection2 decoderInputBuffer);

    int readSampleMetadata(FormatHolder formatHolder, LayoutDirection2 decoderInputBuffer);

    int skipSamples(FormatHolder formatHolder);
}
