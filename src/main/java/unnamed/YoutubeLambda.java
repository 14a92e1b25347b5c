package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0 is a playback progress callback, kind 1 is share-dialog content, and any other kind
 * compares two videos by progress. Kind 1 waits in src/pending/java/unnamed/YoutubeLambda.java for
 * the YouTube player screen.
 */
public final class YoutubeLambda implements Function2 {
    public final int kind;
    public final Object video;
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
                // Non-positive durations are ignored, which also keeps the ratio below from
                // dividing by zero.
                if (duration > 0L) {
                    PlayRequest active = viewModel.getPlayback();
                    // Progress is saved only when nothing is active or the active item is this
                    // one, so late callbacks cannot overwrite another item's progress.
                    if (active == null || active.id == item.id) {
                        MediaKind type = item.kind;
                        // At 95% or more the item counts as finished. For example, position 5700
                        // of duration 6000 gives exactly 0.95.
                        if ((double) position / duration >= 0.95) {
                            MediaKind seriesType = MediaKind.SERIES;
                            if (type == seriesType && currentEpisode != null) {
                                viewModel.getRepository().markEpisodeWatched(item.id, currentEpisode);
                            }
                            List episodes = item.queue;
                            Episode nextEpisode = (Episode) ListUtils.getOrNull(item.queueIndex + 1, episodes);
                            MediaKind itemType = item.kind;
                            // A finished series episode with a successor saves position 0 on the
                            // next episode, so resuming starts there.
                            if (itemType == seriesType && nextEpisode != null) {
                                viewModel.recordProgress(itemType, item.id, 0L, 0L, nextEpisode);
                            } else if (itemType == seriesType && currentEpisode != null) {
                                viewModel.recordProgress(itemType, item.id, duration, duration, currentEpisode);
                            } else {
                                // Non-series items, and series items without a current episode,
                                // are handed to a PlaybackTask in the view model scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackTask(viewModel, item, null, 8));
                            }
                        } else {
                            // Below the threshold, the raw position and duration are saved.
                            viewModel.recordProgress(type, item.id, position, duration, item.currentEpisode);
                        }
                    }
                }
                return unit;
            case 1:
                throw new IllegalArgumentException("YoutubeLambda kind " + this.kind + " is not here yet");
            default:
                HashMap firstMap = (HashMap) this.video;
                HashMap secondMap = (HashMap) this.state;
                YoutubeVideo left = (YoutubeVideo) first;
                YoutubeVideo right = (YoutubeVideo) second;
                // Started videos (progress > 0) sort before unstarted ones, and pairs within the
                // same group compare equal. For example, 0.3 against 0 gives -1.
                float leftProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, left);
                float rightProgress = YoutubeTvScreenKt.progressOf(firstMap, secondMap, right);
                int order = 1;
                if (leftProgress > 0.0f && rightProgress > 0.0f || leftProgress == 0.0f && rightProgress == 0.0f) {
                    order = 0;
                } else if (leftProgress > 0.0f) {
                    order = -1;
                }
                return order;
        }
    }
}
