package unnamed

import android.util.Log
import com.fenravel.tv.data.model.YoutubeChannelTab
import com.fenravel.tv.data.model.YoutubeHistoryEntry

/**
 * One mapping function per caseId. Here are the YouTube client's logger (case 11), the library's
 * resumable-history filter (15) and history entry as a video with its progress (16), the keys of
 * the search's recent searches (20) and suggestions (21) and of a channel's tabs (28); the other
 * cases wait in src/pending with their callers.
 */
class YoutubeFieldMapper(val caseId: Int) : ChannelCallback {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            11 -> {
                val text = value as String
                Log.i("YoutubeMetadata", text)
                return Unit
            }
            20 -> {
                val text = value as String
                return "recent-search:$text"
            }
            21 -> {
                val text = value as String
                return "autocomplete:$text"
            }
            15 -> {
                // Resumable history excludes live videos and requires at least 5 seconds watched.
                // A duration of 0 or less always passes. Otherwise the entry must be under 95%
                // watched: 569 of 600 passes, 570 of 600 does not.
                val entry = value as YoutubeHistoryEntry
                return !entry.video.isLive &&
                        entry.positionSeconds >= 5 &&
                        (entry.durationSeconds <= 0 ||
                                entry.positionSeconds.toDouble() / entry.durationSeconds < 0.95)
            }
            16 -> {
                val entry = value as YoutubeHistoryEntry
                return entry.video.copy(
                    positionSeconds = entry.positionSeconds,
                    durationSeconds = entry.durationSeconds,
                    watchedAt = entry.watchedAt,
                )
            }
            28 -> {
                val request = value as YoutubeChannelTab
                return request.params
            }
            else -> throw IllegalArgumentException("YoutubeFieldMapper case $caseId is not here yet")
        }
    }
}
