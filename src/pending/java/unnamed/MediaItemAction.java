package unnamed;

import com.fenravel.tv.data.model.MediaItem;

/**
 * A no-argument callback bound to one item. The kind fixed at construction picks the action.
 */
public final class MediaItemAction implements BackAction {
    public final HomeViewModel viewModel;
    public final MediaItem item;
    public final int kind;

    public MediaItemAction(HomeViewModel homeViewModel, MediaItem mediaItem, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.item = mediaItem;
    }

    /**
     * Kinds 0 and 1 both select the item. Any other kind launches a DownloadAction in the view
     * model's scope and returns without waiting for it.
     */
    @Override
    public final Object invoke() {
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
                CoroutineBuildersKt.launch(ScopeProvider.scopeOf(viewModel), null, new DownloadAction(viewModel, mediaItem, null, 3), 3);
                return unit;
        }
    }
}
