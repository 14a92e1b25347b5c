/*
 * One callback type whose behaviour is chosen by kind, reading its two captured objects, target
 * and arg, as different types per branch; every branch returns UnitValue.INSTANCE. A kind that
 * does not fit the captured objects fails with ClassCastException at the first cast.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fenravel.tv.data.model.MediaItem;

import kotlinx.serialization.KSerializer;

public final class DismissHandler implements ChannelCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DismissHandler(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue result = UnitValue.INSTANCE;

        switch (this.kind) {
            case 0: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.target;
                DelayedRunnable scrollRunnable = (DelayedRunnable) this.arg;
                Throwable error = (Throwable) value;
                // The incoming error is ignored; only the pending scroll runnable is removed from
                // the handler.
                dispatcher.handler.removeCallbacks(scrollRunnable);
                return result;
            }

            case 1: {
                String route = (String) this.target;
                MutableState homeTrigger = (MutableState) this.arg;
                MediaItem item = (MediaItem) value;
                // The item is stored only when the captured route is exactly live; any other route
                // leaves the state unchanged.
                if (ObjectChecks.areEqual(route, "live")) {
                    homeTrigger.setValue(item);
                }
                return result;
            }

            case 2: {
                PlayerView playerView = (PlayerView) value;
                PlayerViewBinder onViewAvailable = (PlayerViewBinder) this.target;
                ExoPlayer exoPlayer = (ExoPlayer) this.arg;
                // Binds the captured player to the view once the view is supplied.
                onViewAvailable.bind(exoPlayer, playerView);
                return result;
            }

            case 3: {
                PlayerListener listener = (PlayerListener) value;
                FocusHandle nextPlaying = (FocusHandle) this.target;
                FocusHandle similar = (FocusHandle) this.arg;
                // Target is passed to onEnter and arg to onExit, in that order.
                listener.onEnter(nextPlaying);
                listener.onExit(similar);
                return result;
            }

            case 4: {
                DescriptorBuilder SerializablePair = (DescriptorBuilder) value;
                KSerializer keySerializer = (KSerializer) this.target;
                KSerializer valueSerializer = (KSerializer) this.arg;
                // Builds a two-element descriptor whose elements, named key and value, come in
                // that order from the two captured serializers.
                DescriptorBuilder.addElement(SerializablePair, "key", keySerializer.getDescriptor());
                DescriptorBuilder.addElement(SerializablePair, "value", valueSerializer.getDescriptor());
                return result;
            }

            case 5: {
                MediaItem selected = (MediaItem) value;
                SnapshotStateList content = (SnapshotStateList) this.target;
                HomeViewModel viewModel = (HomeViewModel) this.arg;
                // Clears the list, then sets episode and category before switching the route to
                // live, so the new route meets the pending values already in place.
                content.clear();
                Long episodeId = selected.getId();
                MutableState mutableState = viewModel.pendingEpisode;
                mutableState.setValue(episodeId);
                String rawCategory = selected.getCategoryId();
                // A blank category is stored as __all.
                String category = StringUtils.isBlank(rawCategory) ? "__all" : rawCategory;
                viewModel.pendingCategory.setValue(category);
                viewModel.currentRoute.setValue("live");
                return result;
            }

            default: {
                Boolean enabled = (Boolean) value;
                boolean isEnabled = enabled;
                HomeViewModel viewModel = (HomeViewModel) this.target;
                MutableState youtubeTvFiltered = (MutableState) this.arg;
                youtubeTvFiltered.setValue(enabled);
                ContentRepository contentRepository = viewModel.repository;
                // The flag is saved as the text true or false under the key from youtubePrefsKey,
                // after the state has been updated.
                contentRepository.prefs.putString(contentRepository.youtubePrefsKey(), String.valueOf(isEnabled));
                return result;
            }
        }
    }
}
