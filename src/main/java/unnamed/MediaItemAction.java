/*
 * Runs one of a small set of home-screen actions for a single media item against a HomeViewModel.
 * Without a state, invoke selects the item for kinds 0 and 1 and launches DownloadAction in the
 * view model's scope for any other kind. With a state, invokeForMenu uses its own numbering: kinds
 * 0 and 2 select, kind 1 removes, and any other kind launches the same DownloadAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.fenravel.tv.data.model.MediaItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A no-argument callback bound to one item. The kind fixed at construction picks the action. Built
 * with a state (an item menu's open item), kind 1 takes the channel out of the recent ones instead
 * of selecting it, and every branch ends by setting state to null.
 */
public final class MediaItemAction implements BackAction {
    public final HomeViewModel viewModel;
    public final MediaItem item;
    public final int kind;
    /**
     * Null for instances from the three-argument constructor; a non-null value sends invoke to
     * invokeForMenu.
     */
    public final MutableState state;

    public MediaItemAction(HomeViewModel homeViewModel, MediaItem mediaItem, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.item = mediaItem;
        this.state = null;
    }

    public MediaItemAction(HomeViewModel viewModel, MediaItem item, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.state != null) {
            return invokeForMenu();
        }
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MediaItem mediaItem = this.item;
        HomeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.selectItem(mediaItem);
                return unit;
            case 1:
                viewModel.selectItem(mediaItem);
                return unit;
            default:
                viewModel.getClass();
                // The launch returns at once, and the download work runs later in viewModelScope,
                // so it is cancelled along with the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadAction(viewModel, mediaItem, null, 3));
                return unit;
        }
    }

    private Object invokeForMenu() {
        Unit unit = Unit.INSTANCE;
        int type = this.kind;
        MutableState state = this.state;
        MediaItem item = this.item;
        HomeViewModel viewModel = this.viewModel;

        switch (type) {
            case 0:
                viewModel.selectItem(item);
                state.setValue(null);
                return unit;
            case 1:
                viewModel.getClass();
                // Removal edits the repository's recent live ids directly. Every entry equal to
                // the item's id is filtered out, so duplicates go too, and the shortened list is
                // stored and saved before anything is launched.
                MutableState state1 = viewModel.getMyListVersion();
                ContentRepository repository = viewModel.getRepository();
                long id = item.getId();
                Iterable list = repository.getRecentLiveIds();
                ArrayList updated = new ArrayList<>();

                for (Object item1 : list) {
                    if (((Number)item1).longValue() != id) {
                        updated.add(item1);
                    }
                }

                repository.setRecentLiveIds(updated);
                repository.saveRecentLive();

                // Bumping myListVersion changes a state value, so composables reading it see a new
                // value and can refresh; for example, 4 becomes 5.
                int newValue = ((Number)state1.getValue()).intValue() + 1;
                state1.setValue(newValue);

                // The ItemRemovalTask runs in viewModelScope after the local removal, while the
                // menu is closed at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemRemovalTask(viewModel, item, null, 1));
                state.setValue(null);
                return unit;
            case 2:
                viewModel.selectItem(item);
                state.setValue(null);
                return unit;
            default:
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadAction(viewModel, item, null, 3));
                state.setValue(null);
                return unit;
        }
    }
}
