/*
 * Holds one composable lambda that takes a video id, an l91 value and a YoutubeChromeState. It is
 * built once at class load with key -898932693, and the getter returns that same instance. Its
 * body emits nothing except optional trace events.
 */
package com.fenravel.player.chrome.tv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposableSingletonLambda;
import unnamed.YoutubeChromeState;
import unnamed.hk2;
import unnamed.l91;
import unnamed.sk0;

public final class ComposableSingletons$YoutubeSmartTvChromeKt {
    public static final ComposableSingletons$YoutubeSmartTvChromeKt INSTANCE = new ComposableSingletons$YoutubeSmartTvChromeKt();

    private static sk0 lambda_898932693 = ComposableLambdaKt.composableLambdaInstance(-898932693, false, new ComposableSingletonLambda(2));

    public static hk2 emptyChromeContent(String videoId, l91 modifier, YoutubeChromeState state, Composer composer, int i) {
        return lambda__898932693$lambda$0(videoId, modifier, state, composer, i);
    }

    private static final hk2 lambda__898932693$lambda$0(String videoId, l91 modifier, YoutubeChromeState state, Composer composer, int i) {
        // A null video id, l91 value or state throws NullPointerException before any composition
        // work.
        videoId.getClass();
        modifier.getClass();
        state.getClass();
        // When the changed-flag bits in i equal 1024 and the composer can skip, the group is
        // skipped instead.
        if ((i & 1025) != 1024 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-898932693, i, -1, "com.fenravel.player.chrome.tv.ComposableSingletons$YoutubeSmartTvChromeKt.lambda$-898932693.<anonymous> (YoutubeSmartTvChrome.kt:117)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return hk2.a;
    }

    public final sk0 getLambda$_898932693$player_core() {
        return lambda_898932693;
    }
}
