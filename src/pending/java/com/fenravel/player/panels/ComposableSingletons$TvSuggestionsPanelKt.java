/*
 * Holds one Compose lambda for the suggestions panel, created once under key -776270587 from a
 * ComposableSingletonLambda and returned by getLambda$_776270587$player_core. invokeLambda runs
 * the same body directly with a string, modifier, suggestions state, composer and flags.
 */
package com.fenravel.player.panels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ComposableSingletonLambda;
import unnamed.ComposeModifier;
import unnamed.Function5;
import unnamed.SuggestionsState;
import unnamed.Unit;

public final class ComposableSingletons$TvSuggestionsPanelKt {
    public static final ComposableSingletons$TvSuggestionsPanelKt INSTANCE = new ComposableSingletons$TvSuggestionsPanelKt();
    /**
     * Set once when the class is initialised, so every caller gets the same instance.
     */
    private static Function5 _lambda$_776270587 = ComposableLambdaKt.composableLambdaInstance(-776270587, false, new ComposableSingletonLambda(1));

    public static Unit invokeLambda(String str, ComposeModifier modifier, SuggestionsState suggestionsState, Composer composer, int i) {
        return lambda__776270587$lambda$0(str, modifier, suggestionsState, composer, i);
    }

    private static final Unit lambda__776270587$lambda$0(String str, ComposeModifier modifier, SuggestionsState suggestionsState, Composer composer, int i) {
        // Skips the group when i & 1025 equals 1024 and the composer is skipping. Otherwise the
        // body only opens and closes a trace section and reads none of its other arguments.
        if ((i & 1025) == 1024 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-776270587, i, -1, "com.fenravel.player.panels.ComposableSingletons$TvSuggestionsPanelKt.lambda$-776270587.<anonymous> (TvSuggestionsPanel.kt:59)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function5 getLambda$_776270587$player_core() {
        return _lambda$_776270587;
    }
}
