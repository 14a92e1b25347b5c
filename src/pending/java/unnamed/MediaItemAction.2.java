package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.MediaItem;

import java.util.ArrayList;

/**
 * kind picks the action. Every branch ends by setting state to null.
 */
public final class MediaItemAction implements BackAction {
    public final int kind;
    public final HomeViewModel viewModel;
    public final MediaItem item;
    public final MutableState state;

    public MediaItemAction(HomeViewModel viewModel, MediaItem item, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        int type = this.kind;
        MutableState state = this.state;
        MediaItem item = this.item;
        HomeViewModel viewModel = this.viewModel;

        switch (type) {
            case 0:
                viewModel.onItemAction(item);
                state.setValue(null);
                return unit;
            case 1:
                viewModel.getClass();
                MutableState state1 = viewModel.myListVersion;
                ContentRepository repository = viewModel.repository;
                long id = item.getId();
                Iterable list = repository.recentLiveIds;
                ArrayList updated = new ArrayList<>();

                // Builds a copy without this id, dropping every occurrence. If the id is absent,
                // the contents stay the same.
                for (Object item1 : list) {
                    if (((Number)item1).longValue() != id) {
                        updated.add(item1);
                    }
                }

                repository.recentLiveIds = updated;
                repository.persistRecentLive();

                // The list is replaced and persisted before myListVersion is incremented, so
                // anyone reacting to the counter sees the updated list.
                int newValue = ((Number)state1.getValue()).intValue() + 1;
                state1.setValue(newValue);

                // The rest of the removal runs asynchronously in the view model scope. state is
                // cleared without waiting for it.
                CoroutineBuildersKt.launch(ScopeProvider.getViewModelScope(viewModel), null, new ItemRemovalTask(viewModel, item, null, 1), 3);
                state.setValue(null);
                return unit;
            case 2:
                viewModel.onItemAction(item);
                state.setValue(null);
                return unit;
            default:
                viewModel.getClass();
                CoroutineBuildersKt.launch(ScopeProvider.getViewModelScope(viewModel), null, new DownloadAction(viewModel, item, null, 3), 3);
                state.setValue(null);
                return unit;
        }
    }
}
