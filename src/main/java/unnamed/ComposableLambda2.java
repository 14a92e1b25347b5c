package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds twenty composable bodies in one class, and variant selects which one invoke runs. Each
 * body takes a scope, a Composer and a boxed change mask, and emits one piece of UI.
 * Here are the YouTube hub's: 1, 3 and 5 (skeletons), 4 and 8 (empty messages), 6 and 7 (the
 * search's headers); the others (update, saved and channel screens) wait in
 * src/pending/java/unnamed/ComposableLambda2.java.
 */
public final class ComposableLambda2 implements Function3 {
    /**
     * Fixed at construction. Values 0 to 19 pick a case; any other value, negative included, runs
     * the default body.
     */
    public final int variant;

    public ComposableLambda2(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object firstArg, final Object secondArg, final Object thirdArg) {
        // Every branch returns this same instance, the skipped path included.
        final Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 1: {
                final Composer composer2 = (Composer) secondArg;
                final int changes2 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-432076306, changes2, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-432076306.<anonymous> (YoutubeTvScreen.kt:666)");
                    }
                    // Loading skeleton with a null first argument. Variants 3, 5 and 9 make the
                    // identical call under their own trace keys.
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 3: {
                final Composer composer4 = (Composer) secondArg;
                final int changes4 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes4 & 0x11) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1817933691, changes4, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1817933691.<anonymous> (YoutubeTvScreen.kt:675)");
                    }
                    // Same call as variant 1; only the trace key and label differ.
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer4, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 4: {
                final Composer composer5 = (Composer) secondArg;
                final int changes5 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes5 & 0x11) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1920493774, changes5, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-1920493774.<anonymous> (YoutubeTvScreen.kt:679)");
                    }
                    // Same emptyBlock shape as variant 2, with a different message.
                    YoutubeTvScreenKt.emptyBlock("Busque e assista a um vídeo para personalizar este perfil.", composer5, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 5: {
                final Composer composer6 = (Composer) secondArg;
                final int changes6 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes6 & 0x11) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1945635716, changes6, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1945635716.<anonymous> (YoutubeTvScreen.kt:710)");
                    }
                    // Same skeleton call as variants 1, 3 and 9.
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer6, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 6: {
                final Composer composer7 = (Composer) secondArg;
                final int changes7 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes7 & 0x11) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2093430130, changes7, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$2093430130.<anonymous> (YoutubeTvScreen.kt:1044)");
                    }
                    // Unlike the plain label in variant 0, this passes the header text color,
                    // packInt(24) and the header style. Its masks therefore differ from variant
                    // 0's.
                    AppText.Text("Canais", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(24), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 199686, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 7: {
                final Composer composer8 = (Composer) secondArg;
                final int changes8 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes8 & 0x11) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1784430963, changes8, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-1784430963.<anonymous> (YoutubeTvScreen.kt:1057)");
                    }
                    // Same styling and masks as variant 6; only the text differs.
                    AppText.Text("Vídeos", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(24), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 199686, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 8: {
                final Composer composer9 = (Composer) secondArg;
                final int changes9 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes9 & 0x11) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2082849431, changes9, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-2082849431.<anonymous> (YoutubeTvScreen.kt:1069)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Nenhum resultado carregado para este filtro.", composer9, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default:
                throw new IllegalArgumentException("ComposableLambda2 variant " + this.variant + " is not here yet");
        }
    }
}
