/*
 * Three two-argument callbacks, picked by kind. Kind 0 is a playback progress listener: it takes a
 * position and a duration and stores watch progress through a HomeViewModel. Kind 1 is the
 * composable body of a share panel that shows a QR code for a YouTube video and a close button.
 * Any other kind compares two YouTube videos so that videos with progress order before videos
 * without it. What video and state hold depends on kind, and each branch casts them accordingly.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.ViewModelKt;

import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class YoutubeLambda implements Function2 {
    public final int kind;
    /**
     * Kind 0: a HomeViewModel; kind 1: a YoutubeVideo; otherwise: the first progress HashMap.
     */
    public final Object video;
    /**
     * Kind 0: a PlayRequest; kind 1: the MutableState behind the dialog; otherwise: the second
     * progress HashMap.
     */
    public final Object state;

    public YoutubeLambda(Object video, Object state, int kind) {
        this.kind = kind;
        this.video = video;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                HomeViewModel viewModel = (HomeViewModel) this.video;
                PlayRequest item = (PlayRequest) this.state;
                long position = (Long) first;
                long duration = (Long) second;
                Episode currentEpisode = item.currentEpisode;
                // A duration of zero or less is ignored, so no ratio is computed without a known
                // length.
                if (duration > 0L) {
                    PlayRequest active = viewModel.getPlayback();
                    // Progress is saved only when nothing is playing in the view model or the
                    // playing request has this item's id, so reports for a different playing title
                    // are dropped.
                    if (active == null || active.id == item.id) {
                        MediaKind type = item.kind;
                        // The cast to double avoids integer division. At 95% or more the item
                        // counts as finished: 5,700 of 6,000 gives 0.95 and finishes, while 5,690
                        // gives about 0.948 and is saved as ordinary progress.
                        if ((double) position / duration >= 0.95) {
                            MediaKind seriesType = MediaKind.SERIES;
                            if (type == seriesType && currentEpisode != null) {
                                viewModel.getRepository().markEpisodeWatched(item.id, currentEpisode);
                            }
                            List episodes = item.queue;
                            // getOrNull yields null when queueIndex + 1 is past the end of the
                            // queue, as on the last queued episode.
                            Episode nextEpisode = (Episode) ListUtils.getOrNull(item.queueIndex + 1, episodes);
                            MediaKind itemType = item.kind;
                            // For a series with a next episode, progress is reset to 0 of 0 on
                            // that episode, so resuming starts there. A series without a next
                            // episode stores the current episode as fully watched (duration of
                            // duration). Anything else is handed to a PlaybackTask launched in the
                            // view model scope.
                            if (itemType == seriesType && nextEpisode != null) {
                                viewModel.recordProgress(itemType, item.id, 0L, 0L, nextEpisode);
                            } else if (itemType == seriesType && currentEpisode != null) {
                                viewModel.recordProgress(itemType, item.id, duration, duration, currentEpisode);
                            } else {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackTask(viewModel, item, null, 8));
                            }
                        } else {
                            // Below 95%, the current position and duration are saved against the
                            // current episode, which can be null.
                            viewModel.recordProgress(type, item.id, position, duration, item.currentEpisode);
                        }
                    }
                }
                return unit;
            case 1:
                YoutubeVideo shared = (YoutubeVideo) this.video;
                MutableState dialogState = (MutableState) this.state;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Skips when changed & 3 equals 2 and the composer can skip. For example, 2 skips,
                // while 0 or 3 recompose.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039533880, changed, -1, "com.fenravel.tv.ui.screens.YoutubeTvPlayer.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2363)");
                    }
                    long background = PlaylistBackgroundColor.surfaceColor;
                    Shape shape = CornerShapes.getAllCorners(16.0f);
                    // The panel has a background color, a 16f corner shape and a padding of 28.
                    ComposeModifier panelModifier = LayoutModifiers.paddingHv(BackgroundModifiers.background(Modifier.Companion, background, shape), 28.0f, 28.0f);
                    Alignment.Horizontal alignment = ComposeAlignmentHolder.columnAlignment;
                    // The column stacks its children with 18f between them, using the shared
                    // column alignment.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(18.0f), alignment, composer, 54);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier modifier = AppUtils.withReplaceGroup(panelModifier, composer);
                    ComposeNodeFactory factory = ComposeNodeFactoryHolder.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Same node emission order as other layout nodes: start, create or reuse, set
                    // the measure policy, locals, key hash and modifier, then emit the children
                    // before endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    Function2 setKeyHash = ComposeNodeFactoryHolder.setKeyHash;
                    if (nodeComposer.getInserting() || !CollectionUtils.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, modifier, ComposeNodeFactoryHolder.setModifier);
                    AppText.Text("Compartilhar vídeo", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(25), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // The QR code encodes the YouTube watch URL built from the shared video's id.
                    KeyboardComposables.QrCode("https://www.youtube.com/watch?v=" + shared.getId(), composer, 0);
                    AppText.Text("Escaneie para abrir no celular", null, PlaylistBackgroundColor.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    // The dismiss callback is rebuilt only when dialogState changed or nothing was
                    // remembered yet, so the close button gets the same instance across
                    // recompositions.
                    boolean stateChanged = composer.changed(dialogState);
                    Object rememberedValue = composer.rememberedValue();
                    if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PlaylistDismissCallback(dialogState, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    YoutubeTvScreenKt.HubButton("Fechar", false, true, false, null, null, (BackAction) rememberedValue, composer, 390, 58);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                HashMap firstMap = (HashMap) this.video;
                HashMap secondMap = (HashMap) this.state;
                YoutubeVideo left = (YoutubeVideo) first;
                YoutubeVideo right = (YoutubeVideo) second;
                // Each video's progress is looked up through progressOf in both maps.
                float leftProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, left);
                float rightProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, right);
                int order = 1;
                // Returns 0 when both or neither video has progress, -1 when only the left one has
                // it and 1 when only the right one has it. For example, 0.4 against 0 gives -1,
                // which puts the video with progress first.
                if (leftProgress > 0.0f && rightProgress > 0.0f || leftProgress == 0.0f && rightProgress == 0.0f) {
                    order = 0;
                } else if (leftProgress > 0.0f) {
                    order = -1;
                }
                return order;
        }
    }
}
