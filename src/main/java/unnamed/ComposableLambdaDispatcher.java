/*
 * Renders one fixed composable body per instance: the constructor stores switchIndex, and each
 * invoke call switches on it. invoke receives a scope, a Composer and an Integer of change flags
 * as plain Objects, and no case here reads the scope. Nearly every case follows the same sequence:
 * cast the composer and flags, skip the whole group when the flags and composer allow it, and
 * otherwise wrap a text label, an icon, a Box or an episode-catalog message in optional trace
 * calls before returning Unit.INSTANCE. No state is kept between calls beyond the final index, and
 * indices 10, 11 and 25 throw instead of rendering.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Runs the body of one of several composable lambdas, chosen by {@code switchIndex}.
 * Here are the button labels of the sign-in, renewal and offline screens (cases 0, 24 and 19), of
 * the account screen (cases 1 to 9), of the profile editor (cases 22 and 23) and of the details
 * screen (cases 12 to 16), the home screen's spacer and empty My List (17, 18) and the search
 * field's clear icon (26), the player's "Links" and related-videos labels (20, 21) and the labels
 * of a second form of the update screen (27, 28 and the default). The others wait
 * in src/pending/java/unnamed/ComposableLambdaDispatcher.java: 11 and 25 hand on to the decompiled
 * ComposableSingletons of the player's controls and quality panel, and 10 draws the billboard
 * through an ArtworkImage that no file declares.
 */
public final class ComposableLambdaDispatcher implements Function3 {
    /**
     * Set once by the constructor and never reassigned. invoke matches it against cases 0 to 28.
     * Any value without a case of its own, such as -1 or 29, reaches the default branch and draws
     * that branch's label.
     */
    public final int switchIndex;

    /**
     * Accepts any int without checking it. An index of 10, 11 or 25 is therefore rejected only
     * later, when invoke runs and throws.
     */
    public ComposableLambdaDispatcher(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    /**
     * Every rendering branch returns Unit.INSTANCE, whether its body ran or was skipped, so the
     * result does not tell a caller which path was taken. The arguments are cast inside each case
     * rather than once up front.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        // Only cases 17, 18 and 21 use modifier.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // No case falls through into the next, since each block ends in a return or, for 10, 11
        // and 25, a throw.
        switch (switchIndex) {
            case 0: {
                // A composerObj that is not a Composer throws ClassCastException here, before
                // anything is emitted.
                Composer composer = (Composer) composerObj;
                // Unboxing throws NullPointerException when changedObj is null, and the cast
                // throws ClassCastException for any other type.
                int changed = (Integer) changedObj;
                // Skipping needs both conditions: the bits kept by mask 0x11 must equal exactly
                // 16, and the composer must report getSkipping. For example, changed = 16 gives 16
                // & 17 = 16, so the group may be skipped, while changed = 17 gives 17 and changed
                // = 0 gives 0, so the label is emitted. Because && short-circuits, getSkipping is
                // not called at all when the masked value differs from 16.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    // Lets the composer keep what this group emitted last time instead of running
                    // the body again. Both trace calls are bypassed on this path too.
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is checked once before starting and again before ending, so no trace
                    // call is made when no trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and the source-location string label this lambda's trace
                        // section. Each case passes its own key, so each body shows up as a
                        // separate section in a trace.
                        ComposerKt.traceEventStart(1946142780, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccessGateScreenKt.lambda$1946142780.<anonymous> (AccessGateScreen.kt:131)");
                    }
                    // The plain label calls pass 6 and 131070 as their integer arguments. Calls
                    // that also pass TypeScale.buttonStyle use 196614 and 131038 instead. These
                    // integers change with the arguments that are supplied, so changing an
                    // argument means changing them too.
                    AppText.Text("Cancelar solicitação", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    // Closes the section under the same condition that opened it, which keeps
                    // starts and ends paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Reached on both the skipped path and the rendered path.
                return unit;
            }
            // Same skip, trace and return sequence as case 0. Only the label text and the trace
            // key and location differ.
            case 1: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-952551813, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-952551813.<anonymous> (AccountScreen.kt:124)");
                    }
                    // Every parameter other than the text and the composer is passed as null, 0,
                    // 0L or false.
                    AppText.Text("Trocar de perfil", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // The body has the same shape as case 1. The label and the trace key are the only
            // differences.
            case 2: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1845778332, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-1845778332.<anonymous> (AccountScreen.kt:129)");
                    }
                    AppText.Text("Gerenciar perfis", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Only the text differs from cases 1 and 2, so the integer arguments match theirs.
            case 3: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-469427012, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-469427012.<anonymous> (AccountScreen.kt:158)");
                    }
                    AppText.Text("Alterar PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Cases 4, 6 and 8 pass TypeScale.buttonStyle in this account group, while cases 5, 7
            // and 9 pass null as the style.
            case 4: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(480493860, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$480493860.<anonymous> (AccountScreen.kt:223)");
                    }
                    AppText.Text("Voltar", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Plain label, without the button style given to case 4.
            case 5: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1083268301, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$1083268301.<anonymous> (AccountScreen.kt:227)");
                    }
                    AppText.Text("Sair da conta", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Styled like case 4, so it shares that case's integer arguments 196614 and 131038.
            case 6: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-121358655, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-121358655.<anonymous> (AccountScreen.kt:348)");
                    }
                    AppText.Text("Confirmar", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same text as case 9. The two remain separate cases because their trace keys and
            // source locations differ.
            case 7: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1306663048, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-1306663048.<anonymous> (AccountScreen.kt:352)");
                    }
                    AppText.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same text, style and integers as case 22, but traced under a different key and
            // source location.
            case 8: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-506577794, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-506577794.<anonymous> (AccountScreen.kt:415)");
                    }
                    AppText.Text("Salvar", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-905675531, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$AccountScreenKt.lambda$-905675531.<anonymous> (AccountScreen.kt:419)");
                    }
                    AppText.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Emits one plain label with the default integer arguments 6, 0 and 131070.
            case 12: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(409400912, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$DetailsScreenKt.lambda$409400912.<anonymous> (DetailsScreen.kt:199)");
                    }
                    AppText.Text("Reiniciar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Emits two elements in order inside one group, the icon first and then the label. The
            // single skip check therefore covers both at once.
            case 13: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1043544697, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$DetailsScreenKt.lambda$-1043544697.<anonymous> (DetailsScreen.kt:216)");
                    }
                    // The icon is given a null description here, unlike case 26. AppIcons.close's
                    // value must be an ImageVector or the cast throws.
                    LibraryComposablesKt.icon((ImageVector) AppIcons.close.getValue(), null, null, 0L, composer, 48, 12);
                    // The leading spaces in the label separate it from the icon drawn just before.
                    AppText.Text("  Remover do histórico", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Hands its message to DetailsScreenKt.EpisodeCatalogState instead of a label call.
            // Cases 14 and 15 differ only in the message and the trace key.
            case 14: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-725021371, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$DetailsScreenKt.lambda$-725021371.<anonymous> (DetailsScreen.kt:232)");
                    }
                    // The message goes first and null second, and the same trailing 6 and 2 are
                    // passed in case 15.
                    DetailsScreenKt.EpisodeCatalogState("Carregando temporadas e episódios…", null, composer, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(583545917, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$DetailsScreenKt.lambda$583545917.<anonymous> (DetailsScreen.kt:238)");
                    }
                    DetailsScreenKt.EpisodeCatalogState("Nenhum episódio disponível para esta série.", null, composer, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same text as case 19, but without TypeScale.buttonStyle, so it keeps the plain
            // integer arguments.
            case 16: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-902662833, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$DetailsScreenKt.lambda$-902662833.<anonymous> (DetailsScreen.kt:477)");
                    }
                    AppText.Text("Tentar novamente", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Emits no text and no icon: an empty Box whose modifier comes from
            // LayoutModifiers.height called with the shared modifier and 64.0f.
            case 17: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(692046113, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$HomeScreenKt.lambda$692046113.<anonymous> (HomeScreen.kt:188)");
                    }
                    BoxKt.Box(LayoutModifiers.height(modifier, 64.0f), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Reads the color and font size into locals first, then supplies them together with a
            // padded modifier. With text, modifier, color and size all given, the integer
            // arguments become 3078 and 131056.
            case 18: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2010334193, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$HomeScreenKt.lambda$2010334193.<anonymous> (HomeScreen.kt:204)");
                    }
                    long color = PlaylistBackgroundColor.secondaryTextColor;
                    // TextUnitKt.getSp turns 15 into a 15 sp TextUnit, which is handled here as
                    // its long value.
                    long fontSize = TextUnitKt.getSp(15);
                    // The curly quotation marks around the list name are part of the string and
                    // are emitted exactly as written.
                    AppText.Text("Sua lista está vazia. Abra um título e use o botão “Minha Lista” para guardá-lo aqui.",
                            LayoutModifiers.paddingHv(modifier, 48.0f, 24.0f), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Uses the button-style integer arguments, as cases 4, 6 and 8 do.
            case 19: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1030443634, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$OfflineSessionScreenKt.lambda$1030443634.<anonymous> (OfflineSessionScreen.kt:72)");
                    }
                    AppText.Text("Tentar novamente", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // The only case that supplies color, font size and style together. Its integer
            // arguments 199686 and 131026 appear in no other case.
            case 20: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(922496388, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$PlayerScreenKt.lambda$922496388.<anonymous> (PlayerScreen.kt:1288)");
                    }
                    // The color comes from PlaylistBackgroundColor.linkColor and the size from
                    // UpdateScreenKt.packInt(17). Both reach AppText.Text as long values.
                    AppText.Text("Links", null, PlaylistBackgroundColor.linkColor, UpdateScreenKt.packInt(17), TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Same structure as case 18, with three differences. The size comes from
            // UpdateScreenKt.packInt(13) instead of TextUnitKt.getSp, the padding values are 8.0f
            // and 14.0f, and the first integer is 3126 where case 18 passes 3078.
            case 21: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1056615811, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$PlayerScreenKt.lambda$-1056615811.<anonymous> (PlayerScreen.kt:1768)");
                    }
                    long color = PlaylistBackgroundColor.secondaryTextColor;
                    long fontSize = UpdateScreenKt.packInt(13);
                    AppText.Text("Buscando sugestões relacionadas…", LayoutModifiers.paddingHv(modifier, 8.0f, 14.0f), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Shares its text, style and integers with case 8, but editing one of these bodies
            // leaves the other unchanged.
            case 22: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(149562538, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$ProfilesScreenKt.lambda$149562538.<anonymous> (ProfilesScreen.kt:257)");
                    }
                    AppText.Text("Salvar", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(178181281, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$ProfilesScreenKt.lambda$178181281.<anonymous> (ProfilesScreen.kt:261)");
                    }
                    AppText.Text("Trocar avatar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Plain label with the same call shape and integers as case 0.
            case 24: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1818232631, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$RenewalScreenKt.lambda$-1818232631.<anonymous> (RenewalScreen.kt:99)");
                    }
                    AppText.Text("Usar outra conta", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Emits the icon alone, with no label after it as there is in case 13.
            case 26: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1433384662, changed, -1,
                                "com.fenravel.tv.ui.components.ComposableSingletons$TvTextFieldKt.lambda$-1433384662.<anonymous> (TvTextField.kt:230)");
                    }
                    // Uses the same AppIcons.close as case 13 but with the description "Limpar
                    // busca", where case 13 passes null.
                    LibraryComposablesKt.icon((ImageVector) AppIcons.close.getValue(), "Limpar busca", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Indices 10, 11 and 25 throw IllegalArgumentException, with the index in its message,
            // before reading any argument. Nothing is emitted for them.
            case 10:
            case 11:
            case 25:
                throw new IllegalArgumentException("ComposableLambdaDispatcher case " + switchIndex + " is not here yet");
            // Case 27 and the default branch pass TypeScale.buttonStyle, and case 28 passes null.
            case 27: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2011839619, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$UpdateScreenKt.lambda$-2011839619.<anonymous> (UpdateScreen.kt:56)");
                    }
                    AppText.Text("Tentar de novo", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-511891916, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$UpdateScreenKt.lambda$-511891916.<anonymous> (UpdateScreen.kt:59)");
                    }
                    // Plain label between two styled ones, so it keeps 6 and 131070 as its integer
                    // arguments.
                    AppText.Text("Depois", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Catches every index without its own case, including negatives and anything above 28.
            // An unexpected index therefore renders this label rather than failing.
            default: {
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(386945053, changed, -1,
                                "com.fenravel.tv.ui.screens.ComposableSingletons$UpdateScreenKt.lambda$386945053.<anonymous> (UpdateScreen.kt:72)");
                    }
                    // Styled like case 27 and shares that case's integer arguments.
                    AppText.Text("Atualizar agora", null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
