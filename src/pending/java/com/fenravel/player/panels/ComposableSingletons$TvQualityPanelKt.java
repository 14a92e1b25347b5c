/*
 * Holds one Compose lambda for the quality panel, created once under key -79013751 and returned by
 * getLambda$_79013751$player_core. Its body writes "Obtendo a resolução selecionada…" in the
 * PlayerColors secondary text colour, wrapped in optional trace events, and returns Unit.
 * invokeLambda calls the same body directly.
 */
package com.fenravel.player.panels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.player.theme.PlayerColors;

import unnamed.ComposableLambdaDispatcher;
import unnamed.Function3;
import unnamed.LayoutScope;
import unnamed.TextHelpers;
import unnamed.Unit;
import unnamed.UpdateScreenKt;

public final class ComposableSingletons$TvQualityPanelKt {
    public static final ComposableSingletons$TvQualityPanelKt INSTANCE = new ComposableSingletons$TvQualityPanelKt();
    private static Function3 _lambda$_79013751 = ComposableLambdaKt.composableLambdaInstance(-79013751, false, new ComposableLambdaDispatcher(25));

    public static Unit invokeLambda(LayoutScope Box, Composer composer, int i) {
        return lambda__79013751$lambda$0(Box, composer, i);
    }

    private static final Unit lambda__79013751$lambda$0(LayoutScope Box, Composer composer, int i) {
        // When i & 17 equals 16 and the composer reports skipping, the group is skipped and no
        // text is emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by isTraceInProgress, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-79013751, i, -1, "com.fenravel.player.panels.ComposableSingletons$TvQualityPanelKt.lambda$-79013751.<anonymous> (TvQualityPanel.kt:110)");
            }
            TextHelpers.text("Obtendo a resolução selecionada…", null, PlayerColors.INSTANCE.getTextSecondary_0d7_KjU(), UpdateScreenKt.packInt(13), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_79013751$player_core() {
        return _lambda$_79013751;
    }
}
