/*
 * Chooses which focus requester of a channel page gets focus for the selected tab, then asks it
 * for focus. selectTab reads the videos, shorts and playlists from the list state and returns at
 * once while loading. Otherwise it waits briefly, then maps the selected tab, and for the start
 * tab also initialTab, to the requester whose list holds the matching id, falling back to
 * defaultItem. ChannelTabContinuation carries every input, and invoke just runs selectTab.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeVideo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
suspend fun ChannelTabContinuation.selectTab() {
    // These casts are unchecked, so element types are not verified here, only when each item's id
    // is read.
    val videos: List<YoutubeVideo> = listState.videos as List<YoutubeVideo>
    val shorts: List<YoutubeChannelShort> = listState.shorts as List<YoutubeChannelShort>
    val playlists: List<YoutubeChannelPlaylist> = listState.playlists as List<YoutubeChannelPlaylist>
    // The check comes before the wait, so no focus request is made while loading is true.
    if (loading.value) return
    delay(80)
    // Example: selectedTab "Shorts" with shortId present in shorts gives shortsItem; if the id is
    // absent, takeIf yields null and defaultItem is used. Tab labels are compared as exact
    // strings, and any unmatched label uses the videos branch.
    val target = when (selectedTab.value) {
        "In\u00edcio" -> when {
            initialTab == "short" -> shortsItem.takeIf {
                shorts.any { it.id == shortId }
            }

            initialTab == "playlist" -> playlistItem.takeIf {
                playlists.any { it.id == playlistId }
            }

            else ->
                videoItem.takeIf { videos.any { it.id == videoId } }
        }

        "Playlists" -> playlistItem.takeIf {
            playlists.any { it.id == playlistId }
        }

        "Shorts" -> shortsItem.takeIf {
            shorts.any { it.id == shortId }
        }

        else -> videoItem.takeIf {
            videos.any { it.id == videoId }
        }
    } ?: defaultItem
    // Once the target is laid out (a slow machine lays the page out after this wait): up to six
    // tries, 60 ms apart, as RetryTask; if none takes, the tab still opens without moving focus.
    repeat(6) { if (runCatching { target.requestFocus() }.isSuccess) return else delay(60) }
}

class ChannelTabContinuation(
    val shortsItem: FocusRequester,
    val playlistItem: FocusRequester,
    val initialTab: String,
    val videoItem: FocusRequester,
    val defaultItem: FocusRequester,
    val loading: MutableState<Boolean>,
    val selectedTab: MutableState<String>,
    val listState: ChannelUiState,
    val shortId: String?,
    val playlistId: String?,
    val videoId: String?,
) {
    /**
     * The scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) = selectTab()
}
