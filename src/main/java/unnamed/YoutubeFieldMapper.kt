package unnamed

import android.util.Log

/**
 * One mapping function per caseId. Only the YouTube client's logger (case 11) builds here; the
 * other cases wait in src/pending with their callers.
 */
class YoutubeFieldMapper(val caseId: Int) : ChannelCallback {

    override fun invoke(value: Any?): Any? {
        val text = value as String
        Log.i("YoutubeMetadata", text)
        return Unit
    }
}
