/*
 * Builds a configured ExoPlayer. HTTP media is fetched through the shared media client with the
 * given user agent, wrapped by DefaultDataSource so that local, asset and content URIs also load.
 * Failed loads use a minimum loadable retry count of 6. The smallBuffers flag picks one of two
 * buffering profiles. Track selection, decoder fallback, noisy-audio handling and seek snapping
 * are the same in both cases.
 */
package unnamed;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public abstract class PlayerFactory {
    public static ExoPlayer createPlayer(Context context, String userAgent, boolean smallBuffers) {
        HttpClientHolder httpClientHolder;
        // Throws NullPointerException on a null context before anything is built.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        httpClientHolder = AppContainer.mediaClient;
        // The media client must be set before the first player is built. If it is missing,
        // throwUninitialized is called, and the following throw null ensures execution never
        // continues with a null client.
        if (httpClientHolder == null) {
            CollectionUtils.throwUninitialized("mediaClient");
            throw null;
        }
        OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(httpClientHolder).setUserAgent(userAgent);
        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy(6);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(applicationContext, dataSourceFactory)).setLoadErrorHandlingPolicy(errorPolicy);
        // Time thresholds take priority over the byte target, so the durations set below govern
        // buffering.
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(true);
        // smaller buffers and no back buffer, or larger buffers with a retained back buffer
        if (smallBuffers) {
            // The arguments are minimum buffer, maximum buffer, buffer needed to start, and buffer
            // needed to resume after a rebuffer, in milliseconds: here 15 s, 40 s, 1.5 s and 4 s.
            loadControlBuilder.setBufferDurationsMs(15000, 40000, 1500, 4000);
            loadControlBuilder.setBackBuffer(0, false);
        } else {
            loadControlBuilder.setBufferDurationsMs(30000, 120000, 2500, 5000);
            loadControlBuilder.setBackBuffer(30000, true);
        }
        DefaultLoadControl loadControl = loadControlBuilder.build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(applicationContext);
        trackSelector.setParameters(trackSelector.buildUponParameters().setForceHighestSupportedBitrate(false)
                .setAllowVideoMixedMimeTypeAdaptiveness(true).setAllowVideoNonSeamlessAdaptiveness(true));
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(applicationContext).setEnableDecoderFallback(true);
        return new ExoPlayer.Builder(applicationContext, renderersFactory).setMediaSourceFactory(mediaSourceFactory).setLoadControl(loadControl).setTrackSelector(trackSelector).setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(applicationContext)).setHandleAudioBecomingNoisy(true).setSeekParameters(SeekParameters.CLOSEST_SYNC).build();
    }
}
