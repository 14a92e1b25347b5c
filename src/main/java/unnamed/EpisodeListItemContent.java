package unnamed;

import androidx.compose.runtime.Composer;

import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.MediaItem;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * One row of the episode list (EpisodeRow): the season's episode at the lazy item's index, marked
 * watched when the profile's watched set holds it and resumable when it is the one in progress.
 * Choosing it hands the series' episodes, its place among them and where to start to onSelect.
 */
public final class EpisodeListItemContent implements Function4 {
    public final List episodes;
    public final MediaItem item;
    public final Episode current;
    public final boolean resumable;
    public final Set watchedIds;
    public final PlaybackPosition progress;
    public final Function3 onSelect;
    public final List queue;

    public EpisodeListItemContent(List episodes, MediaItem item, Episode current, boolean resumable, Set watchedIds, PlaybackPosition progress, Function3 onSelect, List queue) {
        this.episodes = episodes;
        this.item = item;
        this.current = current;
        this.resumable = resumable;
        this.watchedIds = watchedIds;
        this.progress = progress;
        this.onSelect = onSelect;
        this.queue = queue;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Episode episode = (Episode) episodes.get((Integer) index);
        boolean isCurrent = resumable && episode.equals(current);
        // The episode in progress starts where it stopped; the others from the start.
        long startMs = isCurrent && progress != null ? progress.getPosition() * 1000L : 0L;
        BackAction onClick = () -> onSelect.invoke(queue, queue.indexOf(episode), startMs);
        DetailsScreenKt.EpisodeRow(episode, watchedIds.contains(episode.getId()), isCurrent ? progress : null, onClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
