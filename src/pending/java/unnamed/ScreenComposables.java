package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Three composable bodies chosen by kind. 0 shows a catalog header from secondState, 1 shows a
 * labeled button, and any other value shows a playlist section built from firstState.
 */
public final class ScreenComposables implements ThreeArgFunction {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public ScreenComposables(MutableState firstState, MutableState secondState, int i) {
        this.kind = i;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int changedFlags;
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        switch (i) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                // getClass() serves as a null check, so a null scope throws NullPointerException
                // before anything is composed.
                layoutScope.getClass();
                // Skipping happens only when the flags have the 16 bit set and the 1 bit clear and
                // the composer allows it. Any other combination runs the body again.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(460641980, changedFlags, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:235)");
                    }
                    String text = (String) secondState.getValue();
                    // A null value is shown as an empty string instead of being passed on.
                    if (text == null) text = "";
                    boolean changed = composer.changed(firstState);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt when firstState changes or on first composition, so
                    // it never keeps a reference to an earlier state object.
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new ActionCallback(firstState, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UiHelpers.episodeCatalogState(text, (BackAction) rememberedValue, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                break;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                layoutScope.getClass();
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2067199539, changedFlags, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:192)");
                    }
                    ListHolder listHolder = (ListHolder) secondState.getValue();
                    String label = listHolder != null ? listHolder.label : null;
                    // The fixed label is used both when nothing is selected and when the selection
                    // has no label.
                    if (label == null) label = "Todas as categorias";
                    boolean changed = composer.changed(firstState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new ActionCallback(firstState, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UiHelpers2.labeledButton(0, (BackAction) rememberedValue, androidx.compose.foundation.layout.a.s(EmptyModifier.INSTANCE, 48.0f, 0.0f, 0.0f, 14.0f, 6), composer, label);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                break;
            }
            default: {
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                layoutScope.getClass();
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1684775555, changedFlags, -1, "com.fenravel.tv.ui.screens.YoutubeSaved.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2548)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Playlists", androidx.compose.foundation.layout.a.s(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 12.0f, 7), composer, 54, 0);
                    // Each branch opens its own replace group with a distinct key, so moving
                    // between empty and non-empty content does not reuse the other branch's slots.
                    if (((List) firstState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(-133357794);
                        YoutubeTvScreenKt.emptyBlock(composer, 6, "Crie uma playlist para organizar seus vídeos.");
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-133354720);
                        SpacedAlignedArrangement spacedAlignedArrangement = new SpacedAlignedArrangement(14.0f);
                        Object rememberedValue = composer.rememberedValue();
                        // This callback is created only on first composition, with no change key,
                        // unlike the remembered callbacks in the other branches.
                        if (rememberedValue == Composer.Companion_2.getEmpty()) {
                            rememberedValue = new PlaylistStateCallback(firstState, secondState, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        LazyListComposables.lazyList(null, null, null, spacedAlignedArrangement, null, null, false, (ChannelCallback) rememberedValue, composer, 100687872, 239);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                break;
            }
        }
        return unit;
    }
}
