/*
 * Compose content lambda that takes a layout scope, a Composer and changed flags; kind picks one
 * of three bodies, and all three share the same two state holders. Each body first skips when the
 * flags report no change and the composer allows skipping. Otherwise it opens a trace section if
 * tracing is on, reads the states, remembers a callback in the composer and emits its composables,
 * then closes the trace. Remembering keeps the same callback instance across recompositions
 * instead of allocating one on each pass.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three composable bodies chosen by kind. Kind 0 is the details screen's message when its episodes
 * fail to load, with a retry, kind 1 the home screen's category button, and any other value the
 * YouTube library's playlists section, built from firstState.
 */
public final class ScreenComposables implements Function3 {
    public final int kind;
    /**
     * Kinds 0 and 1 hand it to a remembered ActionCallback; the default body reads it as a
     * non-null List to choose between a hint and a row.
     */
    public final MutableState firstState;
    /**
     * Read as a nullable String by kind 0 and as a nullable TabRail by kind 1; the default body
     * passes it on to the row's item callback.
     */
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
        Unit unit = Unit.INSTANCE;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        switch (i) {
            case 0: {
                Object layoutScope = scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                layoutScope.getClass();
                // The flags must equal 16 under mask 17, and the composer must also report
                // skipping, for the previous output to be kept with no work done.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(460641980, changedFlags, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:235)");
                    }
                    String text = (String) secondState.getValue();
                    // A null message becomes an empty string before it reaches the episode catalog
                    // view.
                    if (text == null) text = "";
                    // The retry callback is rebuilt only when firstState changed for this composer
                    // or nothing is remembered yet; otherwise the stored instance is reused.
                    boolean changed = composer.changed(firstState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionCallback(firstState, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    DetailsScreenKt.EpisodeCatalogState(text, (BackAction) rememberedValue, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                break;
            }
            case 1: {
                Object layoutScope = scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                layoutScope.getClass();
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2067199539, changedFlags, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:192)");
                    }
                    TabRail listHolder = (TabRail) secondState.getValue();
                    // With no selected TabRail, or a TabRail whose title is null, the button shows
                    // the fixed default label instead.
                    String label = listHolder != null ? listHolder.getTitle() : null;
                    if (label == null) label = "Todas as categorias";
                    // Uses the same remember pattern as kind 0, keyed on firstState, with callback
                    // kind 8.
                    boolean changed = composer.changed(firstState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionCallback(firstState, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    HomeScreenKt.PillButton(label, (BackAction) rememberedValue, LayoutModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 48.0f, 0.0f, 0.0f, 14.0f, 6), composer, 0);
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                }
                break;
            }
            default: {
                Object layoutScope = scopeArg;
                Composer composer = (Composer) composerArg;
                changedFlags = (Integer) flagsArg;
                layoutScope.getClass();
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1684775555, changedFlags, -1, "com.fenravel.tv.ui.screens.YoutubeSaved.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2548)");
                    }
                    YoutubeTvScreenKt.sectionTitle("Playlists", LayoutModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 12.0f, 7), composer, 54, 0);
                    // An empty list shows only a hint text under the section title; any other list
                    // is laid out as a horizontal lazy row.
                    if (((List) firstState.getValue()).isEmpty()) {
                        // The two branches use distinct replace-group keys, so the composer
                        // replaces the group when the list switches between empty and non-empty.
                        composer.startReplaceGroup(-133357794);
                        YoutubeTvScreenKt.emptyBlock("Crie uma playlist para organizar seus vídeos.", composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-133354720);
                        SpacedArrangement spacedAlignedArrangement = new SpacedArrangement(14.0f);
                        Object rememberedValue = composer.rememberedValue();
                        // Unlike the other bodies, no change key is checked here: the row callback
                        // is created once and afterwards reads both states itself.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PlaylistStateCallback(firstState, secondState, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        LazyDslKt.LazyRow(null, null, null, false, spacedAlignedArrangement, null, null, false, (ChannelCallback) rememberedValue, composer, 100687872, 239);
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
