/*
 * Dispatches on kind between three composable text renderers that take a text, a modifier, a
 * content slot, a composer and changed flags. Kind 0 draws the text with TextLabel and the default
 * style, and kinds 1 and 2 forward every argument to other composable singletons. Only kind 0
 * builds its own dirty flags, so it can skip when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.fenravel.player.chrome.tv.ComposableSingletons$YoutubeSmartTvChromeKt;
import com.fenravel.player.panels.ComposableSingletons$TvSuggestionsPanelKt;

public final class ComposableSingletonLambda implements PentaFunction {
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.PentaFunction
    public final Object invoke(Object textArg, Object modifierArg, Object slotArg, Object composerArg, Object changedArg) {
        int dirty;
        switch (this.kind) {
            case 0:
                String it = (String) textArg;
                ComposeModifier modifier = (ComposeModifier) modifierArg;
                ContentSlot contentSlot = (ContentSlot) slotArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Same scheme for each argument: the text uses bits 1–2 (4 different, 2 same), the
                // modifier bits 4–5 (32 or 16) and the slot bits 7–8 (256 or 128), each checked
                // only when the caller left those bits unset.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(it) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(modifier) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    dirty |= composer.changed(contentSlot) ? 256 : 128;
                }
                // Skipping needs all three same results plus bit 1024 from the caller. Example:
                // changed 1024 with nothing changed gives 1024|2|16|128 = 1170, so it skips;
                // changed 0 gives 146, so the label is drawn.
                if ((dirty & 1171) == 1170 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1931853425, dirty, -1, "com.fenravel.tv.ui.screens.ComposableSingletons$PlayerScreenKt.lambda$1931853425.<anonymous> (PlayerScreen.kt:1153)");
                    }
                    // The flags passed on move each argument's bits to its TextLabel position:
                    // text bits 1–3 stay, modifier bits 4–6 shift by 6 to 10–12, slot bits 7–9
                    // shift by 15 to 22–24, and 48 sets bits 4–5.
                    CollectionUtils.TextLabel(it, null, AppContainer.defaultStyle(), modifier, null, null, contentSlot, composer, (dirty & 14) | 48 | ((dirty << 6) & 7168) | ((dirty << 15) & 29360128), 0, 3952);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                return ComposableSingletons$TvSuggestionsPanelKt.content((String) textArg, (ComposeModifier) modifierArg, (ContentSlot) slotArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return ComposableSingletons$YoutubeSmartTvChromeKt.youtubeChromeContent((String) textArg, (ComposeModifier) modifierArg, (ContentSlot) slotArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
