/*
 * Wraps YoutubeDataService lookups for one video URL. The related-page fetch turns an empty item
 * list into null with a warning, while the channel and video fetches return the service result as
 * is.
 */
package unnamed

import android.util.Log
import com.fenravel.tv.data.model.YoutubePageResponse

class YoutubeRelatedFetcher(private val videoUrl: String) {
    suspend fun fetchNext(): YoutubePageResponse? {
        val page = YoutubeDataService.fetchNextPage(videoUrl)
        if (page.items.isNotEmpty()) return page
        Log.w("YoutubeMetadata", "YouTube related feed is empty")
        return null
    }

    suspend fun fetchChannel() = YoutubeDataService.fetchChannelPage(videoUrl, null)

    suspend fun fetchVideo() = YoutubeDataService.fetchVideo(videoUrl)
}
