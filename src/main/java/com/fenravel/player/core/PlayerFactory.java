/*
 * Assembles a configured Media3 ExoPlayer from a PlayerConfig. Each build call makes new
 * data-source, load-control, track-selector and renderer components, while the bandwidth meter is
 * Media3's process-wide singleton shared by every player. Every component gets the application
 * context rather than the context object held in the config. The caller owns the returned player
 * and must release it.
 */
package com.fenravel.player.core;

import android.content.Context;

import androidx.media3.datasource.DataSource;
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

import okhttp3.OkHttpClient;

public final class PlayerFactory {
    public static final int $stable = 0;
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    private PlayerFactory() {
    }

    public final ExoPlayer build(PlayerConfig config) {
        // Throws NullPointerException on a null config before any component is built.
        config.getClass();
        Context applicationContext = config.getContext().getApplicationContext();
        PlayerBufferConfig buffer = config.getResolvedBuffer$fenravel_app();
        OkHttpClient okHttpClient = config.getOkHttpClient();
        // The config's user agent is set only on the OkHttp path; without a client the default
        // factory is used as it is.
        DataSource.Factory upstreamFactory = okHttpClient != null ? new OkHttpDataSource.Factory(okHttpClient).setUserAgent(config.getUserAgent()) : null;
        if (upstreamFactory == null) {
            upstreamFactory = new DefaultDataSource.Factory(applicationContext);
        }
        // The outer DefaultDataSource.Factory serves local schemes such as file, asset and content
        // URIs itself and sends network URIs to the upstream factory; the error policy uses a
        // retry count of six.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(applicationContext, upstreamFactory)).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(6));
        mediaSourceFactory.getClass();
        // Media3 rejects values where min exceeds max or a playback threshold exceeds min, so a
        // bad PlayerBufferConfig fails here; time thresholds win over byte-size limits.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(true).setBufferDurationsMs(buffer.getMinBufferMs(), buffer.getMaxBufferMs(), buffer.getBufferForPlaybackMs(), buffer.getBufferForPlaybackAfterRebufferMs()).setBackBuffer(buffer.getBackBufferMs(), buffer.getRetainBackBufferFromKeyframe()).build();
        loadControl.getClass();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(applicationContext);
        defaultTrackSelector.setParameters(defaultTrackSelector.buildUponParameters().setForceHighestSupportedBitrate(false).setAllowVideoMixedMimeTypeAdaptiveness(true).setAllowVideoNonSeamlessAdaptiveness(true));
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(applicationContext).setEnableDecoderFallback(true);
        renderersFactory.getClass();
        // Seeks snap to the nearest sync frame, and playback pauses when audio output becomes
        // noisy, such as when headphones are unplugged.
        ExoPlayer player = new ExoPlayer.Builder(applicationContext, renderersFactory).setMediaSourceFactory(mediaSourceFactory).setLoadControl(loadControl).setTrackSelector(defaultTrackSelector).setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(applicationContext)).setHandleAudioBecomingNoisy(true).setSeekParameters(SeekParameters.CLOSEST_SYNC).build();
        return player;
    }
}
