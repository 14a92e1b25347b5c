/*
 * Holds one composable lambda, created once when the class loads with key -848824630 and tracking
 * off, and hands out that same instance through the getter. Its body passes the fixed message
 * "Buscando sugestões relacionadas…" and PlayerColors' secondary text colour to qe2.a.
 */
package com.fenravel.player.chrome.tv;

import androidx.compose.foundation.layout.a;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.player.theme.PlayerColors;

import unnamed.ComposableLambdaDispatcher;
import unnamed.c11;
import unnamed.hk2;
import unnamed.i91;
import unnamed.mb2;
import unnamed.qe2;
import unnamed.qk0;

public final class ComposableSingletons$CatalogSmartTvControlsKt {
    public static final ComposableSingletons$CatalogSmartTvControlsKt INSTANCE = new ComposableSingletons$CatalogSmartTvControlsKt();

    private static qk0 lambda_848824630 = ComposableLambdaKt.composableLambdaInstance(-848824630, false, new ComposableLambdaDispatcher(11));

    public static hk2 relatedSuggestionsLoading(c11 TvControlSurface, Composer composer, int i) {
        return lambda__848824630$lambda$0(TvControlSurface, composer, i);
    }

    private static final hk2 lambda__848824630$lambda$0(c11 TvControlSurface, Composer composer, int i) {
        TvControlSurface.getClass();
        // The body runs unless the changed-flag bits in i equal 16 and the composer allows
        // skipping, in which case the group is skipped. Trace events bracket the work only while a
        // trace is in progress.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-848824630, i, -1, "com.fenravel.player.chrome.tv.ComposableSingletons$CatalogSmartTvControlsKt.lambda$-848824630.<anonymous> (CatalogSmartTvControls.kt:286)");
            }
            qe2.a("Buscando sugestões relacionadas…", a.p(i91.b, 8.0f, 14.0f), PlayerColors.INSTANCE.getTextSecondary_0d7_KjU(), mb2.i(13), null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return hk2.a;
    }

    public final qk0 getLambda$_848824630$player_core() {
        return lambda_848824630;
    }
}
