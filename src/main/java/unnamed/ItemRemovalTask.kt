package unnamed

import com.fenravel.tv.data.model.MediaItem
import kotlinx.coroutines.CoroutineScope

/**
 * The rest of taking a title off one of the profile's lists, run in the view model's scope; kind 1
 * tells the backend that a channel left the recent ones.
 */
class ItemRemovalTask(
    private val viewModel: HomeViewModel,
    private val item: MediaItem,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.repository.reportRecentLiveRemoved(item.id)
            else -> throw IllegalArgumentException("ItemRemovalTask kind $kind is not here yet")
        }
    }
}
