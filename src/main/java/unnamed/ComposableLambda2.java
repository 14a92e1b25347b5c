/*
 * Dispatches one Compose lambda body per variant value through a single Function3. Every call of
 * invoke goes through the same frame: cast the scope and composer, unbox the change mask, skip
 * when the runtime allows it, otherwise wrap one emitting call in an optional trace event, then
 * return Unit. Bodies call four callees (AppText.Text, YoutubeHubSkeleton, emptyBlock and
 * sectionTitle), and several variants produce identical output that differs only in trace key. No
 * state is kept besides the final variant, so one instance can be invoked again on each
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds twenty composable bodies in one class, and variant selects which one invoke runs. Each
 * body takes a scope, a Composer and a boxed change mask, and emits one piece of UI.
 * 0 is a "Depois" button label of the update screen (UpdateScreen.kt's own buttons are its fuller
 * form); the others are the YouTube hub's: 1, 3 and 5 (skeletons), 4 and 8 (empty messages), 6 and
 * 7 (the search's headers), 2 (the saved list's empty message) and 9 to 20 (a channel page's
 * skeleton, headers and empty messages).
 */
public final class ComposableLambda2 implements Function3 {
    /**
     * Chosen once at construction and never changed; 0 to 19 each select their own case, while 20
     * and every other int, negative ones included, fall through to the default body.
     */
    public final int variant;

    /**
     * Accepts any int without checking it, so an out-of-range variant does not fail here but
     * renders the default body on each invoke.
     */
    public ComposableLambda2(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object firstArg, final Object secondArg, final Object thirdArg) {
        final Unit unit = Unit.INSTANCE;
        // Each case ends in its own return, so no body falls through into the next.
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer) secondArg;
                // Unboxed before the skip test because the mask drives both the skip decision and
                // the trace start.
                final int changes = (int) (Integer) thirdArg;
                ((RowScope) firstArg).getClass();
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer reports it
                // may skip: a mask of 16 gives 16 & 17 = 16 and can skip, while 17 gives 17 and 0
                // gives 0, so both always run the body. Even with 16 the body runs whenever
                // getSkipping returns false.
                if ((changes & 0x11) == 16 && composer.getSkipping()) {
                    // Jumps past this lambda's group so the UI emitted last time is kept as is and
                    // none of the calls below run.
                    composer.skipToGroupEnd();
                } else {
                    // The trace calls sit behind isTraceInProgress so the info string and event
                    // cost nothing when no trace is recording; start and end are each guarded by
                    // the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        // The int key identifies this lambda in the trace, the mask is passed
                        // through as its first dirty value, -1 fills the second mask slot, and the
                        // string names the Kotlin source position the body came from.
                        ComposerKt.traceEventStart(655074900, changes, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$UpdateScreenKt.lambda$655074900.<anonymous> (UpdateScreen.kt:75)");
                    }
                    // Only the text is given; the trailing 131070 is 0x1FFFE, bits 1 through 16
                    // set and bit 0 clear, and 6 is the changed flag passed for the literal first
                    // argument.
                    AppText.Text("Depois", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // From here on each body casts its first argument to LazyItemScope instead of
            // RowScope. The cast and getClass only check the type and reject null; the scope is
            // not otherwise used.
            case 1: {
                // Variant 1, like 3, 5 and 9, renders YoutubeHubSkeleton; the four differ only in
                // trace key and source position, so a trace can tell which call site asked for the
                // skeleton.
                final Composer composer2 = (Composer) secondArg;
                final int changes2 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-432076306, changes2, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-432076306.<anonymous> (YoutubeTvScreen.kt:666)");
                    }
                    // 0 is the changed flag, and the trailing 1 sets only bit 0 of the default
                    // mask, the bit that covers the first argument.
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Variant 2 shows the saved-list empty message through emptyBlock; its frame matches
            // variant 0's, only the scope cast and the callee differ.
            case 2: {
                final Composer composer3 = (Composer) secondArg;
                final int changes3 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1133925287, changes3, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1133925287.<anonymous> (YoutubeTvScreen.kt:2510)");
                    }
                    // The 6 passed with the literal is the same changed flag AppText.Text gets in
                    // variant 0, and every emptyBlock call in this class passes that same value.
                    YoutubeTvScreenKt.emptyBlock("Nenhum vídeo salvo neste perfil.", composer3, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same YoutubeHubSkeleton call as variant 1; only the trace key and source position
            // tell them apart.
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
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer4, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Variant 4 shows the message asking the user to search and watch a video to
            // personalize the profile, through the same emptyBlock call shape as variant 2.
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
                    YoutubeTvScreenKt.emptyBlock("Busque e assista a um vídeo para personalizar este perfil.", composer5, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Third of the four skeleton variants; its body is identical to variants 1, 3 and 9
            // apart from the trace data.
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
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer6, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Variants 6 and 7 draw their headers with AppText.Text directly rather than through
            // sectionTitle, at 24 sp with the primary text color and the title style.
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
                    // Unlike variant 0 this call passes a color, a 24 sp size from
                    // TextUnitKt.getSp and a style, and both mask arguments differ with it: 199686
                    // replaces 6, and 131026 is 131070 minus 44, so bits 2, 3 and 5 are clear as
                    // well as bit 0.
                    AppText.Text("Canais", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(24), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 199686, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Copy of variant 6 with another label; the styling lives in both calls, so a header
            // style change has to be made in each.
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
                    AppText.Text("Vídeos", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(24), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 199686, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Empty message shown through emptyBlock when, per its text, no result is loaded for
            // the current filter.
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
            // Fourth skeleton variant, identical in body to variants 1, 3 and 5.
            case 9: {
                final Composer composer10 = (Composer) secondArg;
                final int changes10 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes10 & 0x11) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1062802993, changes10, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-1062802993.<anonymous> (YoutubeTvScreen.kt:1335)");
                    }
                    YoutubeTvScreenKt.YoutubeHubSkeleton(null, composer10, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Message for a channel with no published content; its text differs from variants 15,
            // 17, 18 and the default, each of which names a different missing kind.
            case 10: {
                final Composer composer11 = (Composer) secondArg;
                final int changes11 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes11 & 0x11) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-33903182, changes11, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-33903182.<anonymous> (YoutubeTvScreen.kt:1366)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Este canal ainda não possui conteúdo publicado.", composer11, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Variants 11, 12, 13, 14, 16 and 19 call sectionTitle instead of AppText.Text, so
            // their look comes from that callee rather than from arguments passed here.
            case 11: {
                final Composer composer12 = (Composer) secondArg;
                final int changes12 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes12 & 0x11) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-663773262, changes12, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-663773262.<anonymous> (YoutubeTvScreen.kt:1370)");
                    }
                    // Here 6 is the changed flag for the literal title, and the trailing 2 sets
                    // only bit 1 of the default mask, the bit for the second argument, which is
                    // passed as null.
                    YoutubeTvScreenKt.sectionTitle("Vídeos mais recentes", null, composer12, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Playlists header; variant 16 emits the same title under its own trace key.
            case 12: {
                final Composer composer13 = (Composer) secondArg;
                final int changes13 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes13 & 0x11) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(569747561, changes13, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$569747561.<anonymous> (YoutubeTvScreen.kt:1383)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Playlists", null, composer13, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Variants 13 and 14 both emit a Shorts title and differ only in trace data, so
            // choosing either gives the same UI.
            case 13: {
                final Composer composer14 = (Composer) secondArg;
                final int changes14 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes14 & 0x11) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1664573994, changes14, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1664573994.<anonymous> (YoutubeTvScreen.kt:1396)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Shorts", null, composer14, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Second Shorts header, with output identical to variant 13.
            case 14: {
                final Composer composer15 = (Composer) secondArg;
                final int changes15 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes15 & 0x11) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1479690468, changes15, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-1479690468.<anonymous> (YoutubeTvScreen.kt:1409)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Shorts", null, composer15, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Empty message for a channel with no published Shorts.
            case 15: {
                final Composer composer16 = (Composer) secondArg;
                final int changes16 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes16 & 0x11) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2144917605, changes16, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-2144917605.<anonymous> (YoutubeTvScreen.kt:1414)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Este canal ainda não possui Shorts publicados.", composer16, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same Playlists title as variant 12.
            case 16: {
                final Composer composer17 = (Composer) secondArg;
                final int changes17 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes17 & 0x11) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-747515013, changes17, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-747515013.<anonymous> (YoutubeTvScreen.kt:1428)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Playlists", null, composer17, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Empty message for a channel with no public playlists.
            case 17: {
                final Composer composer18 = (Composer) secondArg;
                final int changes18 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes18 & 0x11) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1412742150, changes18, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-1412742150.<anonymous> (YoutubeTvScreen.kt:1433)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Este canal ainda não possui playlists públicas.", composer18, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Generic empty message for a channel tab with no content, unlike the per-kind
            // messages of variants 10, 15, 17 and the default.
            case 18: {
                final Composer composer19 = (Composer) secondArg;
                final int changes19 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes19 & 0x11) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-680566695, changes19, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$-680566695.<anonymous> (YoutubeTvScreen.kt:1453)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Este canal ainda não possui conteúdo nesta aba.", composer19, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Plain Videos section title, distinct from variant 11's most-recent-videos title and
            // from variant 7, which draws the same word through AppText.Text.
            case 19: {
                final Composer composer20 = (Composer) secondArg;
                final int changes20 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes20 & 0x11) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1372390076, changes20, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1372390076.<anonymous> (YoutubeTvScreen.kt:1468)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Vídeos", null, composer20, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Because default carries a real body, no branch rejects an unknown variant; each one
            // shows the no-public-videos message instead of throwing.
            default: {
                final Composer composer21 = (Composer) secondArg;
                final int changes21 = (int) (Integer) thirdArg;
                ((LazyItemScope) firstArg).getClass();
                if ((changes21 & 0x11) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1530432187, changes21, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$YoutubeTvScreenKt.lambda$1530432187.<anonymous> (YoutubeTvScreen.kt:1473)");
                    }
                    YoutubeTvScreenKt.emptyBlock("Este canal ainda não possui vídeos públicos disponíveis.", composer21, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
