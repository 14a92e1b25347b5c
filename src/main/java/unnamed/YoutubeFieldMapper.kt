package unnamed

import android.util.Log

/**
 * One mapping function per caseId. Here are the YouTube client's logger (case 11) and the keys of
 * the search's recent searches (20) and suggestions (21); the other cases wait in src/pending
 * with their callers.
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
            else -> throw IllegalArgumentException("YoutubeFieldMapper case $caseId is not here yet")
        }
    }
}
