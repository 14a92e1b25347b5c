/*
 * Loads one page of a channel feed from the repository and publishes the result through onLoaded.
 * A fresh load starts from the first page and replaces the list, while an append continues from
 * pageToken and merges into the current videos. A fresh load also updates hasMore and pageCount on
 * both success and failure. The refresh and append flags are cleared afterwards in every case.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.fenravel.tv.data.model.YoutubeVideo

import kotlinx.coroutines.CoroutineScope

suspend fun ChannelPageLoadContinuation.loadPage(): Unit {

            loading.value = false
            // Passing null makes a fresh load start at the feed's first page.
            val nextToken = if (append) pageToken else null
            runCatching {
                repository.loadYoutubeChannelFeed(channelId, nextToken)
            }.onSuccess { page ->
            val newItems = if (append) (videos + page.items).distinctBy { it.id } else page.items
                val newChannels =
                    if (append) channels else page.channels.take(5)
                // The page's cursor becomes nextPageToken, which a later append passes back as
                // pageToken.
                onLoaded(
                    listState.copy(
                    channelId = channelId,
                    videos = newItems,
                    channels = newChannels,
                    nextPageToken = page.cursor
                )
                )
            items.value = repository.repository.snapshotItems()
                if (!append) {
                    // hasMore stays true if the fresh page returned any channels or items; appends
                    // leave hasMore and pageCount unchanged.
                    hasMore.value = page.channels.isNotEmpty() || page.items.isNotEmpty()
                    pageCount.value += 1
                }
            }.onFailure {
            loading.value = true
                if (!append) {
                    hasMore.value = false
                    pageCount.value += 1
                }
            }
            // These run after success or failure alike.
            isRefreshing.value = false
            isAppending.value = false
}

class ChannelPageLoadContinuation(
    val loading: MutableState<Boolean>,
    val repository: HomeViewModel,
    val channelId: String,
    val append: Boolean,
    val pageToken: String?,
    val onLoaded: (ChannelUiState) -> Unit,
    val listState: ChannelUiState,
    val videos: List<YoutubeVideo>,
    val channels: List<Any?>,
    val items: MutableState<Any?>,
    val hasMore: MutableState<Boolean>,
    val pageCount: MutableState<Int>,
    val isRefreshing: MutableState<Boolean>,
    val isAppending: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) = loadPage()
}
