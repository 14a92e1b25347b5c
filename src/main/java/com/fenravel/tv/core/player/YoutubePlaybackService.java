/*
 * Runs a media session service around one ExoPlayer. onCreate builds the HTTP path from the shared
 * media client, a renderer factory with decoder fallback and a fixed buffer policy, then wraps the
 * player in the MediaSession handed to every controller. Removing the app's task or destroying the
 * service stops playback and clears the queue. onDestroy also releases the player and the session
 * and nulls the field.
 */
package com.fenravel.tv.core.player;

import android.content.Intent;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import unnamed.AppContainer;
import unnamed.CollectionUtils;
import unnamed.HttpClientHolder;

public final class YoutubePlaybackService extends MediaSessionService {

    public MediaSession session;

    @Override
    public void onCreate() {
        super.onCreate();

        // Feed ExoPlayer's OkHttp stack with the shared media HTTP client.
        HttpClientHolder mediaClient = AppContainer.mediaClient;
        // AppContainer.mediaClient must be set before the service starts; if it is still null,
        // onCreate ends in an exception and no player is built.
        if (mediaClient == null) {
            CollectionUtils.throwUninitialized("mediaClient");
            throw null;
        }
        OkHttpDataSource.Factory musicFactory = new OkHttpDataSource.Factory(mediaClient);
        // Every HTTP request made through this factory carries this fixed user-agent string
        // instead of OkHttp's default one.
        musicFactory.setUserAgent("com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)");
        // DefaultDataSource sends http and https URIs through the OkHttp factory and reads local
        // schemes such as file, asset or content itself.
        DefaultDataSource.Factory dataSource = new DefaultDataSource.Factory(this, musicFactory);

        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(dataSource);

        // With fallback on, if the preferred decoder fails to initialise, ExoPlayer tries a
        // lower-priority decoder for the format instead of failing playback.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(this)
                        .setEnableDecoderFallback(true);

        // Buffering: 15 s minimum, 60 s maximum, 2.5 s before playback starts, 5 s after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        15_000,
                        60_000,
                        2_500,
                        5_000
                ).build();

        ExoPlayer player = new ExoPlayer.Builder(this, renderersFactory)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        /**
         * Configura o player para lidar com o estado "barulhento".
         * Essencialmente, ele pausa o vídeo quando o usuário está usando fones de ouvido
         * e tira um deles (o que faria o som transbordar para os alto-falantes).
         */
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        // Decoded frames are scaled to the surface dimensions rather than cropped.
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        player.setHandleAudioBecomingNoisy(true);

        session = new MediaSession.Builder(this, player).build();
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // All controllers share this one session; the value is null before onCreate finishes and
        // after onDestroy.
        return session;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (session != null) {
            Player player = session.getPlayer();
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
        }
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        if (session != null) {
            Player player = session.getPlayer();
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
        }
        // The player is released before the session that wraps it.
        if (session != null) {
            session.getPlayer().release();
            session.release();
        }
        session = null;
        super.onDestroy();
    }
}
