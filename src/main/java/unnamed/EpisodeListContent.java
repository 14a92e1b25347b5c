/*
 * Builds the lazy list of episodes for the season that is currently selected. When invoked with a
 * LazyListScope, it reads the episode map and the selected season key from the two shared
 * MutableState fields and looks up that season's list. It then registers one item per episode,
 * keyed by episode id, with its content type taken from an ItemIdSelector over the same list. Each
 * item is drawn by an EpisodeListItemContent wrapped in a composable lambda, which gets the list
 * plus every other captured field.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.tv.data.model.Episode;
import com.fenravel.tv.data.model.MediaItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class EpisodeListContent implements ChannelCallback {
    public final MutableState episodesBySeason;
    public final MutableState selectedSeason;
    public final MediaItem mediaItem;
    public final Episode currentEpisode;
    public final boolean showAll;
    public final Set watchedIds;
    public final PlaybackPosition playbackPosition;
    public final Function3 onSelect;
    public final List callbacks;

    public EpisodeListContent(MutableState episodesBySeason, MutableState selectedSeason, MediaItem mediaItem, Episode currentEpisode,
            boolean showAll, Set watchedIds, PlaybackPosition playbackPosition, Function3 onSelect, List callbacks) {
        this.episodesBySeason = episodesBySeason;
        this.selectedSeason = selectedSeason;
        this.mediaItem = mediaItem;
        this.currentEpisode = currentEpisode;
        this.showAll = showAll;
        this.watchedIds = watchedIds;
        this.playbackPosition = playbackPosition;
        this.onSelect = onSelect;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope contentScope = (LazyListScope) obj;
        // A season key with no entry in the map gives null here. The next line turns that into an
        // empty list, so the list shows zero items instead of failing.
        List list = (List) ((Map) this.episodesBySeason.getValue()).get((String) this.selectedSeason.getValue());
        List list2 = list == null ? CollectionsKt.emptyList() : list;
        // An episode is keyed by its id.
        Function1 keyLambda = episode -> ((Episode) episode).getId();
        int size = list2.size();
        // Items are addressed by index, so the key for index i is the id of the episode at
        // position i. For example, index 2 gives the third episode's id. Lazy list keys must be
        // unique within the list, so each episode in a season needs a distinct id.
        Function1 keyProvider = index -> keyLambda.invoke(list2.get((Integer) index));
        ItemIdSelector contentTypeSelector = new ItemIdSelector(list2, 6);
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                new EpisodeListItemContent(list2, this.mediaItem, this.currentEpisode, this.showAll, this.watchedIds, this.playbackPosition, this.onSelect, this.callbacks));
        // The item count, key provider, content type selector and composable all read the same
        // list2, so they stay aligned index for index.
        contentScope.items(size, keyProvider, contentTypeSelector, (Function4) composableLambdaInstance);
        return Unit.INSTANCE;
    }
}
