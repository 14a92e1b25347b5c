/*
 * Composable row-slot body for one player-control button, called with a RowScope, a Composer and
 * Compose's changed flags. Variant 0 draws a TvPlayerButton that shows the pause icon and "Pausar"
 * when $compact is true, and the play icon and "Reproduzir" otherwise. Any other variant draws a
 * TvPlayerPill that switches between the saved icon with "Salvo" and the save icon with "Salvar".
 * Both attach the same focus requester and a PlayerKeyHandler on preview key events, and a click
 * runs $onPlayPause.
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

public final class PlayerControlsContent implements Function3 {
    /**
     * True selects the pause icon and label in variant 0, and the saved icon and label in the
     * other variant.
     */
    public final boolean $compact;
    public final BackAction $onPlayPause;
    public final FocusRequester $playPauseFocusRequester;
    public final FocusRequester $playPauseInitialFocusRequester;
    public final PlayRequest $playPauseModifiers;

    /**
     * mode becomes variant; the onBack argument fills $onBack, which the key handler receives in
     * two argument positions.
     */
    public PlayerControlsContent(boolean z, FocusRequester focusRequester, BackAction bridgeFunction, List list, BackAction onBack, PlayRequest playRequest, FocusRequester focusRequester2, int mode) {
        this.variant = mode;
        this.$compact = z;
        this.$playPauseFocusRequester = focusRequester;
        this.$onPlayPause = bridgeFunction;
        this.$keyActions = list;
        this.$onBack = onBack;
        this.$playPauseModifiers = playRequest;
        this.$playPauseInitialFocusRequester = focusRequester2;
    }

    public final List $keyActions;
    public final BackAction $onBack;
    public final int variant;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                RowScope layoutScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                layoutScope.getClass();
                // Renders unless the masked changed bits equal 16 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Trace events are emitted only while a trace is running, and start and end
                    // stay paired around the button call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1111334845, intValue, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1662)");
                    }
                    // PlayerKeyHandler gets the key actions, this button's focus requester,
                    // $onBack twice, a no-op action and the initial focus requester.
                    TvButtonsKt.TvPlayerButton(this.$compact ? (ImageVector) PlayerIcons.pauseIcon.getValue() : PlayerIcons.play, this.$compact ? "Pausar" : "Reproduzir", KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(ModifierCompanion.INSTANCE, this.$playPauseFocusRequester), new PlayerKeyHandler(this.$keyActions, this.$playPauseFocusRequester, this.$onBack, this.$onBack, PlayerScreenPartsKt.NoOpAction, this.$playPauseInitialFocusRequester)), true, this.$onPlayPause, composer, 3072, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                RowScope layoutScope2 = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                layoutScope2.getClass();
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-574596445, intValue2, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1802)");
                    }
                    // Key handling matches variant 0, so both buttons respond to keys the same
                    // way; only the widget, icons and labels differ.
                    TvButtonsKt.TvPlayerPill(this.$compact ? PlayerIcons.saved : PlayerIcons.save, this.$compact ? "Salvo" : "Salvar", KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(ModifierCompanion.INSTANCE, this.$playPauseFocusRequester), new PlayerKeyHandler(this.$keyActions, this.$playPauseFocusRequester, this.$onBack, this.$onBack, PlayerScreenPartsKt.NoOpAction, this.$playPauseInitialFocusRequester)), this.$onPlayPause, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
