/*
 * Acts as a zero-argument factory whose selector picks the result: 0 to 5 give mutable string
 * state, starting at "HOME" for 1 and empty otherwise, while 6 to 8 and any other selector give
 * YoutubeVideo serializers.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.fenravel.tv.data.model.YoutubeVideo

class StateInitializer(val selector: Int) : () -> Any? {
    override operator fun invoke(): Any? =
        when (selector) {
            0     -> mutableStateOf("")
            1     -> mutableStateOf("HOME")
            2     -> mutableStateOf("")
            3     -> mutableStateOf("")
            4     -> mutableStateOf("")
            5     -> mutableStateOf("")
            6     -> (YoutubeVideo.topicsSerializer())
            7     -> (YoutubeVideo.commentSerializer())
            8     -> (YoutubeVideo.captionTrackSerializer())
            else -> (YoutubeVideo.audioTrackSerializer())
        }
}
