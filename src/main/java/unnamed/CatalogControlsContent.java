/*
 * Draws one player-control pill inside a Compose row, with the pill picked by kind: channels, next
 * episode, episodes, schedule, subtitles with a version label, episodes again with another label,
 * or info. Each call reads the change flags and may skip the whole group. Otherwise it wraps the
 * shared focus requester and a PlayerKeyHandler into a modifier, then passes the icon, label,
 * modifier and the onEvent action to TvPlayerPill. Every kind reads the same fields, and only kind
 * 4 reads the play request.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Instances are immutable, and the constructor fixes the kind once, so one object draws the same
 * pill on every recomposition.
 */
public final class CatalogControlsContent implements Function3 {
    /**
     * Selects the switch branch: 0 to 5 pick specific pills, and any other value falls through to
     * the info pill.
     */
    public final int kind;
    public final FocusRequester focusRequester;
    /**
     * Given to TvPlayerPill as its action and never handed to the key handler.
     */
    public final BackAction onEvent;
    /**
     * Passed unchanged to each PlayerKeyHandler; this class never reads it itself.
     */
    public final List items;
    /**
     * Given to PlayerKeyHandler in two argument positions at once, so both of those handler slots
     * run the same action.
     */
    public final BackAction onSelect;
    /**
     * Read only by kind 4, whose label depends on its selectedAudio; every other kind ignores it.
     */
    public final PlayRequest movie;
    /**
     * Second focus requester for the key handler; the pill itself is attached only to
     * focusRequester.
     */
    public final FocusRequester backFocus;

    /**
     * Builds the audio-version pill with kind fixed at 4, so playRequest must be non-null or
     * reading selectedAudio throws when the pill is composed.
     */
    public CatalogControlsContent(PlayRequest playRequest, FocusRequester focusRequester, BackAction backAction, List items, BackAction onSelect, FocusRequester backFocus) {
        this.kind = 4;
        this.movie = playRequest;
        this.focusRequester = focusRequester;
        this.onEvent = backAction;
        this.items = items;
        this.onSelect = onSelect;
        this.backFocus = backFocus;
    }

    /**
     * Every branch returns the unit result. The scope must be a RowScope and the changed
     * argument an Integer, or the casts throw.
     */
    @Override // unnamed.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The kind and shared values are read once up front; each branch then repeats the same
        // cast, skip, trace and pill steps with its own icon and label.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every pill's modifier chain starts from the empty companion modifier.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0:
                RowScope layoutScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Calling getClass on a null scope throws NullPointerException, so a missing row
                // scope fails here before anything is drawn.
                layoutScope.getClass();
                // Skips only when the flags have the 16 bit set and the 1 bit clear and the
                // composer allows skipping. For example, flags 16 with skipping on return at once,
                // while 17 or 0 go on to draw.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // skipToGroupEnd keeps what the previous composition emitted, and returning
                    // before the trace start means no traceEventEnd is owed.
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Trace start and end are both guarded by isTraceInProgress, so each event that is
                // started is closed once the pill is emitted.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1168460996, intValue, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1790)");
                }
                // Kinds 0 to 3 each pair their own icon with a fixed label; only kind 4 builds its
                // label at runtime.
                ImageVector imageVector = PlayerIcons.channels;
                FocusRequester focusRequester = this.focusRequester;
                // The focus requester is applied first and the preview key handler wraps it, so
                // PlayerKeyHandler sees key events in the preview pass before the pill's ordinary
                // key handling.
                ComposeModifier modifier = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester), new PlayerKeyHandler(this.items, focusRequester, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction = this.onEvent;
                // Flags 48 mark the literal label as a static argument, so the pill need not
                // compare it; the other arguments are left for TvPlayerPill to compare.
                TvButtonsKt.TvPlayerPill(imageVector, "Canal", modifier, backAction, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 1:
                RowScope layoutScope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(484961195, intValue2, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1694)");
                }
                // Unlike the other icons, this one is read through getValue rather than as a plain
                // field.
                ImageVector imageVector2 = (ImageVector) PlayerIcons.nextEpisodeIcon.getValue();
                FocusRequester focusRequester2 = this.focusRequester;
                ComposeModifier modifier2 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester2), new PlayerKeyHandler(this.items, focusRequester2, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction2 = this.onEvent;
                TvButtonsKt.TvPlayerPill(imageVector2, "Próximo episódio", modifier2, backAction2, composer2, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 2:
                RowScope layoutScope3 = (RowScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                layoutScope3.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1258096246, intValue3, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1706)");
                }
                // Same icon as kind 5; the two pills differ only in label and trace key.
                ImageVector icon = PlayerIcons.episodes;
                FocusRequester focusRequester3 = this.focusRequester;
                ComposeModifier modifier3 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester3), new PlayerKeyHandler(this.items, focusRequester3, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction3 = this.onEvent;
                TvButtonsKt.TvPlayerPill(icon, "Episódios", modifier3, backAction3, composer3, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 3:
                RowScope layoutScope4 = (RowScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                layoutScope4.getClass();
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1293813609, intValue4, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1718)");
                }
                ImageVector imageVector3 = PlayerIcons.schedule;
                FocusRequester focusRequester4 = this.focusRequester;
                ComposeModifier modifier4 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester4), new PlayerKeyHandler(this.items, focusRequester4, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction4 = this.onEvent;
                TvButtonsKt.TvPlayerPill(imageVector3, "Programação", modifier4, backAction4, composer4, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 4:
                RowScope layoutScope5 = (RowScope) scopeArg;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                layoutScope5.getClass();
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2102666023, intValue5, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1746)");
                }
                ImageVector subtitleIcon = PlayerIcons.subtitles;
                PlayRequest playRequest = this.movie;
                // Only the exact text "subtitled" selects the subtitled wording; contentEquals
                // compares characters, so case and spacing must match.
                boolean contentEquals = "subtitled".contentEquals(playRequest.selectedAudio);
                // Example: selectedAudio "subtitled" gives "Versão: legendado", while "dubbed" or
                // any other text gives "Versão: dublado".
                String versionLabel = "Versão: ".concat(contentEquals ? "legendado" : "dublado");
                FocusRequester focusRequester5 = this.focusRequester;
                ComposeModifier modifier5 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester5), new PlayerKeyHandler(this.items, focusRequester5, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction5 = this.onEvent;
                // Flags 0 here, unlike the other kinds' 48, because this label is built at runtime
                // and must be compared by the pill.
                TvButtonsKt.TvPlayerPill(subtitleIcon, versionLabel, modifier5, backAction5, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 5:
                RowScope layoutScope6 = (RowScope) scopeArg;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                layoutScope6.getClass();
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(359608582, intValue6, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1757)");
                }
                ImageVector icon2 = PlayerIcons.episodes;
                FocusRequester focusRequester6 = this.focusRequester;
                ComposeModifier modifier6 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester6), new PlayerKeyHandler(this.items, focusRequester6, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction6 = this.onEvent;
                TvButtonsKt.TvPlayerPill(icon2, "Sugestões", modifier6, backAction6, composer6, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            // Any kind outside 0 to 5, negative values included, lands here and shows the info
            // pill.
            default:
                RowScope layoutScope7 = (RowScope) scopeArg;
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                layoutScope7.getClass();
                if ((intValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1383448859, intValue7, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1778)");
                }
                ImageVector infoIcon = PlayerIcons.info;
                FocusRequester focusRequester7 = this.focusRequester;
                ComposeModifier modifier7 = KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, focusRequester7), new PlayerKeyHandler(this.items, focusRequester7, this.onSelect, this.onSelect, PlayerScreenPartsKt.NoOpAction, this.backFocus));
                BackAction backAction7 = this.onEvent;
                TvButtonsKt.TvPlayerPill(infoIcon, "Descrição e comentários", modifier7, backAction7, composer7, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }

    /**
     * General constructor in which kind picks the pill; playRequest may be null only when kind is
     * not 4.
     */
    public CatalogControlsContent(FocusRequester focusRequester, BackAction backAction, List items, BackAction onSelect, PlayRequest playRequest, FocusRequester backFocus, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.onEvent = backAction;
        this.items = items;
        this.onSelect = onSelect;
        this.movie = playRequest;
        this.backFocus = backFocus;
    }
}
