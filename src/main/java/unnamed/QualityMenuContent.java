/*
 * Draws the player's quality pill on a TV control bar. It builds a text label from the chosen
 * quality and the quality currently playing, attaches $focusRequester and a PlayerKeyHandler as a
 * preview key listener, and passes $onDismiss as the pill's action argument. The key handler
 * receives the quality list, both focus requesters and $onSelect, so key input on the pill is
 * processed there.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class QualityMenuContent implements Function3 {
    public final FocusRequester $focusRequester;
    public final BackAction $onDismiss;
    public final Integer $selectedQuality;
    public final int $playingQuality;
    public final List $qualities;
    public final BackAction $onSelect;
    public final PlayRequest $playRequest;
    public final FocusRequester $focusRequesterNext;

    public QualityMenuContent(FocusRequester focusRequester, BackAction onDismiss, Integer selectedQuality, int playingQuality, List qualities, BackAction onSelect, PlayRequest playRequest, FocusRequester focusRequesterNext) {
        this.$focusRequester = focusRequester;
        this.$onDismiss = onDismiss;
        this.$selectedQuality = selectedQuality;
        this.$playingQuality = playingQuality;
        this.$qualities = qualities;
        this.$onSelect = onSelect;
        this.$playRequest = playRequest;
        this.$focusRequesterNext = focusRequesterNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is never read, and the third carries the change flags.
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // The body is skipped only when the flags masked with 17 equal 16 (bit 16 set, bit 1
        // clear) and the composer allows skipping.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-449243832, iIntValue, -1, "com.fenravel.tv.ui.screens.CatalogSmartTvControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1730)");
            }
            ImageVector icon = PlayerIcons.quality;
            StringBuilder sbM = new StringBuilder("Qualidade: ");
            // Selected 720 and playing 1080 give Qualidade: manual 720p, em reprodução 1080p. Null
            // and 0 give Qualidade: automática, because a non-positive playing quality adds
            // nothing.
            Integer num = this.$selectedQuality;
            sbM.append(num != null ? "manual " + num.intValue() + "p" : "autom\u00e1tica");
            int i = this.$playingQuality;
            if (i > 0) {
                sbM.append(", em reprodu\u00e7\u00e3o " + i + "p");
            }
            String string = sbM.toString();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            FocusRequester requester = this.$focusRequester;
            // $onSelect fills two handler slots and NoOpAction a third, and $focusRequesterNext is
            // handed to the handler as well.
            TvButtonsKt.TvPlayerPill(icon, string, KeyModifiers.onPreviewKeyEvent(KeyModifiers.focusRequester(modifierCompanion, requester), new PlayerKeyHandler(this.$qualities, requester, this.$onSelect, this.$onSelect, PlayerScreenPartsKt.NoOpAction, this.$focusRequesterNext)), this.$onDismiss, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
