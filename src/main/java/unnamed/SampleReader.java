/*
 * Declares four sample-access operations, each working with a FormatHolder and returning an int
 * whose meaning the implementation defines.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

public interface SampleReader {
    int countAvailable(FormatHolder formatHolder);

    int readSample(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer);

    int readSampleMetadata(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer);

    int skipSamples(FormatHolder formatHolder);
}
