package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ts.TsExtractor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * Stand-in for media3's HLS module (media3-exoplayer-hls), which no registry here serves; NOT that
 * module. ExoPlayer's DefaultMediaSourceFactory loads this Factory by name for an HLS item (the
 * app's m3u8 streams). It plays a live HLS stream of MPEG-TS segments: it follows a master
 * playlist to its first variant, starts three segments behind the live edge, reads the segments one
 * after another as one MPEG-TS stream (ExoPlayer's own TsExtractor and progressive source), and
 * reloads the media playlist for the segments that come later. A playlist or segment answered with
 * an error status fails playback at once (the module would retry it a few times first); other load
 * errors are retried as the app's policy says.
 */
public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource.Factory(
                    () -> new SegmentStream(dataSourceFactory.createDataSource()),
                    () -> new Extractor[] {new TsExtractor()})
                    .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy() {
                        @Override
                        public long getRetryDelayMsFor(LoadErrorInfo info) {
                            return info.exception instanceof HttpDataSource.InvalidResponseCodeException ? C.TIME_UNSET : super.getRetryDelayMsFor(info);
                        }
                    })
                    .createMediaSource(mediaItem);
        }
    }

    /** The segments of a live media playlist, read as one stream of unknown length. */
    private static final class SegmentStream implements DataSource {
        private final DataSource upstream;
        private final ArrayDeque<Uri> segments = new ArrayDeque<>();
        private Uri playlist;
        private long nextSequence = -1;
        private long targetDurationMs = 2000;
        private boolean ended;
        private boolean reading;

        SegmentStream(DataSource upstream) {
            this.upstream = upstream;
        }

        @Override
        public void addTransferListener(TransferListener listener) {
            upstream.addTransferListener(listener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            playlist = dataSpec.uri;
            load();
            return C.LENGTH_UNSET;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            while (true) {
                if (reading) {
                    int read = upstream.read(buffer, offset, length);
                    if (read != C.RESULT_END_OF_INPUT) return read;
                    upstream.close();
                    reading = false;
                }
                if (segments.isEmpty()) {
                    if (ended) return C.RESULT_END_OF_INPUT;
                    // A live playlist is reloaded about twice a target duration.
                    try {
                        Thread.sleep(targetDurationMs / 2);
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    load();
                    continue;
                }
                upstream.open(new DataSpec(segments.poll()));
                reading = true;
            }
        }

        /** Reads the playlist; a master playlist hands over to its first variant's. */
        private void load() throws IOException {
            String text;
            try {
                upstream.open(new DataSpec(playlist));
                text = new String(DataSourceUtil.readToEnd(upstream), StandardCharsets.UTF_8);
            } finally {
                upstream.close();
            }
            String[] lines = text.split("\n");
            long sequence = 0;
            java.util.List<Uri> listed = new java.util.ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.length) {
                    playlist = UriUtil.resolveToUri(playlist.toString(), lines[i + 1].trim());
                    load();
                    return;
                } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    sequence = Long.parseLong(line.substring(22));
                } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                    targetDurationMs = Long.parseLong(line.substring(22)) * 1000;
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    ended = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    listed.add(UriUtil.resolveToUri(playlist.toString(), line));
                }
            }
            // The first load starts three segments behind the live edge, as HLS players do.
            if (nextSequence < 0) nextSequence = Math.max(sequence, sequence + listed.size() - 3);
            for (int i = 0; i < listed.size(); i++) {
                if (sequence + i >= nextSequence) {
                    segments.add(listed.get(i));
                    nextSequence = sequence + i + 1;
                }
            }
        }

        @Override
        public Uri getUri() {
            return playlist;
        }

        @Override
        public void close() throws IOException {
            if (reading) upstream.close();
            reading = false;
        }
    }
}
